package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.IconPresenter;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.PresenterModule#getView()
 */
public final class ViewFactory implements Factory<IconPresenter.IconView> {
  private final PresenterModule module;

  public ViewFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public IconPresenter.IconView get() {
    return provideView();
  }

  public static Factory<IconPresenter.IconView> create(PresenterModule module) {
    return new ViewFactory(module);
  }

  /**
   * Returns the IconView stored in PresenterModule, the same instance on every get().
   */
  public IconPresenter.IconView provideView() {
    IconPresenter.IconView view = module.getView();
    // A module built with a null view fails here, on first use, not at construction.
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }
}
