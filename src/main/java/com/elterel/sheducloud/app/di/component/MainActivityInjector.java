/*
 * Declares one method through which a MainActivity receives its dependencies.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.activity.MainActivity;

public interface MainActivityInjector {
  void inject(MainActivity activity);
}
