package com.elterel.sheducloud;

import android.os.Looper;

import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.data.CommonData;

import org.junit.rules.ExternalResource;

import java.net.BindException;
import java.util.concurrent.Callable;

import stub.server.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in school server on 127.0.0.1:80 (stubs/hosts points the app's hosts there),
 * clears the stored login and the shared lists, and waits for the app's Rx chains.
 */
public class SchoolServerRule extends ExternalResource {
    private static SchoolServer server;

    @Override
    protected void before() throws Exception {
        if (server == null) {
            try {
                server = SchoolServer.start();
            } catch (BindException alreadyRunning) {
                server = null;
            }
        }
        EduCloudApplication.getInstance().getPreferences().clear();
        CommonData.plugs.clear();
        CommonData.contactsGroups.clear();
    }

    /** Signs in as the stand-in's staff member 1 (行政办公室) without the login screen. */
    public static void storeLogin() {
        com.elterel.sheducloud.request.PrefsStore prefs = EduCloudApplication.getInstance().getPreferences();
        prefs.putString("phone", "13800000001");
        prefs.putString("pwd", "123456");
        prefs.putString("id", "1");
        prefs.putString("schid", "1");
        prefs.putString("usertype", "1");
        prefs.putString("token", "rk-token-1-a7f3c2");
    }

    /** Runs step with the stand-in server stopped, as on a device with no network, then starts it again. */
    public static void offline(Callable<?> step) throws Exception {
        server.stop();
        try {
            step.call();
        } finally {
            server = SchoolServer.start();
        }
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
