/*
 * Turns LoginOutModule.createPresenter into a Factory: on each provide it fetches a LoginOutView
 * and an RxBus from their providers and builds a new presenter from them. get delegates to
 * provide, and a null presenter causes a NullPointerException instead of being returned.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.LoginOutPresenter;
import com.elterel.sheducloud.util.RxBus;

import dagger.internal.Factory;

public final class LoginOutModuleProvideFactory implements Factory {
  private final LoginOutModule module;

  /**
   * Provider for the LoginOutView argument, consulted anew on every provide call.
   */
  private final javax.inject.Provider<LoginOutPresenter.LoginOutView> builderProvider;

  private final javax.inject.Provider<RxBus> rxBusProvider;

  public LoginOutModuleProvideFactory(
      LoginOutModule module,
      javax.inject.Provider<LoginOutPresenter.LoginOutView> builderProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    // Assertions are checked only when the runtime enables them, so a null here may otherwise go
    // unnoticed until provide runs.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public LoginOutPresenter provide() {
    LoginOutPresenter presenter = module.createPresenter(builderProvider.get(), rxBusProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<LoginOutPresenter> create(
      LoginOutModule module,
      javax.inject.Provider<LoginOutPresenter.LoginOutView> builderProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    return new LoginOutModuleProvideFactory(module, builderProvider, rxBusProvider);
  }
}
