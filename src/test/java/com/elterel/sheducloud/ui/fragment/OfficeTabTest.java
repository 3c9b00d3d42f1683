package com.elterel.sheducloud.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.TextView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.bean.PlugBean;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.ui.activity.IncludeWebActivity;
import com.elterel.sheducloud.ui.activity.MainActivity;
import com.elterel.sheducloud.ui.activity.MemberActivity;
import com.elterel.sheducloud.ui.activity.SetWorkActivity;
import com.elterel.sheducloud.ui.activity.StudentActivity;
import com.elterel.sheducloud.ui.activity.ViewPagerSelectedActivity;
import com.elterel.sheducloud.ui.activity.schoolnews.SchoolNewsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficeTabTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    @Test
    public void officeTabShowsModulesBadgesAndToDos() throws Exception {
        SchoolServerRule.storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OfficeFragment office = (OfficeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        SchoolServerRule.waitFor(() -> CommonData.plugs.size() == 7 && office.mLv.getAdapter().getCount() == 2);
        assertEquals("通讯录", CommonData.plugs.get(6).getPlugname());
        assertEquals("您有2条公文系统未读消息", ((TextView) office.mLv.getAdapter().getView(0, null, office.mLv).findViewById(R.id.tv_type)).getText().toString());

        AllTabFragment page = null;
        for (Fragment fragment : office.getChildFragmentManager().getFragments()) {
            if (fragment instanceof AllTabFragment) {
                page = (AllTabFragment) fragment;
            }
        }
        assertEquals(8, page.gridview.getAdapter().getCount());
        TextView badge = (TextView) page.gridview.getAdapter().getView(4, null, page.gridview).findViewById(R.id.tv_count);
        assertEquals("2", badge.getText().toString());

        Class<?>[] screens = {SchoolNewsActivity.class, SetWorkActivity.class, StudentActivity.class, SchoolNewsActivity.class,
                ViewPagerSelectedActivity.class, IncludeWebActivity.class, MemberActivity.class};
        for (int i = 0; i < screens.length; i++) {
            page.gridview.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void webModuleOpensItsPageWithTitleAndAddAction() {
        SchoolServerRule.storeLogin();
        PlugBean notice = new PlugBean("1002", "16", "notice", "通知公告");
        notice.setPlugurl("notice.aspx");
        notice.setAddurl("noticeadd.aspx");
        notice.setSchdoname("http://oa.school.example");
        Intent intent = com.elterel.sheducloud.util.PlugIntentHelper.createPlugIntent(notice, org.robolectric.RuntimeEnvironment.getApplication());
        ActivityController<IncludeWebActivity> controller = Robolectric.buildActivity(IncludeWebActivity.class, intent).setup();
        IncludeWebActivity web = controller.get();
        assertEquals("通知公告", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        android.webkit.WebView webView = (android.webkit.WebView) web.findViewById(R.id.web_view);
        assertEquals("http://oa.school.example/notice.aspx?uid=1&plugid=16&schserid=1", shadowOf(webView).getLastLoadedUrl());
        MenuItem add = shadowOf(web).getOptionsMenu().findItem(R.id.action_add);
        web.onOptionsItemSelected(add);
        assertEquals("http://oa.school.example/noticeadd.aspx?uid=1&plugid=16&schserid=1", shadowOf(webView).getLastLoadedUrl());
        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(web.isFinishing());
    }
}
