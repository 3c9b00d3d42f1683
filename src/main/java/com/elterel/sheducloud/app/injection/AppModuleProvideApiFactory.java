/*
 * Produces the ApiService by pulling a Retrofit from the injected provider on each provide call
 * and passing it to AppModule.provideApiService. get simply forwards to provide, and a null
 * service becomes a NullPointerException rather than reaching the injection target.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.app.ApiService;

import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class AppModuleProvideApiFactory implements Factory {
  private final AppModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AppModuleProvideApiFactory(AppModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public ApiService provide() {
    // Asking retrofitProvider for a Retrofit on every call means that provider, not this factory,
    // decides whether the Retrofit is shared.
    ApiService apiService = module.provideApiService(retrofitProvider.get());
    if (apiService == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return apiService;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<ApiService> create(
      AppModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new AppModuleProvideApiFactory(module, retrofitProvider);
  }
}
