/*
 * Injects IncludeWebActivity: BaseActivity's injector runs first, then presenter gets a
 * BackKeyPresenter from its provider. create is a static factory that calls the same constructor.
 */
package com.elterel.sheducloud.ui.activity;

import com.elterel.sheducloud.presenter.BackKeyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncludeWebActivity_MembersInjector implements MembersInjector<IncludeWebActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BackKeyPresenter> presenterProvider;

  public IncludeWebActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<BackKeyPresenter> presenterProvider) {
    // These asserts only apply when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IncludeWebActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<BackKeyPresenter> presenterProvider) {
    return new IncludeWebActivity_MembersInjector(supertypeInjector, presenterProvider);
  }

  @Override
  public void injectMembers(IncludeWebActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before either injector
    // step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters: inherited fields are filled before presenter is set.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
