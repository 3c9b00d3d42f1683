/*
 * Adapts LoginOutModule.provideView to a Factory. get() forwards to provide(), which returns the
 * module's LoginOutView and throws a NullPointerException instead of passing on a null. Nothing is
 * stored here, so each get() reaches the module again.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.LoginOutPresenter;

import dagger.internal.Factory;

public final class LoginOutModuleProvideViewFactory implements Factory {
  private final LoginOutModule module;

  public LoginOutModuleProvideViewFactory(LoginOutModule module) {
    assert module != null;
    this.module = module;
  }

  public LoginOutPresenter.LoginOutView provide() {
    LoginOutPresenter.LoginOutView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<LoginOutPresenter.LoginOutView> create(LoginOutModule module) {
    return new LoginOutModuleProvideViewFactory(module);
  }
}
