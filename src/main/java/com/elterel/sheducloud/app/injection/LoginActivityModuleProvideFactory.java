/*
 * Builds a LoginPresenter by having LoginActivityModule construct one from a LoginView provider
 * and an RxBus provider. get() delegates to provide(), which queries both providers on every call.
 * Because createPresenter calls new each time, every get() yields a different presenter unless a
 * caller wraps this factory in a caching provider such as DoubleCheck. A null result is turned
 * into a NullPointerException.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.LoginPresenter;
import com.elterel.sheducloud.util.RxBus;

import dagger.internal.Factory;

public final class LoginActivityModuleProvideFactory implements Factory {
  private final LoginActivityModule module;

  private final javax.inject.Provider<LoginPresenter.LoginView> viewProvider;

  private final javax.inject.Provider<RxBus> rxBusProvider;

  public LoginActivityModuleProvideFactory(
      LoginActivityModule module,
      javax.inject.Provider<LoginPresenter.LoginView> viewProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public LoginPresenter provide() {
    // The view is fetched before the bus; argument order matches createPresenter(view, bus).
    LoginPresenter presenter = module.createPresenter(viewProvider.get(), rxBusProvider.get());
    // createPresenter uses new and so never returns null; the check guards against a subclass of
    // the module that could.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<LoginPresenter> create(
      LoginActivityModule module,
      javax.inject.Provider<LoginPresenter.LoginView> viewProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    return new LoginActivityModuleProvideFactory(module, viewProvider, rxBusProvider);
  }
}
