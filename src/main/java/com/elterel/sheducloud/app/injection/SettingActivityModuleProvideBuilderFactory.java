package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PersonalInfoPresenter;

import dagger.internal.Factory;

public final class SettingActivityModuleProvideBuilderFactory implements Factory {
  private final SettingActivityModule module;

  public SettingActivityModuleProvideBuilderFactory(SettingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public PersonalInfoPresenter.PersonalInfoView provide() {
    PersonalInfoPresenter.PersonalInfoView view = module.provideBuilder();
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
    return new SettingActivityModuleProvideBuilderFactory(module);
  }
}
