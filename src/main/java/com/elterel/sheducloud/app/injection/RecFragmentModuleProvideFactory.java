/*
 * Creates a DocumentListPresenter per request by fetching a DocumentListView from its provider and
 * passing it to RecFragmentModule.createPresenter. get forwards to provide, which throws
 * NullPointerException if the module returns null.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.DocumentListPresenter;

import dagger.internal.Factory;

public final class RecFragmentModuleProvideFactory implements Factory {
  private final RecFragmentModule module;

  /**
   * Only dependency besides the module; asked for a view on every provide call.
   */
  private final javax.inject.Provider<DocumentListPresenter.DocumentListView> builderProvider;

  public RecFragmentModuleProvideFactory(
      RecFragmentModule module, javax.inject.Provider<DocumentListPresenter.DocumentListView> builderProvider) {
    // Checked only when assertions are enabled; otherwise a null shows up as a failure in provide.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  public DocumentListPresenter provide() {
    DocumentListPresenter presenter = module.createPresenter(builderProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<DocumentListPresenter> create(
      RecFragmentModule module, javax.inject.Provider<DocumentListPresenter.DocumentListView> builderProvider) {
    return new RecFragmentModuleProvideFactory(module, builderProvider);
  }
}
