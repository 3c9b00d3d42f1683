package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PersonalInfoPresenter;
import com.elterel.sheducloud.util.RxBus;

import dagger.internal.Factory;

public final class SettingActivityModuleProvideFactory implements Factory {
  private final SettingActivityModule module;

  private final a.a.a_2<PersonalInfoPresenter.PersonalInfoView> builderProvider;

  private final a.a.a_2<RxBus> rxBusProvider;

  public SettingActivityModuleProvideFactory(
      SettingActivityModule module,
      a.a.a_2<PersonalInfoPresenter.PersonalInfoView> builderProvider,
      a.a.a_2<RxBus> rxBusProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public PersonalInfoPresenter provide() {
    PersonalInfoPresenter presenter =
        module.createPresenter(builderProvider.get(), rxBusProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<PersonalInfoPresenter> create(
      SettingActivityModule module,
      a.a.a_2<PersonalInfoPresenter.PersonalInfoView> builderProvider,
      a.a.a_2<RxBus> rxBusProvider) {
    return new SettingActivityModuleProvideFactory(module, builderProvider, rxBusProvider);
  }
}
