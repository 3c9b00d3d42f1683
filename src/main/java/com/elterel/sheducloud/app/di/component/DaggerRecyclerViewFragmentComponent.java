/*
 * Wires a RecyclerViewFragment to a DocumentListPresenter. The Builder takes a RecFragmentModule
 * and an AppComponent, and build() checks that both are present. initialize creates a cached
 * provider for the DocumentListView from the module, then a cached presenter provider that the
 * module builds from that view. inject() passes the fragment to
 * RecyclerViewFragment_MembersInjector with that presenter provider.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.injection.RecFragmentModule;
import com.elterel.sheducloud.app.injection.RecFragmentModuleProvideViewFactory;
import com.elterel.sheducloud.app.injection.RecFragmentModuleProvideFactory;
import com.elterel.sheducloud.presenter.DocumentListPresenter;
import com.elterel.sheducloud.ui.fragment.RecyclerViewFragment;
import com.elterel.sheducloud.ui.fragment.RecyclerViewFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class DaggerRecyclerViewFragmentComponent implements RecyclerViewFragmentInjector {
  private MembersInjector<RecyclerViewFragment> membersInjector;

  private javax.inject.Provider<DocumentListPresenter.DocumentListView> presenterBuilderProvider;

  private javax.inject.Provider<DocumentListPresenter> presenterProvider;

  private DaggerRecyclerViewFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the view, so the module's provideView runs at most once per component.
    this.presenterBuilderProvider =
        dagger.internal.DoubleCheck.provider(
            RecFragmentModuleProvideViewFactory.create(builder.recFragmentModule));

    // This must come after presenterBuilderProvider is assigned, since it is passed in here;
    // wrapping it in DoubleCheck gives every injected fragment one shared presenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            RecFragmentModuleProvideFactory.create(
                builder.recFragmentModule, presenterBuilderProvider));

    this.membersInjector =
        RecyclerViewFragment_MembersInjector.create(
            MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(RecyclerViewFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RecFragmentModule recFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null component fails here at once with a NullPointerException.
     */
    public Builder initialize(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder module(RecFragmentModule recFragmentModule) {
      if (recFragmentModule == null) {
        throw new NullPointerException("recFragmentModule");
      }
      this.recFragmentModule = recFragmentModule;
      return this;
    }

    /**
     * Both the module and the parent component must be set; otherwise IllegalStateException is
     * thrown and no component is created.
     */
    public RecyclerViewFragmentInjector build() {
      if (recFragmentModule == null) {
        throw new IllegalStateException("recFragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerRecyclerViewFragmentComponent(this);
    }
  }
}
