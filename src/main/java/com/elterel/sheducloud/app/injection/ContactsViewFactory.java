/*
 * Wraps ContactsModule.getView as a Factory for ContactListView. get() delegates to provideView,
 * which turns a null stored view into a NullPointerException when the view is first requested.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.ListPresenter;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.ContactsModule#getView()
 */
public final class ContactsViewFactory implements Factory<ListPresenter.ContactListView> {
  private final ContactsModule module;

  public ContactsViewFactory(ContactsModule module) {
    // Checked only when assertions are enabled, which they are not by default in the JVM.
    // Otherwise a null module fails at module.getView().
    assert module != null;
    this.module = module;
  }

  @Override public ListPresenter.ContactListView get() {
    return provideView();
  }

  public static Factory<ListPresenter.ContactListView> create(ContactsModule module) {
    return new ContactsViewFactory(module);
  }

  /**
   * Returns the ContactListView stored in ContactsModule; the same instance comes back on every get().
   */
  public ListPresenter.ContactListView provideView() {
    ListPresenter.ContactListView view = module.getView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }
}
