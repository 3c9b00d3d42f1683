/*
 * Turns RecFragmentModule.provideView into a Factory. get() calls provide(), which returns the
 * DocumentListView and rejects a null with a NullPointerException.
 * DaggerRecyclerViewFragmentComponent wraps it in DoubleCheck, so in that component the module is
 * asked only once.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.DocumentListPresenter;

import dagger.internal.Factory;

public final class RecFragmentModuleProvideViewFactory implements Factory {
  private final RecFragmentModule module;

  public RecFragmentModuleProvideViewFactory(RecFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  public DocumentListPresenter.DocumentListView provide() {
    DocumentListPresenter.DocumentListView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<DocumentListPresenter.DocumentListView> create(RecFragmentModule module) {
    return new RecFragmentModuleProvideViewFactory(module);
  }
}
