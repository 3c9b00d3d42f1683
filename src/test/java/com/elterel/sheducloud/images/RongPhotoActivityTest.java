/*
 * Opens the photo viewer on a freshly written PNG and drives it with raw touch events. A long
 * press brings up the save dialog; typing a name and confirming must show a success toast and
 * write the file under that name. A quick tap afterwards must close the viewer. NATIVE graphics
 * mode lets Bitmap compress and decode real pixels.
 */
package com.elterel.sheducloud.images;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RongPhotoActivityTest {

    /**
     * Sends one event to the image view at (100, 100), with the down time and event time both set
     * to now.
     */
    private static void touch(RongPhotoActivity viewer, int action) {
        long now = SystemClock.uptimeMillis();
        viewer.mIv.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 100, 0));
    }

    @Test
    public void longPressSavesThePhotoUnderTheTypedNameAndATapCloses() throws Exception {
        // Saving goes to external storage, which needs to be reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 bitmap written as PNG gives the viewer a real image to decode.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RongPhotoActivity viewer = Robolectric.buildActivity(RongPhotoActivity.class,
                new android.content.Intent().putExtra("photo", photo.getPath())).setup().get();
        // Loading finishes off the test thread, so each poll runs the main looper for 20 ms until
        // the image view has a drawable.
        SchoolServerRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return viewer.mIv.getDrawable() != null;
        });

        touch(viewer, MotionEvent.ACTION_DOWN);
        // Holding the finger down for one second passes the long-press timeout before the finger
        // lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(viewer, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View dialog = viewer.getSupportFragmentManager().findFragmentByTag("").getView();
        ((EditText) dialog.findViewById(R.id.edt)).setText("school");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Example: the name "school" gives ElteRel/bitmap/school.png under external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ElteRel/bitmap/school.png").exists());

        touch(viewer, MotionEvent.ACTION_DOWN);
        // Down then up with no wait between them counts as a tap, not a long press.
        touch(viewer, MotionEvent.ACTION_UP);
        // Runs the main-looper work the tap queued before the viewer is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewer.isFinishing());
    }
}
