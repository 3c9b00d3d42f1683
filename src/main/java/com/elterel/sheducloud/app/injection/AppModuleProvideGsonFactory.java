/*
 * Wraps AppModule.provideGson as a Factory: each get goes through provide, which returns the
 * module's Gson or throws NullPointerException if the module returned null.
 */
package com.elterel.sheducloud.app.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class AppModuleProvideGsonFactory implements Factory {
  private final AppModule module;

  public AppModuleProvideGsonFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Gson provide() {
    // AppModule.provideGson builds a new Gson each time, so every get yields a separate instance.
    Gson gson = module.provideGson();
    if (gson == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return gson;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<Gson> create(AppModule module) {
    return new AppModuleProvideGsonFactory(module);
  }
}
