/*
 * Fills a ContactsActivity's injected fields. The BaseActivity fields are filled first through the
 * supertype injector, and then presenter and adapter are taken from their providers.
 */
package com.elterel.sheducloud.ui.activity;

import com.elterel.sheducloud.presenter.ListPresenter;
import com.elterel.sheducloud.ui.adapter.ContactsAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContactsActivity_MembersInjector implements MembersInjector<ContactsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ListPresenter> presenterProvider;
  private final Provider<ContactsAdapter> adapterProvider;

  public ContactsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ListPresenter> presenterProvider,
      Provider<ContactsAdapter> adapterProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise null arguments are
    // accepted here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ContactsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ListPresenter> presenterProvider,
      Provider<ContactsAdapter> adapterProvider) {
    return new ContactsActivity_MembersInjector(supertypeInjector, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ContactsActivity instance) {
    // A null activity is rejected with an explicit exception before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected first, so they are already set before the subclass fields
    // are assigned.
    supertypeInjector.injectMembers(instance);
    // Each call to injectMembers calls get once per field.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

}
