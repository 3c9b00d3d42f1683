/*
 * Adapts ClipActivityModule's loading-dialog method to a Factory. An injector asks for a
 * LoadingDialogFragment through get(), which forwards to provideLoadingDialog and turns a null
 * result into a NullPointerException.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import dagger.internal.Factory;

public final class ClipActivityLoadingDialogFragmentFactory implements Factory<LoadingDialogFragment> {
  private final ClipActivityModule module;

  public ClipActivityLoadingDialogFragmentFactory(ClipActivityModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module shows up later, as
    // a NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override public LoadingDialogFragment get() {
    return provideLoadingDialog();
  }

  public static Factory<LoadingDialogFragment> create(ClipActivityModule module) {
    return new ClipActivityLoadingDialogFragmentFactory(module);
  }

  /**
   * ClipActivityModule builds a new dialog per call, so every get() yields a distinct fragment.
   */
  public LoadingDialogFragment provideLoadingDialog() {
    LoadingDialogFragment loadingDialog = module.provideLoadingDialog();
    if (loadingDialog == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return loadingDialog;
  }
}
