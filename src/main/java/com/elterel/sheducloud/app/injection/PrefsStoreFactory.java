/*
 * Produces a PrefsStore on each get() by taking an EduCloudApplication from applicationProvider
 * and passing it to AppModule.providePrefsStore. Any caching is left to the module and the
 * provider. This class calls both every time and throws NullPointerException on a null result.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.request.PrefsStore;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.AppModule#providePrefsStore(com.elterel.sheducloud.app.EduCloudApplication)
 */
public final class PrefsStoreFactory implements Factory<PrefsStore> {
  private final AppModule module;

  /**
   * Read on each get() and passed as the only argument to providePrefsStore.
   */
  private final Provider<EduCloudApplication> applicationProvider;

  public PrefsStoreFactory(AppModule module, Provider<EduCloudApplication> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public PrefsStore get() {
    return providePrefsStore();
  }

  public static Factory<PrefsStore> create(AppModule module, Provider<EduCloudApplication> applicationProvider) {
    return new PrefsStoreFactory(module, applicationProvider);
  }

  public PrefsStore providePrefsStore() {
    PrefsStore apiClient = module.providePrefsStore(applicationProvider.get());
    if (apiClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return apiClient;
  }
}
