/*
 * Declares one method through which a RecyclerViewFragment receives its dependencies.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.fragment.RecyclerViewFragment;

public interface RecyclerViewFragmentInjector {
  void inject(RecyclerViewFragment fragment);
}
