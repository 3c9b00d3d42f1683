/*
 * Creates a ContactsAdapter on each get() by taking the current Activity from activityProvider and
 * passing it to ContactsModule.createAdapter, which builds a new adapter per call. A null adapter
 * from the module becomes a NullPointerException.
 */
package com.elterel.sheducloud.app.injection;

import android.app.Activity;

import com.elterel.sheducloud.ui.adapter.ContactsAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.ContactsModule#createAdapter(android.app.Activity)
 */
public final class ContactsAdapterFactory implements Factory<ContactsAdapter> {
  private final ContactsModule module;

  /**
   * Queried once per get(), so each adapter is tied to the Activity the provider returns at that
   * moment.
   */
  private final Provider<Activity> activityProvider;

  public ContactsAdapterFactory(ContactsModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override public ContactsAdapter get() {
    return provideAdapter();
  }

  public static Factory<ContactsAdapter> create(ContactsModule module, Provider<Activity> activityProvider) {
    return new ContactsAdapterFactory(module, activityProvider);
  }

  public ContactsAdapter provideAdapter() {
    ContactsAdapter adapter = module.createAdapter(activityProvider.get());
    if (adapter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return adapter;
  }
}
