/*
 * Tests the profile screen for staff member 4: changing sex, email and phone through dialogs,
 * replacing the photo through the picker and clip screen, and signing out. openProfile stores a
 * login and then overwrites the user fields, so every test starts from the same profile. Rows are
 * RippleViews, and tap calls each row's completion listener directly. shown finds the dialog
 * fragment currently on screen, and input fills that dialog and confirms it. login posts a
 * blocking login request and returns the raw answer, so a test can see what the server stored.
 */
package com.elterel.sheducloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

import com.andexert.library.RippleView;
import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.request.PrefsStore;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.XmlBodyUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    /**
     * Taken once per test instance from the application, so the tests here and the screens under
     * test share one store.
     */
    private final PrefsStore prefs = EduCloudApplication.getInstance().getPreferences();

    /** Signs in as staff member 4, whose profile these tests change. */
    private MineSettingActivity openProfile() {
        SchoolServerRule.storeLogin();
        prefs.putString("phone", "13800000004");
        prefs.putString("id", "4");
        prefs.putString("usertype", "2");
        prefs.putString("sex", "2");
        prefs.putString("photo", "../../upload/photo/4.png");
        return Robolectric.buildActivity(MineSettingActivity.class).setup().get();
    }

    /**
     * Fetches the row's private onCompletionListener field by reflection and calls it with the
     * row, instead of performing a click. It then drains the main looper so any dialog or activity
     * the listener opens is in place.
     */
    public static void tap(RippleView row) {
        ((RippleView.OnRippleCompleteListener) ReflectionHelpers.getField(row, "onCompletionListener")).onComplete(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first dialog fragment that is added and not being removed. If none is found, it
     * throws an AssertionError, so a missing dialog fails the test at once.
     */
    public static DialogFragment shown(android.support.v4.app.FragmentManager manager) {
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && !f.isRemoving()) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /**
     * Returns the input layout after confirming, so a caller can read the error that validation
     * set on it.
     */
    private static TextInputLayout input(DialogFragment dialog, String text) {
        TextInputLayout input = (TextInputLayout) dialog.getView().findViewById(R.id.input);
        input.getEditText().setText(text);
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        return input;
    }

    /**
     * Sends the login request with the password 123456 through the API service and blocks for the
     * first answer. Tests search the returned text for the fields the server now holds.
     */
    private static String login(String phone) {
        return EduCloudApplication.getInstance().getApiService().postWebappApi(XmlBodyUtils.createXmlBody(
                RequestBuilder.buildLoginRequest(phone, "123456"))).toBlocking().first();
    }

    @Test
    public void sexEmailAndPhoneAreStoredByTheServer() throws Exception {
        MineSettingActivity profile = openProfile();
        // Sex code 2 from openProfile is shown as the second choice, and picking the other option
        // stores code 1.
        assertEquals("女", profile.tvSex.getText().toString());
        tap(profile.rvSex);
        shown(profile.getSupportFragmentManager()).getView().findViewById(R.id.tv_man).performClick();
        SchoolServerRule.waitFor(() -> "男".equals(profile.tvSex.getText().toString()));
        assertEquals("1", prefs.getString("sex"));

        tap(profile.rvEmail);
        DialogFragment email = shown(profile.getSupportFragmentManager());
        // An address with nothing after the @ gets an error on the input, and the same dialog
        // stays usable, so the second input call reuses it.
        assertEquals(profile.getString(R.string.please_set_true_email), input(email, "chen@").getError().toString());
        input(email, "chen@school.example");
        SchoolServerRule.waitFor(() -> "chen@school.example".equals(prefs.getString("email")));
        assertEquals("chen@school.example", profile.tvEmail.getText().toString());
        String stored = login("13800000004");
        // A fresh login answer carrying both new fields shows that the changes reached the server,
        // not only the local store.
        assertTrue(stored, stored.contains("\"usersex\":\"1\"") && stored.contains("\"useremail\":\"chen@school.example\""));

        tap(profile.rvPhone);
        DialogFragment phone = shown(profile.getSupportFragmentManager());
        // This number belongs to another account, so the change fails and the stored phone stays
        // as it was.
        input(phone, "13800000002");
        SchoolServerRule.waitFor(() -> profile.getString(R.string.change_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000004", prefs.getString("phone"));
        tap(profile.rvPhone);
        input(shown(profile.getSupportFragmentManager()), "13900000004");
        SchoolServerRule.waitFor(() -> "13900000004".equals(prefs.getString("phone")));
        assertEquals("13900000004", profile.tvPhone.getText().toString());
        // The new number works for login and returns the same person.
        assertTrue(login("13900000004").contains("陈晓红"));
        // Puts the old phone back through the edit endpoint, whose raw answer is True. The other
        // fields are sent empty.
        assertEquals("True", EduCloudApplication.getInstance().getApiService().postAppPath("EditPersonalInformation.ashx",
                XmlBodyUtils.createXmlBody(RequestBuilder.buildUserInfoRequest("4", "", "13800000004", "", "", "", "")))
                .toBlocking().first());
    }

    @Test
    public void clippedPhotoIsUploadedAndBecomesTheStoredPhoto() throws Exception {
        MineSettingActivity profile = openProfile();
        tap(profile.rvIcon);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(RCSelectImageActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is limited to one image.
        assertEquals(1, pick.getIntExtra("maxSelected", 0));

        File picture = new File(profile.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Answering the picker with the path starts the clip screen, which gets that path in its
        // path extra.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Intent.EXTRA_RETURN_RESULT, paths));
        Intent clipIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(picture.getPath(), clipIntent.getStringExtra("path"));

        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, clipIntent).setup().get();
        // Volume-up is ignored by the clip screen, and only the clip action ends it.
        clip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(clip.isFinishing());
        clip.idActionClip.performClick();
        SchoolServerRule.waitFor(clip::isFinishing);
        // After upload the stored photo becomes a relative path built from user id 4, an
        // underscore and a number, and a copy named icon.png is written to the cache directory.
        assertTrue(prefs.getString("photo").matches("\\.\\./\\.\\./upload/photo/4_\\d+\\.png"));
        assertEquals(clip.getString(R.string.upload_img_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(AppConstants.CACHE_DIR, "icon.png").exists());
    }

    @Test
    public void missingPictureOrRefusedUploadIsToasted() throws Exception {
        openProfile();
        // A path to a missing file shows the load-error toast when the clip screen starts.
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, new Intent().putExtra("path", "/no/such.png")).setup().get();
        assertEquals(clip.getString(R.string.load_img_error), ShadowToast.getTextOfLatestToast());
        // With the unknown id 99 the upload is refused, and the stored photo keeps the value
        // openProfile set.
        prefs.putString("id", "99");
        clip.idActionClip.performClick();
        SchoolServerRule.waitFor(() -> clip.getString(R.string.upload_img_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("../../upload/photo/4.png", prefs.getString("photo"));
        // The back key does close the clip screen, unlike volume-up.
        clip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(clip.isFinishing());
    }

    @Test
    public void logoutClearsTheLoginAndClosesMain() throws Exception {
        SchoolServerRule.storeLogin();
        // The main screen is built before the profile, so the test can check that signing out also
        // finishes it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineSettingActivity profile = openProfile();
        tap(profile.rvLoginOut);
        shown(profile.getSupportFragmentManager()).getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing() && main.isFinishing());
        // Signing out empties the stored id, the value other screens read to tell whether a user
        // is signed in.
        assertEquals("", prefs.getString("id"));
    }
}
