/*
 * Declares one method through which an IncludeWebActivity receives its dependencies.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.activity.IncludeWebActivity;

public interface IncludeWebActivityInjector {
  void inject(IncludeWebActivity activity);
}
