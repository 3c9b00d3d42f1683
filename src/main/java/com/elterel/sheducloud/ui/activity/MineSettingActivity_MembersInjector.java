/*
 * Fills MineSettingActivity's injected members for Dagger. injectMembers first runs the injector
 * for BaseActivity's members and then sets the presenter field from its provider. create only
 * wraps the constructor, and the constructor stores both collaborators after asserting that they
 * are non-null.
 */
package com.elterel.sheducloud.ui.activity;

import com.elterel.sheducloud.presenter.PersonalInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineSettingActivity_MembersInjector implements MembersInjector<MineSettingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalInfoPresenter> presenterProvider;

  public MineSettingActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalInfoPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineSettingActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalInfoPresenter> presenterProvider) {
    return new MineSettingActivity_MembersInjector(supertypeInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MineSettingActivity instance) {
    // A null instance is rejected before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass's members are filled first, and the presenter field is filled after that.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
