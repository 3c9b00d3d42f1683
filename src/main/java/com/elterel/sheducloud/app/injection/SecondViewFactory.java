package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PhotoUploadPresenter;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.SecondPresenterModule#getView()
 */
public final class SecondViewFactory implements Factory<PhotoUploadPresenter.UploadView> {
  private final SecondPresenterModule module;

  public SecondViewFactory(SecondPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public PhotoUploadPresenter.UploadView get() {
    return provideView();
  }

  public static Factory<PhotoUploadPresenter.UploadView> create(SecondPresenterModule module) {
    return new SecondViewFactory(module);
  }

  /**
   * Returns the UploadView stored in SecondPresenterModule; every get() yields that same instance.
   */
  public PhotoUploadPresenter.UploadView provideView() {
    PhotoUploadPresenter.UploadView view = module.getView();
    // A module constructed with a null view throws here on first use, not at construction.
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }
}
