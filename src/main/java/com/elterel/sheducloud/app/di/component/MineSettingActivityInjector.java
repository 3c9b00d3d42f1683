/*
 * Declares one method through which a MineSettingActivity receives its dependencies.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.activity.MineSettingActivity;

public interface MineSettingActivityInjector {
  void inject(MineSettingActivity activity);
}
