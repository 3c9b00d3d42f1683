/*
 * Tests the feedback feature across its screens: submitting text with an optional photo, the paged
 * list of earlier feedback, an entry's detail with replies and photos, and the reply push. The
 * helpers mimic what the widgets would do. submit picks a photo through the grid by answering the
 * picker's result, types the text and commits. openList waits until the list has its adapter,
 * which the screen sets only after the first page arrives. tapRow binds one row by hand and clicks
 * it, returning the intent the row started. Most tests first store a login so the screens have a
 * user id, and some swap that id afterwards.
 */
package com.elterel.sheducloud.ui.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.app.EduCloudApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The adapter is null until the first page is loaded, so callers must not read rows before
     * this returns.
     */
    private static OptionsBackActivity openList() throws Exception {
        OptionsBackActivity list = Robolectric.buildActivity(OptionsBackActivity.class).setup().get();
        SchoolServerRule.waitFor(() -> list.mRcyView.getAdapter() != null);
        return list;
    }

    /** Binds row position of the list, as the RecyclerView would, and taps it. */
    private static Intent tapRow(OptionsBackActivity list, int position) {
        // A holder of view type 0 is created and bound directly, so any position can be tapped
        // without the RecyclerView laying it out or scrolling to it.
        RecyclerView.Adapter adapter = list.mRcyView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list.mRcyView, 0);
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** Opens the feedback screen, picks the photo (if any) through its grid, types the text and commits. */
    private static FeedbackActivity submit(String text, File photo) {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        if (photo != null) {
            // Grid cell 0 is the add-photo cell. Tapping it starts the image picker, and the
            // picked path is then fed back as that activity's result.
            feedback.gridView.performItemClick(null, 0, 0);
            Intent pick = shadowOf(feedback).getNextStartedActivity();
            assertEquals(RCSelectImageActivity.class.getName(), pick.getComponent().getClassName());
            ArrayList<String> picked = new ArrayList<>();
            picked.add(photo.getPath());
            shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Intent.EXTRA_RETURN_RESULT, picked));
            // One picked photo plus the add cell makes two grid cells.
            assertEquals(2, feedback.gridView.getAdapter().getCount());
        }
        feedback.edt.setText(text);
        feedback.tvCommit.performClick();
        idle();
        return feedback;
    }

    private static File photo(boolean image) throws Exception {
        // With image true the file is a real 40x30 PNG. With false it holds plain text under a
        // .txt name, which the upload is expected to refuse.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), image ? "pick.png" : "pick.txt");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            if (image) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("not an image".getBytes());
            }
        }
        return photo;
    }

    @Test
    public void feedbackWithPhotoIsStoredAndListedFirst() throws Exception {
        SchoolServerRule.storeLogin();
        FeedbackActivity feedback = submit("食堂的菜希望少放盐", photo(true));
        // A successful commit closes the screen and shows the thank-you toast.
        SchoolServerRule.waitFor(feedback::isFinishing);
        assertEquals("提交成功,感谢您的合作", ShadowToast.getTextOfLatestToast());

        OptionsBackActivity list = openList();
        Intent open = tapRow(list, 0);
        assertEquals("食堂的菜希望少放盐", open.getStringExtra("FeedBackContents"));
        assertEquals("未回复", open.getStringExtra("rtype"));
        String img = open.getStringExtra("FeedBackImg");
        // The stored path is relative, with two parent steps, a numeric pair and a .jpg suffix,
        // even though a PNG was picked.
        assertTrue(img, img.matches("\\.\\./\\.\\./upload/feedback/\\d+-\\d+\\.jpg"));
        // substring(5) drops the leading "../.." and keeps "/upload/...", which is appended to the
        // image host. A JPEG file begins with the byte 0xFF, so the first byte shows the stored
        // file is a JPEG.
        try (InputStream in = new URL("http://images.example" + img.substring(5)).openStream()) {
            assertEquals(0xFF, in.read());
        }
    }

    @Test
    public void leavingTheFeedbackScreenStopsItsLocationUpdates() {
        Robolectric.buildActivity(FeedbackActivity.class).setup().destroy();
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // After destroy no GPS requests may remain registered, so the screen must remove its
        // listener when it is torn down.
        assertTrue(shadowOf(location).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void emptyOrRefusedFeedbackStaysOnTheScreen() throws Exception {
        SchoolServerRule.storeLogin();
        // Three spaces count as empty, so the text is checked after trimming. The toast appears at
        // once, with no server call.
        FeedbackActivity feedback = submit("   ", null);
        assertEquals(feedback.getString(R.string.not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // A text file passed off as the photo makes the submit fail on the server side, and the
        // screen stays open.
        FeedbackActivity broken = submit("照片坏了", photo(false));
        SchoolServerRule.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(broken.isFinishing());

        ShadowToast.reset();
        // User id 99 is not known to the server, so even a text-only submit is refused. The toast
        // is reset first, so the wait cannot match the earlier failure toast.
        EduCloudApplication.getInstance().getPreferences().putString("id", "99");
        FeedbackActivity refused = submit("没有这个用户", null);
        SchoolServerRule.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
    }

    @Test
    public void listPagesRetriesAFailedPageAndRefreshesFromTheFirstPage() throws Exception {
        SchoolServerRule.storeLogin();
        EduCloudApplication.getInstance().getPreferences().putString("id", "2");
        ActivityController<OptionsBackActivity> controller = Robolectric.buildActivity(OptionsBackActivity.class).setup();
        OptionsBackActivity list = controller.get();
        SchoolServerRule.waitFor(() -> list.mRcyView.getAdapter() != null);
        // User 2's first page holds 10 rows.
        assertEquals(10, list.mRcyView.getAdapter().getItemCount());
        // Scrolling far past the end while offline asks for the next page, which fails and shows
        // the loading-failed view.
        SchoolServerRule.offline(() -> {
            list.mRcyView.scrollBy(0, 100000);
            SchoolServerRule.waitFor(() -> list.mLlLoadingFailed.getVisibility() == View.VISIBLE);
            return null;
        });
        // Scrolling up a little and back down asks again, now online. The second page adds one
        // row, making 11, and the failure view is hidden again.
        list.mRcyView.scrollBy(0, -100);
        list.mRcyView.scrollBy(0, 100000);
        SchoolServerRule.waitFor(() -> list.mRcyView.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, list.mLlLoadingFailed.getVisibility());
        // Row 10 holds the oldest entry and row 0 the newest, so the list is ordered newest first.
        assertEquals("建议1", tapRow(list, 10).getStringExtra("FeedBackContents"));

        // Pausing and resuming reloads from the first page, so the count drops back from 11 to 10.
        controller.pause().resume();
        SchoolServerRule.waitFor(() -> list.mRcyView.getAdapter().getItemCount() == 10);
        assertEquals("建议11", tapRow(list, 0).getStringExtra("FeedBackContents"));
        list.mAdd.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entryShowsRepliesAndPagesThroughItsPhotos() throws Exception {
        SchoolServerRule.storeLogin();
        OptionsBackActivity list = openList();
        int count = list.mRcyView.getAdapter().getItemCount();
        // The last row of the first page is an entry that has replies and photos. The row before
        // it has neither.
        FeedBackContentActivity entry = Robolectric.buildActivity(FeedBackContentActivity.class, tapRow(list, count - 1)).setup().get();
        assertEquals("已回复", entry.readTX.getText().toString());
        assertEquals("王建国   2026-11-02 09:15:00", entry.timeTV.getText().toString());
        // The reply list holds two items, and item 1 is the reply text.
        assertEquals(2, entry.lv.getAdapter().getCount());
        assertEquals("新打印机已安装，请试用。", entry.lv.getAdapter().getItem(1));
        // Tapping photo 1 opens the pager at that photo. Its counter is the 1-based position over
        // the total, so position 1 of 2 shows 2/2.
        entry.gridView.performItemClick(null, 1, 1);
        Intent pager = shadowOf(entry).getNextStartedActivity();
        PhotoVPagerActivity photos = Robolectric.buildActivity(PhotoVPagerActivity.class, pager).setup().get();
        assertEquals("2/2", ((android.widget.TextView) photos.findViewById(R.id.count)).getText().toString());

        FeedBackContentActivity plain = Robolectric.buildActivity(FeedBackContentActivity.class, tapRow(list, count - 2)).setup().get();
        assertEquals("未回复", plain.readTX.getText().toString());
        assertEquals(View.GONE, plain.gridView.getVisibility());
        // With no reply and no photos, both the photo grid and the reply block are hidden.
        assertEquals(View.GONE, plain.llFlag.getVisibility());
    }

    @Test
    public void replyPushRaisesTheCountAndOpensTheList() throws Exception {
        SchoolServerRule.storeLogin();
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.elterel.sheducloud.action.PUSH").setPackage(app.getPackageName());
        // A push broadcast with action code 10001 and a feedback-reply payload raises the stored
        // reply count from 0 to 1. It also posts notification 1000, whose content intent opens the
        // feedback list.
        app.sendBroadcast(push.putExtra("action", 10001).putExtra("payload", "［问题反馈］您的反馈有新回复".getBytes()));
        idle();
        assertEquals(1, EduCloudApplication.getInstance().getPreferences().getInt("SPF_REPLAY"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1000);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(OptionsBackActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(OptionsBackActivity.class, open).setup();
        // Opening the list from that intent resets the reply count to 0.
        assertEquals(0, EduCloudApplication.getInstance().getPreferences().getInt("SPF_REPLAY"));
    }
}
