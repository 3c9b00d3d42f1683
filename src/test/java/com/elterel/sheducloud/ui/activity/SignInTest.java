/*
 * Tests signing in and the launcher's routing. The login screen saves the user's fields and opens
 * the main screen, which loads contacts. Wrong or empty input is refused with a toast or field
 * errors. The launcher goes to login on a fresh install, signs in silently with a stored login,
 * sends a refused login back to the login screen, and offers network settings when offline.
 * typeLogin builds a fresh login screen for each call, so one attempt's errors never carry into
 * the next. The last test shows the main screen finishing when a logged-out event is posted on the
 * bus.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.bean.EventBean.LoginEvent;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.request.PrefsStore;
import com.elterel.sheducloud.ui.dialog.BaseConfirmCancelDialogFragment;
import com.elterel.sheducloud.util.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    private LoginActivity typeLogin(String phone, String pwd) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.usernameInput.getEditText().setText(phone);
        activity.pwdInput.getEditText().setText(pwd);
        activity.rvLogin.performClick();
        // Drains the looper so field errors are set before the caller checks them. Server answers
        // may still be pending, which is why the tests wait on them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void goodLoginOpensMainWithUserAndContacts() throws Exception {
        LoginActivity login = typeLogin("13800000003", "123456");
        SchoolServerRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        PrefsStore prefs = EduCloudApplication.getInstance().getPreferences();
        // A good login stores the user's id, name, school id and phone in the shared store.
        assertEquals("3", prefs.getString("id"));
        assertEquals("张伟", prefs.getString("name"));
        assertEquals("1", prefs.getString("schid"));
        assertEquals("13800000003", prefs.getString("phone"));

        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The main screen loads two contact groups. The second group's user entries carry that
        // group's department name.
        SchoolServerRule.waitFor(() -> CommonData.contactsGroups.size() == 2);
        assertEquals("行政办公室", CommonData.contactsGroups.get(0).getDeptname());
        assertEquals("教务处", CommonData.contactsGroups.get(1).getUserlist().get(0).getDeptname());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = typeLogin("13800000003", "654321");
        SchoolServerRule.waitFor(() -> login.getString(R.string.login_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // After a refused login no screen is started and the stored id stays empty.
        assertEquals("", EduCloudApplication.getInstance().getPreferences().getString("id"));
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        LoginActivity login = typeLogin("", "123456");
        // An empty phone gets the phone-format error.
        assertEquals(login.getString(R.string.phone_set_true_phone), login.usernameInput.getError().toString());
        login = typeLogin("13800000003", "");
        assertEquals(login.getString(R.string.pwd_cant_null), login.pwdInput.getError().toString());
        // This screen is a new one, so the phone error from the earlier attempt is absent.
        assertNull(login.usernameInput.getError());
    }

    @Test
    public void launcherOpensLoginOnFreshInstall() {
        StartAdActivity start = Robolectric.buildActivity(StartAdActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // With no stored login the launcher goes straight to the login screen and closes itself.
        assertTrue(start.isFinishing());
    }

    @Test
    public void launcherSignsInSilentlyWithStoredLogin() throws Exception {
        SchoolServerRule.storeLogin();
        // The name is blanked so that its return shows the launcher really called the server.
        EduCloudApplication.getInstance().getPreferences().putString("name", "");
        List<Object> events = new ArrayList<>();
        // The subscription is made before the launcher starts, so the first login event is
        // captured.
        RxBus.getInstance().getObservable().subscribe(events::add);
        StartAdActivity start = Robolectric.buildActivity(StartAdActivity.class).setup().get();
        // setEnd is called by hand before the wait for the next screen.
        start.setEnd();
        SchoolServerRule.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals("王建国", EduCloudApplication.getInstance().getPreferences().getString("name"));
        // The first bus event is a logged-in event.
        assertTrue(events.get(0) instanceof LoginEvent && ((LoginEvent) events.get(0)).isLogin());
    }

    @Test
    public void launcherSendsRefusedLoginToLoginScreen() throws Exception {
        SchoolServerRule.storeLogin();
        // A wrong stored password makes the silent login fail, and the launcher then opens the
        // login screen and closes.
        EduCloudApplication.getInstance().getPreferences().putString("pwd", "654321");
        StartAdActivity start = Robolectric.buildActivity(StartAdActivity.class).setup().get();
        SchoolServerRule.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void launcherOfflineAsksToOpenNetworkSettings() {
        SchoolServerRule.storeLogin();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. The launcher then shows a confirm dialog as its
        // only fragment, and confirming opens the wireless settings and closes the launcher.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartAdActivity start = Robolectric.buildActivity(StartAdActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BaseConfirmCancelDialogFragment dialog = (BaseConfirmCancelDialogFragment) start.getSupportFragmentManager().getFragments().get(0);
        assertEquals(start.getString(R.string.set_net), ((TextView) dialog.getView().findViewById(R.id.tv)).getText().toString());
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());
        assertTrue(start.isFinishing());
    }

    @Test
    public void mainClosesOnLogout() {
        SchoolServerRule.storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A logged-in event leaves the main screen open, and only a logged-out event finishes it.
        RxBus.getInstance().post(new LoginEvent(true));
        assertTrue(!main.isFinishing());
        RxBus.getInstance().post(new LoginEvent(false));
        assertTrue(main.isFinishing());
    }
}
