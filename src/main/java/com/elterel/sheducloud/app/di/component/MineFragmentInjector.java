/*
 * Declares one method through which a MineFragment receives its dependencies.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.fragment.MineFragment;

public interface MineFragmentInjector {
  void inject(MineFragment fragment);
}
