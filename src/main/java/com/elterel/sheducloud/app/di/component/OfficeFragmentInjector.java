/*
 * Declares one method through which an OfficeFragment receives its dependencies.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.fragment.OfficeFragment;

public interface OfficeFragmentInjector {
  void inject(OfficeFragment fragment);
}
