/*
 * Exposes AppModule.provideRetrofit as a Factory of Retrofit. Each get() calls the module again
 * and throws NullPointerException if it returns null.
 */
package com.elterel.sheducloud.app.injection;

import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * @see com.elterel.sheducloud.app.injection.AppModule#provideRetrofit()
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public RetrofitFactory(AppModule module) {
    // Effective only when assertions are enabled; otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override public Retrofit get() {
    return provideRetrofit();
  }

  public static Factory<Retrofit> create(AppModule module) {
    return new RetrofitFactory(module);
  }

  public Retrofit provideRetrofit() {
    Retrofit retrofit = module.provideRetrofit();
    if (retrofit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return retrofit;
  }
}
