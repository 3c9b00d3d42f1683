/*
 * Produces a ListPresenter for each get() by taking a ContactListView from viewProvider and
 * passing it to ContactsModule.createPresenter, which returns a new presenter every call. A null
 * result throws NullPointerException, and nothing is cached between calls.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.ListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.ContactsModule#createPresenter(com.elterel.sheducloud.presenter.ListPresenter.ContactListView)
 */
public final class ContactsPresenterFactory implements Factory<ListPresenter> {
  private final ContactsModule module;

  /**
   * Read on every get(). A null view from it goes straight to the ListPresenter constructor, since
   * only a null presenter is rejected here.
   */
  private final Provider<ListPresenter.ContactListView> viewProvider;

  public ContactsPresenterFactory(ContactsModule module, Provider<ListPresenter.ContactListView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override public ListPresenter get() {
    return providePresenter();
  }

  public static Factory<ListPresenter> create(ContactsModule module, Provider<ListPresenter.ContactListView> viewProvider) {
    return new ContactsPresenterFactory(module, viewProvider);
  }

  public ListPresenter providePresenter() {
    ListPresenter presenter = module.createPresenter(viewProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }
}
