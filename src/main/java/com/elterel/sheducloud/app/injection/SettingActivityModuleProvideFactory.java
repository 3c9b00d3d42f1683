/*
 * Supplies PersonalInfoPresenter instances for injection: provide gets a PersonalInfoView and an
 * RxBus from its two providers and passes them to SettingActivityModule.createPresenter. Every get
 * runs provide again, so each call builds a new presenter, and a null result raises a
 * NullPointerException.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PersonalInfoPresenter;
import com.elterel.sheducloud.util.RxBus;

import dagger.internal.Factory;

public final class SettingActivityModuleProvideFactory implements Factory {
  private final SettingActivityModule module;

  /**
   * Supplies the PersonalInfoView used by createPresenter; it is queried on every provide call
   * rather than once.
   */
  private final javax.inject.Provider<PersonalInfoPresenter.PersonalInfoView> builderProvider;

  private final javax.inject.Provider<RxBus> rxBusProvider;

  public SettingActivityModuleProvideFactory(
      SettingActivityModule module,
      javax.inject.Provider<PersonalInfoPresenter.PersonalInfoView> builderProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    // These null checks take effect only when assertions are enabled; otherwise a missing
    // dependency surfaces later, when provide dereferences it.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public PersonalInfoPresenter provide() {
    // Both providers are read in this call, so the presenter receives whatever view and bus they
    // return at that moment.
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
      javax.inject.Provider<PersonalInfoPresenter.PersonalInfoView> builderProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    return new SettingActivityModuleProvideFactory(module, builderProvider, rxBusProvider);
  }
}
