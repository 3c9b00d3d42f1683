/*
 * Keeps the Activity given at construction and hands the same instance back from providerActivity.
 */
package com.elterel.sheducloud.ui.activity;

import android.app.Activity;

public class BaseActivityModule {
    private Activity activity;

    public BaseActivityModule(Activity activity) {
        this.activity = activity;
    }


    Activity providerActivity() {
        return activity;
    }
}
