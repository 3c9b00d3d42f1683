/*
 * Dagger member injector for MainActivity. It runs the BaseActivity injector first and then sets
 * the presenter field from the provider, so inherited members are filled before the class's own.
 * The constructor asserts that both dependencies are non-null, injectMembers rejects a null
 * activity with NullPointerException, and the provider's get() is called once per injection.
 */
package com.elterel.sheducloud.ui.activity;

import com.elterel.sheducloud.presenter.ContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ContactPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ContactPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ContactPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
