/*
 * Wraps LoginActivityModule.getView as a Factory. The module stores the view given to its
 * constructor, so each get() returns that same LoginView. A module built with a null view throws a
 * NullPointerException on the first get(), not at construction.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.LoginPresenter;

import dagger.internal.Factory;

public final class LoginActivityModuleProvideViewFactory implements Factory {
  private final LoginActivityModule module;

  public LoginActivityModuleProvideViewFactory(LoginActivityModule module) {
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

  public static Factory<LoginPresenter.LoginView> create(LoginActivityModule module) {
    return new LoginActivityModuleProvideViewFactory(module);
  }
}
