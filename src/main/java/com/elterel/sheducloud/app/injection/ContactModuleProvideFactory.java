/*
 * Builds a ContactPresenter by taking a ContactView and an RxBus from their providers and passing
 * both to ContactModule.createPresenter. Each get goes through provide, so every request creates a
 * new presenter, and a null result is turned into a NullPointerException.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.ContactPresenter;
import com.elterel.sheducloud.util.RxBus;

import dagger.internal.Factory;

public final class ContactModuleProvideFactory implements Factory {
  private final ContactModule module;

  /**
   * Supplies the view argument for createPresenter; it is asked again on every provide call.
   */
  private final javax.inject.Provider<ContactPresenter.ContactView> builderProvider;

  private final javax.inject.Provider<RxBus> rxBusProvider;

  public ContactModuleProvideFactory(
      ContactModule module,
      javax.inject.Provider<ContactPresenter.ContactView> builderProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and
    // fails later, inside provide.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public ContactPresenter provide() {
    ContactPresenter presenter = module.createPresenter(builderProvider.get(), rxBusProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<ContactPresenter> create(
      ContactModule module,
      javax.inject.Provider<ContactPresenter.ContactView> builderProvider,
      javax.inject.Provider<RxBus> rxBusProvider) {
    return new ContactModuleProvideFactory(module, builderProvider, rxBusProvider);
  }
}
