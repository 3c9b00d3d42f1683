/*
 * Fills LoginActivity's injected fields. It keeps an injector for the BaseActivity supertype and
 * one provider each for the loading dialog and the presenter. injectMembers rejects a null
 * instance and runs the supertype injector first so BaseActivity's members are set. It then
 * assigns loadingDialog and presenter from their providers. create is a static factory that takes
 * the same arguments as the constructor.
 */
package com.elterel.sheducloud.ui.activity;

import com.elterel.sheducloud.presenter.LoginPresenter;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoadingDialogFragment> loadingDialogProvider;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoadingDialogFragment> loadingDialogProvider,
      Provider<LoginPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored as
    // given and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.loadingDialog = loadingDialogProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoadingDialogFragment> loadingDialogProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, loadingDialogProvider, presenterProvider);
  }
}
