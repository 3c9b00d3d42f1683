/*
 * Exposes FeedbackModule's stored UploadView as a Factory. get() forwards to provideView, which
 * throws NullPointerException if the module was built with a null view.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PhotoUploadPresenter;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.FeedbackModule#getView()
 */
public final class FeedbackViewFactory implements Factory<PhotoUploadPresenter.UploadView> {
  private final FeedbackModule module;

  public FeedbackViewFactory(FeedbackModule module) {
    // Enforced only when assertions are enabled; otherwise a null module fails at
    // module.getView().
    assert module != null;
    this.module = module;
  }

  @Override public PhotoUploadPresenter.UploadView get() {
    return provideView();
  }

  public static Factory<PhotoUploadPresenter.UploadView> create(FeedbackModule module) {
    return new FeedbackViewFactory(module);
  }

  /**
   * Returns the UploadView stored in FeedbackModule; every get() yields that same instance.
   */
  public PhotoUploadPresenter.UploadView provideView() {
    PhotoUploadPresenter.UploadView view = module.getView();
    // The error comes at the first lookup, not when the module is created.
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }
}
