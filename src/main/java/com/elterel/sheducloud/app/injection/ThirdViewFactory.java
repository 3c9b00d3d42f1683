package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.BackKeyPresenter;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.ThirdPresenterModule#getView()
 */
public final class ThirdViewFactory implements Factory<BackKeyPresenter.BackKeyView> {
  private final ThirdPresenterModule module;

  public ThirdViewFactory(ThirdPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public BackKeyPresenter.BackKeyView get() {
    return provideView();
  }

  public static Factory<BackKeyPresenter.BackKeyView> create(ThirdPresenterModule module) {
    return new ThirdViewFactory(module);
  }

  /**
   * Returns the BackKeyView held by ThirdPresenterModule; the same instance comes back on every
   * get().
   */
  public BackKeyPresenter.BackKeyView provideView() {
    BackKeyPresenter.BackKeyView view = module.getView();
    // A module built with a null view fails here, on first use.
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }
}
