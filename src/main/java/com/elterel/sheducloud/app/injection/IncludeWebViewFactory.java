/*
 * Wraps IncludeWebModule.getView as a Factory for BackKeyView. get() delegates to provideView,
 * which throws NullPointerException when the module holds a null view.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.BackKeyPresenter;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.IncludeWebModule#getView()
 */
public final class IncludeWebViewFactory implements Factory<BackKeyPresenter.BackKeyView> {
  private final IncludeWebModule module;

  public IncludeWebViewFactory(IncludeWebModule module) {
    // Runs only when assertions are enabled; otherwise a null module fails at module.getView() on
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override public BackKeyPresenter.BackKeyView get() {
    return provideView();
  }

  public static Factory<BackKeyPresenter.BackKeyView> create(IncludeWebModule module) {
    return new IncludeWebViewFactory(module);
  }

  /**
   * Returns the BackKeyView held by IncludeWebModule; the same instance comes back on every
   * get().
   */
  public BackKeyPresenter.BackKeyView provideView() {
    BackKeyPresenter.BackKeyView view = module.getView();
    // So a null view is reported at lookup, not when the module is constructed.
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }
}
