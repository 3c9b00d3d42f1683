/*
 * Builds an IconPresenter on each get() by pulling an IconView and an RxBus from the two providers
 * and passing them to ClipActivityModule.createPresenter. The providers are read at call time, so
 * the presenter gets whatever instances they yield then. A null presenter from the module throws
 * NullPointerException.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.IconPresenter;
import com.elterel.sheducloud.util.RxBus;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.ClipActivityModule#createPresenter(com.elterel.sheducloud.presenter.IconPresenter.IconView,com.elterel.sheducloud.util.RxBus)
 */
public final class ClipActivityPresenterFactory implements Factory<IconPresenter> {
  private final ClipActivityModule module;

  private final Provider<IconPresenter.IconView> viewProvider;

  /**
   * Supplies the RxBus that the presenter receives as its second constructor argument.
   */
  private final Provider<RxBus> dataProvider;

  public ClipActivityPresenterFactory(ClipActivityModule module, Provider<IconPresenter.IconView> viewProvider, Provider<RxBus> dataProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override public IconPresenter get() {
    return providePresenter();
  }

  public static Factory<IconPresenter> create(ClipActivityModule module, Provider<IconPresenter.IconView> viewProvider, Provider<RxBus> dataProvider) {
    return new ClipActivityPresenterFactory(module, viewProvider, dataProvider);
  }

  public IconPresenter providePresenter() {
    // Java evaluates arguments left to right, so the view provider is called before the bus
    // provider.
    IconPresenter presenter = module.createPresenter(viewProvider.get(), dataProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }
}
