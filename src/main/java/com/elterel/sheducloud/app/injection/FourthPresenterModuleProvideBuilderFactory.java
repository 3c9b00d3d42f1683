package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.LoginPresenter;

import dagger.internal.Factory;

public final class FourthPresenterModuleProvideBuilderFactory implements Factory {
  private final FourthPresenterModule module;

  public FourthPresenterModuleProvideBuilderFactory(FourthPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  public LoginPresenter.LoginView provide() {
    LoginPresenter.LoginView view = module.getView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<LoginPresenter.LoginView> create(FourthPresenterModule module) {
    return new FourthPresenterModuleProvideBuilderFactory(module);
  }
}
