/*
 * Makes AppModule.provideApplication available as a Factory of EduCloudApplication. Every get()
 * calls the module again and throws NullPointerException if it returns null, so this class adds no
 * caching of its own.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.app.EduCloudApplication;

import dagger.internal.Factory;

/**
 * @see com.elterel.sheducloud.app.injection.AppModule#provideApplication()
 */
public final class EduCloudApplicationFactory implements Factory<EduCloudApplication> {
  private final AppModule module;

  public EduCloudApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public EduCloudApplication get() {
    return provideApplication();
  }

  public static Factory<EduCloudApplication> create(AppModule module) {
    return new EduCloudApplicationFactory(module);
  }

  public EduCloudApplication provideApplication() {
    EduCloudApplication application = module.provideApplication();
    // Enforces the non-null result that callers of get() rely on.
    if (application == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return application;
  }
}
