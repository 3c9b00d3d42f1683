/*
 * Creates a PhotoUploadPresenter on each get() by asking viewProvider for an UploadView and
 * passing it to FeedbackModule.createPresenter, which constructs a new presenter each time. A null
 * from the module becomes a NullPointerException. Nothing is cached, so two get() calls give two
 * presenters.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PhotoUploadPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.FeedbackModule#createPresenter(com.elterel.sheducloud.presenter.PhotoUploadPresenter.UploadView)
 */
public final class FeedbackPresenterFactory implements Factory<PhotoUploadPresenter> {
  private final FeedbackModule module;

  /**
   * Consulted once per get(); its result goes straight into the PhotoUploadPresenter constructor.
   */
  private final Provider<PhotoUploadPresenter.UploadView> viewProvider;

  public FeedbackPresenterFactory(FeedbackModule module, Provider<PhotoUploadPresenter.UploadView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override public PhotoUploadPresenter get() {
    return providePresenter();
  }

  public static Factory<PhotoUploadPresenter> create(FeedbackModule module, Provider<PhotoUploadPresenter.UploadView> viewProvider) {
    return new FeedbackPresenterFactory(module, viewProvider);
  }

  public PhotoUploadPresenter providePresenter() {
    PhotoUploadPresenter presenter = module.createPresenter(viewProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }
}
