/*
 * Turns FeedbackModule's dialog method into a Factory of LoadingDialogFragment. get() forwards to
 * provideLoadingDialog, which returns the module's fragment or throws NullPointerException on
 * null. This class holds no fragment itself, so every lookup goes back to the module.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import dagger.internal.Factory;

public final class FeedbackLoadingDialogFragmentFactory implements Factory<LoadingDialogFragment> {
  private final FeedbackModule module;

  public FeedbackLoadingDialogFragmentFactory(FeedbackModule module) {
    // Effective only when assertions are enabled. Without them, a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override public LoadingDialogFragment get() {
    return provideLoadingDialog();
  }

  public static Factory<LoadingDialogFragment> create(FeedbackModule module) {
    return new FeedbackLoadingDialogFragmentFactory(module);
  }

  /**
   * FeedbackModule creates a fresh LoadingDialogFragment per call, so every get() gives a
   * separate fragment.
   */
  public LoadingDialogFragment provideLoadingDialog() {
    LoadingDialogFragment loadingDialog = module.provideLoadingDialog();
    if (loadingDialog == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return loadingDialog;
  }
}
