/*
 * Fills FeedbackActivity's injected fields from Dagger providers. The constructor checks and
 * stores the three collaborators. injectMembers first lets the BaseActivity injector fill the
 * inherited fields, then takes a loading dialog and a presenter from their providers.
 */
package com.elterel.sheducloud.ui.activity;

import com.elterel.sheducloud.presenter.PhotoUploadPresenter;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoadingDialogFragment> loadingDialogFragmentProvider;
  private final Provider<PhotoUploadPresenter> presenterProvider;

  public FeedbackActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<LoadingDialogFragment> loadingDialogFragmentProvider, 
      Provider<PhotoUploadPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert loadingDialogFragmentProvider != null;
    this.loadingDialogFragmentProvider = loadingDialogFragmentProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<LoadingDialogFragment> loadingDialogFragmentProvider, 
      Provider<PhotoUploadPresenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(
        supertypeInjector, loadingDialogFragmentProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null activity fails immediately with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first so BaseActivity's fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.loadingDialogFragment = loadingDialogFragmentProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
