/*
 * Adapts SettingActivityModule.provideView to a Factory. get() forwards to provide(), which
 * returns the PersonalInfoView or throws a NullPointerException on null. This factory caches
 * nothing; DaggerMineSettingActivityComponent wraps it in DoubleCheck, so that component asks the
 * module only once.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PersonalInfoPresenter;

import dagger.internal.Factory;

public final class SettingActivityModuleProvideViewFactory implements Factory {
  private final SettingActivityModule module;

  public SettingActivityModuleProvideViewFactory(SettingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public PersonalInfoPresenter.PersonalInfoView provide() {
    PersonalInfoPresenter.PersonalInfoView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<PersonalInfoPresenter.PersonalInfoView> create(
      SettingActivityModule module) {
    return new SettingActivityModuleProvideViewFactory(module);
  }
}
