/*
 * Builds a BackKeyPresenter on each get() from the BackKeyView that viewProvider returns, by way
 * of IncludeWebModule.createPresenter, which makes a new presenter every time. A null presenter
 * throws NullPointerException. Since nothing is cached, each get() yields a separate presenter.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.BackKeyPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.IncludeWebModule#createPresenter(com.elterel.sheducloud.presenter.BackKeyPresenter.BackKeyView)
 */
public final class IncludeWebPresenterFactory implements Factory<BackKeyPresenter> {
  private final IncludeWebModule module;

  /**
   * Called once per get(); whatever view it returns goes to the BackKeyPresenter constructor
   * without a check here.
   */
  private final Provider<BackKeyPresenter.BackKeyView> viewProvider;

  public IncludeWebPresenterFactory(IncludeWebModule module, Provider<BackKeyPresenter.BackKeyView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override public BackKeyPresenter get() {
    return providePresenter();
  }

  public static Factory<BackKeyPresenter> create(IncludeWebModule module, Provider<BackKeyPresenter.BackKeyView> viewProvider) {
    return new IncludeWebPresenterFactory(module, viewProvider);
  }

  public BackKeyPresenter providePresenter() {
    BackKeyPresenter presenter = module.createPresenter(viewProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }
}
