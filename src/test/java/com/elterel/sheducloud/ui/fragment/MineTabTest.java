/*
 * Robolectric tests of the profile tab of the main screen and the pages it opens. Helpers click
 * the tab button and return the fragment in the main content frame, tap list entries by position,
 * wait for the update dialog with a given title, and press the shown dialog's confirm button,
 * idling the main looper after each click. The tests cover the name and reply badge, each entry's
 * target page and clearing the cache. They also cover changing the password, the update check, the
 * question list for the user type, and downloading or opening the other app.
 */
package com.elterel.sheducloud.ui.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.service.DownloadService;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.request.PrefsStore;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.ui.activity.AboutActivity;
import com.elterel.sheducloud.ui.activity.CommonQuestionsActivity;
import com.elterel.sheducloud.ui.activity.LoginActivity;
import com.elterel.sheducloud.ui.activity.MainActivity;
import com.elterel.sheducloud.ui.activity.MineSettingActivity;
import com.elterel.sheducloud.ui.activity.OptionsBackActivity;
import com.elterel.sheducloud.ui.activity.ProfileTest;
import com.elterel.sheducloud.ui.dialog.UpdateDialogFragment;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.elterel.sheducloud.ui.activity.IncludeWebActivity;
import com.elterel.sheducloud.ui.activity.OtherAppDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    /**
     * This store is taken from the app when the test object is built; the rule clears its contents
     * before each test, so each test writes its own values.
     */
    private final PrefsStore prefs = EduCloudApplication.getInstance().getPreferences();

    /**
     * The idle lets the tab's fragment transaction commit before the fragment is looked up.
     */
    private MineFragment openMineTab(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * performItemClick with a null view passes the position as both position and id; the idle lets
     * any dialog the entry shows be added.
     */
    private static void tapEntry(MineFragment mine, int position) {
        mine.mLst.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The update dialog is added under the empty tag. This polls until that fragment is an
     * UpdateDialogFragment whose tv title matches, giving the version check's answer time to
     * arrive.
     */
    private static View updateDialog(MineFragment mine, String title) throws Exception {
        SchoolServerRule.waitFor(() -> {
            Fragment dialog = mine.getChildFragmentManager().findFragmentByTag("");
            return dialog instanceof UpdateDialogFragment && title.equals(text(dialog.getView(), R.id.tv));
        });
        return mine.getChildFragmentManager().findFragmentByTag("").getView();
    }

    /**
     * Presses confirm on whichever dialog ProfileTest.shown finds in the tab's child fragment
     * manager, then idles so the result is handled.
     */
    private static void confirm(MineFragment mine) {
        ProfileTest.shown(mine.getChildFragmentManager()).getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachEntry() throws Exception {
        SchoolServerRule.storeLogin();
        prefs.putString("name", "王建国");
        // SPF_REPLAY set to 2 must appear as the count badge on list entry 2.
        prefs.putInt("SPF_REPLAY", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = openMineTab(main);
        assertEquals("王建国", mine.tvMineName.getText().toString());
        // Switching tabs hides the profile fragment instead of removing it, so going back must
        // return the same instance.
        main.findViewById(R.id.rb_office).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mine.isHidden());
        assertSame(mine, openMineTab(main));
        TextView badge = (TextView) mine.mLst.getAdapter().getView(2, null, mine.mLst).findViewById(R.id.tv_new);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        ProfileTest.tap(mine.rvSetting);
        assertEquals(MineSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Index i is the list position. A null marks entries that show a dialog instead of
        // starting a page (0 password, 1 update check, 4 cache), which other tests in this file
        // cover.
        Class<?>[] entries = {null, null, OptionsBackActivity.class, CommonQuestionsActivity.class, null,
                OtherAppDetailActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null) {
                mine.mLst.performItemClick(null, i, i);
                assertEquals(entries[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }

        // A file placed in the cache dir shows that confirming entry 4 deletes the cache contents.
        File cached = new File(main.getCacheDir(), "old.png");
        assertTrue(cached.createNewFile());
        tapEntry(mine, 4);
        confirm(mine);
        SchoolServerRule.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
    }

    @Test
    public void passwordChangeNeedsTheOldOneThenSignsOut() throws Exception {
        SchoolServerRule.storeLogin();
        // Switches the login to user 4 and that user's phone, keeping storeLogin's other values.
        prefs.putString("phone", "13800000004");
        prefs.putString("id", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = openMineTab(main);
        tapEntry(mine, 0);
        // Both fields are filled on the same dialog view, which is still shown after the failed
        // attempt and is reused below.
        View dialog = ProfileTest.shown(mine.getChildFragmentManager()).getView();
        ((EditText) dialog.findViewById(R.id.edt_pwd)).setText("111111");
        ((EditText) dialog.findViewById(R.id.edt_new_pwd)).setText("654321");
        confirm(mine);
        // A wrong old password must only toast and leave the stored login in place.
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        assertEquals("4", prefs.getString("id"));

        ((EditText) dialog.findViewById(R.id.edt_pwd)).setText("123456");
        confirm(mine);
        // A right old password ends in signing out: the activity finishes, the login screen starts
        // and the stored id is emptied.
        SchoolServerRule.waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs.getString("id"));
        // A change-password request sent straight through the app's API service, with the two
        // passwords in the other order, must answer True.
        assertEquals("True", EduCloudApplication.getInstance().getApiService().postWebappApi(XmlBodyUtils.createXmlBody(
                RequestBuilder.buildChangePasswordRequest("1", "4", "654321", "123456"))).toBlocking().first());
    }

    @Test
    public void updateCheckShowsTheNewVersionOrTheCurrentOne() throws Exception {
        SchoolServerRule.storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = openMineTab(main);
        tapEntry(mine, 1);
        // The installed version is older than the server's, so the dialog offers 1.1 with its
        // notes; confirming starts DownloadService.
        View update = updateDialog(mine, "发现新版本");
        assertEquals("发现新版本1.1\n1.新增常见问题\n2.修复已知问题", text(update, R.id.tv_content));
        update.findViewById(R.id.btn_confirm).performClick();
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertNull(download.getStringExtra("url"));

        // Raising the installed versionName to 1.1 turns the same check into the up-to-date prompt
        // that offers downloading again.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "1.1";
        tapEntry(mine, 1);
        update = updateDialog(mine, "提示");
        assertEquals("当前版本号为1.1已是最新版本,是否重新下载?", text(update, R.id.tv_content));
    }

    @Test
    public void questionsForTheUserTypeOpenTheirPage() throws Exception {
        SchoolServerRule.storeLogin();
        // The stored usertype 1 decides which questions are listed; two rows are expected.
        CommonQuestionsActivity faq = Robolectric.buildActivity(CommonQuestionsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) faq.findViewById(R.id.rcv);
        SchoolServerRule.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("忘记密码怎么办？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());
        // Row 1 opens its help page in IncludeWebActivity under the questions title.
        list.getChildAt(1).performClick();
        Intent page = shadowOf(faq).getNextStartedActivity();
        assertEquals(IncludeWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://oa.school.example/help/photo.html", page.getStringExtra("url"));
        assertEquals("常见问题", page.getStringExtra("type"));
    }

    @Test
    public void otherAppIsDownloadedFromItsUrlOrOpenedOnceInstalled() {
        // No login is set; the button reads download while the other app is not installed.
        OtherAppDetailActivity detail = Robolectric.buildActivity(OtherAppDetailActivity.class).setup().get();
        TextView edit = (TextView) detail.findViewById(R.id.edit);
        assertEquals("下载", edit.getText().toString());
        edit.performClick();
        Intent download = shadowOf(detail).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The service is created and run by hand so its request reaches the shadow download
        // manager, which is read back through the id kept in DownloadService.downloadId.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://downloads.example/EC/webapp/MobileApp/Bell.apk",
                shadowOf(shadowOf(manager).getRequest(DownloadService.downloadId)).getUri().toString());

        // Installing a package under the other app's package name must switch the button on a
        // freshly built activity to open.
        PackageInfo bell = new PackageInfo();
        bell.packageName = "com.elterel.hy.wsl.elterel";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bell);
        detail = Robolectric.buildActivity(OtherAppDetailActivity.class).setup().get();
        edit = (TextView) detail.findViewById(R.id.edit);
        assertEquals("打开", edit.getText().toString());
    }
}
