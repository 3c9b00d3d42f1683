/*
 * Holds the Activity passed at construction and returns that same instance from provideActivity,
 * which ActivityModuleProvideActivityFactory calls.
 */
package com.elterel.sheducloud.app.injection;

import android.app.Activity;

public class ActivityModule {
    private Activity activity;

    public ActivityModule(final Activity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }
}
