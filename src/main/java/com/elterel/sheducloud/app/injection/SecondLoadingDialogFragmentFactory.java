package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import dagger.internal.Factory;

public final class SecondLoadingDialogFragmentFactory implements Factory<LoadingDialogFragment> {
  private final SecondPresenterModule module;

  public SecondLoadingDialogFragmentFactory(SecondPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public LoadingDialogFragment get() {
    return provideLoadingDialog();
  }

  public static Factory<LoadingDialogFragment> create(SecondPresenterModule module) {
    return new SecondLoadingDialogFragmentFactory(module);
  }

  /**
   * SecondPresenterModule creates a fresh LoadingDialogFragment per call, so every get() gives a
   * separate fragment.
   */
  public LoadingDialogFragment provideLoadingDialog() {
    LoadingDialogFragment loadingDialog = module.provideLoadingDialog();
    // A null dialog throws rather than being injected.
    if (loadingDialog == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return loadingDialog;
  }
}
