/*
 * Declares one method through which a FeedbackActivity receives its dependencies.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.activity.FeedbackActivity;

public interface FeedbackActivityInjector {
  void inject(FeedbackActivity activity);
}
