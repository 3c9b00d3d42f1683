/*
 * Adapts ContactModule.provideView to Dagger's Factory interface. get() delegates to provide(),
 * which returns the module's ContactView and turns a null into a NullPointerException, so no null
 * reaches an injection point. Nothing is cached here; each get() asks the module again.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.ContactPresenter;

import dagger.internal.Factory;

public final class ContactModuleProvideViewFactory implements Factory {
  private final ContactModule module;

  public ContactModuleProvideViewFactory(ContactModule module) {
    assert module != null;
    this.module = module;
  }

  public ContactPresenter.ContactView provide() {
    ContactPresenter.ContactView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<ContactPresenter.ContactView> create(ContactModule module) {
    return new ContactModuleProvideViewFactory(module);
  }
}
