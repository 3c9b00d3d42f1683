/*
 * Declares the single entry point that injects a ClipActivity.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.activity.ClipActivity;

public interface ClipActivityComponent {
    void injectClipActivity(ClipActivity activity);
}
