/*
 * Dagger member injector for RecyclerViewFragment. injectMembers rejects a null instance, runs the
 * BaseFragment injector first and then assigns the presenter field from its provider.
 */
package com.elterel.sheducloud.ui.fragment;

import com.elterel.sheducloud.presenter.DocumentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecyclerViewFragment_MembersInjector implements MembersInjector<RecyclerViewFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DocumentListPresenter> presenterProvider;

  public RecyclerViewFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<DocumentListPresenter> presenterProvider) {
    // Java assert statements run only when assertions are enabled, so by default a null argument
    // passes here unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecyclerViewFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<DocumentListPresenter> presenterProvider) {
    return new RecyclerViewFragment_MembersInjector(supertypeInjector, presenterProvider);
  }

  @Override
  public void injectMembers(RecyclerViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether get() returns a new or a shared presenter depends on how the provider's binding is
    // scoped.
    instance.presenter = presenterProvider.get();
  }
}
