/*
 * Creates HomePresenter instances on demand: provide reads a HomeView and an RxBus from the two
 * providers and hands them to HomeModule.createPresenter. get forwards to provide, so each request
 * yields a fresh presenter, and a null one is rejected with a NullPointerException.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.HomePresenter;
import com.elterel.sheducloud.util.RxBus;

import dagger.internal.Factory;

public final class HomeModuleProvideFactory implements Factory {
  private final HomeModule module;

  /**
   * Source of the HomeView passed to createPresenter, queried once per provide call.
   */
  private final javax.inject.Provider<HomePresenter.HomeView> builderProvider;

  private final javax.inject.Provider<RxBus> rxBusProvider;

  public HomeModuleProvideFactory(
      HomeModule module,
      javax.inject.Provider<HomePresenter.HomeView> builderProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    // Enforced only when assertions are enabled; without them a null provider fails at the first
    // provide call.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public HomePresenter provide() {
    HomePresenter presenter = module.createPresenter(builderProvider.get(), rxBusProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<HomePresenter> create(
      HomeModule module,
      javax.inject.Provider<HomePresenter.HomeView> builderProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    return new HomeModuleProvideFactory(module, builderProvider, rxBusProvider);
  }
}
