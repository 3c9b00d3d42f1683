package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.LoginPresenter;
import com.elterel.sheducloud.util.RxBus;

import dagger.internal.Factory;

public final class FourthPresenterModuleProvideFactory implements Factory {
  private final FourthPresenterModule module;

  private final a.a.a_2<LoginPresenter.LoginView> viewProvider;

  private final a.a.a_2<RxBus> rxBusProvider;

  public FourthPresenterModuleProvideFactory(
      FourthPresenterModule module,
      a.a.a_2<LoginPresenter.LoginView> viewProvider,
      a.a.a_2<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public LoginPresenter provide() {
    LoginPresenter presenter = module.createPresenter(viewProvider.get(), rxBusProvider.get());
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
      FourthPresenterModule module,
      a.a.a_2<LoginPresenter.LoginView> viewProvider,
      a.a.a_2<RxBus> rxBusProvider) {
    return new FourthPresenterModuleProvideFactory(module, viewProvider, rxBusProvider);
  }
}
