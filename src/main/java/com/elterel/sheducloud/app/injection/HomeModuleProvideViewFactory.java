/*
 * Exposes HomeModule.provideView as a Factory. get() calls provide(), which returns the module's
 * HomeView and throws a NullPointerException if it is null. The factory keeps no instance of its
 * own, so each get() calls the module again.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.HomePresenter;

import dagger.internal.Factory;

public final class HomeModuleProvideViewFactory implements Factory {
  private final HomeModule module;

  public HomeModuleProvideViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  public HomePresenter.HomeView provide() {
    HomePresenter.HomeView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<HomePresenter.HomeView> create(HomeModule module) {
    return new HomeModuleProvideViewFactory(module);
  }
}
