/*
 * Adapts LoginActivityModule's dialog method to a Factory of LoadingDialogFragment. get() forwards
 * to provideLoadingDialog, which returns the module's fragment or throws NullPointerException if
 * it is null.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import dagger.internal.Factory;

public final class LoginActivityLoadingDialogFragmentFactory implements Factory<LoadingDialogFragment> {
  private final LoginActivityModule module;

  public LoginActivityLoadingDialogFragmentFactory(LoginActivityModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails with
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override public LoadingDialogFragment get() {
    return provideLoadingDialog();
  }

  public static Factory<LoadingDialogFragment> create(LoginActivityModule module) {
    return new LoginActivityLoadingDialogFragmentFactory(module);
  }

  /**
   * LoginActivityModule creates a new LoadingDialogFragment per call, so no two get() calls
   * share one.
   */
  public LoadingDialogFragment provideLoadingDialog() {
    LoadingDialogFragment loadingDialog = module.provideLoadingDialog();
    if (loadingDialog == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return loadingDialog;
  }
}
