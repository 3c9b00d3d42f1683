/*
 * Exposes the IconView held by ClipActivityModule as a Factory. get() forwards to provideView,
 * which turns a null view into a NullPointerException at lookup time rather than when the module
 * is constructed.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.IconPresenter;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.ClipActivityModule#getView()
 */
public final class ClipActivityViewFactory implements Factory<IconPresenter.IconView> {
  private final ClipActivityModule module;

  public ClipActivityViewFactory(ClipActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public IconPresenter.IconView get() {
    return provideView();
  }

  public static Factory<IconPresenter.IconView> create(ClipActivityModule module) {
    return new ClipActivityViewFactory(module);
  }

  /**
   * Returns the IconView stored in ClipActivityModule, the same instance on every get().
   */
  public IconPresenter.IconView provideView() {
    IconPresenter.IconView view = module.getView();
    // A module built with a null view reaches this branch on the first lookup.
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }
}
