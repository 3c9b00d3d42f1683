/*
 * Adapts ActivityModule to the Dagger Factory interface: get forwards to provide, which asks the
 * module for its Activity and throws a NullPointerException instead of returning null.
 */
package com.elterel.sheducloud.app.injection;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModuleProvideActivityFactory implements Factory {
  private final ActivityModule module;

  public ActivityModuleProvideActivityFactory(ActivityModule module) {
    // Java asserts only run when assertions are enabled, so otherwise a null module is stored and
    // fails later in provide.
    assert module != null;
    this.module = module;
  }

  public Activity provide() {
    Activity activity = module.provideActivity();
    if (activity == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return activity;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModuleProvideActivityFactory(module);
  }
}
