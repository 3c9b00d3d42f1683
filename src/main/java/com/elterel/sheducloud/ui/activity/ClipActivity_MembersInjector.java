/*
 * Fills ClipActivity's injected fields. Each call to injectMembers first applies the BaseActivity
 * injector, then takes a LoadingDialogFragment and an IconPresenter from their providers and
 * assigns them to loadingDialog and presenter. A null instance throws NullPointerException. The
 * constructor stores the three collaborators, and its non-null asserts only run with assertions
 * enabled. create is a static shorthand for the constructor.
 */
package com.elterel.sheducloud.ui.activity;

import com.elterel.sheducloud.presenter.IconPresenter;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClipActivity_MembersInjector implements MembersInjector<ClipActivity>{
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoadingDialogFragment> loadingDialogProvider;
  private final Provider<IconPresenter> presenterProvider;

  public ClipActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoadingDialogFragment> loadingDialogProvider,
      Provider<IconPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ClipActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.loadingDialog = loadingDialogProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ClipActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoadingDialogFragment> loadingDialogProvider,
      Provider<IconPresenter> presenterProvider) {
    return new ClipActivity_MembersInjector(supertypeInjector, loadingDialogProvider, presenterProvider);
  }
}
