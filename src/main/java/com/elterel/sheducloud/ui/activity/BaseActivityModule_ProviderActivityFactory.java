/*
 * Factory that supplies the Activity held by a BaseActivityModule. get calls providerActivity on
 * every request and throws NullPointerException instead of returning null. create is a static
 * shorthand for the constructor, whose non-null module check works only when assertions are
 * enabled.
 */
package com.elterel.sheducloud.ui.activity;

import android.app.Activity;

import dagger.internal.Factory;

public final class BaseActivityModule_ProviderActivityFactory implements Factory<Activity> {

  private final BaseActivityModule module;

  public BaseActivityModule_ProviderActivityFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.providerActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(BaseActivityModule module) {
    return new BaseActivityModule_ProviderActivityFactory(module);
  }
}
