/*
 * Exposes AppModule.provideRxBus as a Factory of RxBus, the type that ClipActivityModule and
 * LoginActivityModule pass into their presenters. Each get() asks the module again and rejects
 * null.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.util.RxBus;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.AppModule#provideRxBus()
 */
public final class RxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public RxBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public RxBus get() {
    return provideRxBus();
  }

  public static Factory<RxBus> create(AppModule module) {
    return new RxBusFactory(module);
  }

  public RxBus provideRxBus() {
    RxBus rxBus = module.provideRxBus();
    // Turns a null bus into an immediate NullPointerException here, instead of a later failure
    // inside a presenter.
    if (rxBus == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return rxBus;
  }
}
