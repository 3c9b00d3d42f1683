/*
 * Declares one method through which a LoginActivity receives its dependencies.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.activity.LoginActivity;

public interface LoginActivityInjector {
  void inject(LoginActivity activity);
}
