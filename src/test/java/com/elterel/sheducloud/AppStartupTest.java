/*
 * Checks that the application Robolectric builds from the manifest is EduCloudApplication. It also
 * checks that a newly built BackKeyPresenter holds the very same preferences, Gson, API service
 * and application objects that the app exposes. assertSame compares identity, so a presenter that
 * made its own copies would fail.
 */
package com.elterel.sheducloud;

import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.presenter.BackKeyPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {

    @Test
    public void applicationFromManifestInjectsPresenters() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EduCloudApplication);
        EduCloudApplication app = EduCloudApplication.getInstance();
        // The no-op lambda fills the constructor's callback argument; only the presenter's fields
        // are checked.
        BackKeyPresenter presenter = new BackKeyPresenter(() -> { });
        assertSame(app.getPreferences(), presenter.prefs);
        assertSame(app.getGson(), presenter.gson);
        assertSame(app.getApiService(), presenter.apiService);
        assertSame(app, presenter.app);
    }
}
