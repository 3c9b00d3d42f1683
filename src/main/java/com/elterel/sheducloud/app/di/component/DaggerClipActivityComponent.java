/*
 * Wires a ClipActivity's loading dialog and IconPresenter. The presenter factory receives the
 * module, a cached IconView provider and a provider that forwards to the parent's RxBus. Each
 * provider backed by the module is DoubleCheck-wrapped, so one component hands out one dialog, one
 * view and one presenter however many times injectClipActivity runs. The RxBus provider is not
 * cached here, so each get asks the parent again. Both the module and the parent must be set on
 * the builder before build.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.injection.ClipActivityLoadingDialogFragmentFactory;
import com.elterel.sheducloud.app.injection.ClipActivityPresenterFactory;
import com.elterel.sheducloud.app.injection.ClipActivityModule;
import com.elterel.sheducloud.app.injection.ClipActivityViewFactory;
import com.elterel.sheducloud.presenter.IconPresenter;
import com.elterel.sheducloud.ui.activity.ClipActivity;
import com.elterel.sheducloud.ui.activity.ClipActivity_MembersInjector;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;
import com.elterel.sheducloud.util.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Graph for one ClipActivity. View, presenter and loading dialog come from the ClipActivityModule;
 * the RxBus comes from the parent AppComponent.
 */
public final class DaggerClipActivityComponent implements ClipActivityComponent {
    /**
     * Supplies the IconView that the presenter factory receives.
     */
    private Provider<IconPresenter.IconView> clipPresenterProvider;
    private Provider<RxBus> rxBusProvider;
    private Provider<LoadingDialogFragment> loadingDialogProvider;
    /**
     * The cached IconPresenter that ClipActivity_MembersInjector reads. It is created on its first
     * get and reused after that.
     */
    private Provider<IconPresenter> clipPresenter;

    private MembersInjector<ClipActivity> activityInjector;

    /**
     * Reachable only from Builder.build, after both required values have been checked.
     */
    private DaggerClipActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order. clipPresenter needs clipPresenterProvider and
     * rxBusProvider set first, or create would receive null.
     */
    private void initialize(final Builder builder) {
        this.loadingDialogProvider =
                DoubleCheck.provider(
                        ClipActivityLoadingDialogFragmentFactory.create(builder.clipActivityModule));
        this.clipPresenterProvider =
                DoubleCheck.provider(ClipActivityViewFactory.create(builder.clipActivityModule));
        // Takes the RxBus from the parent component
        this.rxBusProvider =
                new Factory<RxBus>() {
                    // The parent is captured once here, so setting another appComponent on the
                    // builder later does not reach this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RxBus get() {
                        // Calls the parent on every get, because this Factory is not
                        // DoubleCheck-wrapped. With DaggerAppComponent as the parent, the same
                        // cached bus comes back each time.
                        RxBus provided = appComponent.getRxBus();
                        // A null from the parent becomes an immediate NullPointerException instead
                        // of a null bus reaching the presenter.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.clipPresenter =
                DoubleCheck.provider(
                        ClipActivityPresenterFactory.create(
                                builder.clipActivityModule, clipPresenterProvider, rxBusProvider));
        // Fills the activity from the cached dialog and presenter providers. The noOp injector
        // contributes nothing.
        this.activityInjector =
                ClipActivity_MembersInjector.create(
                        MembersInjectors.noOp(), loadingDialogProvider, clipPresenter);
    }

    @Override
    public void injectClipActivity(ClipActivity activity) {
        // Injecting a second activity with the same component gives it the same dialog and
        // presenter instances.
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ClipActivityModule clipActivityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public ClipActivityComponent build() {
            // The module is checked first, so with neither value set only the module error is
            // thrown.
            if (clipActivityModule == null) {
                throw new IllegalStateException("clipActivityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerClipActivityComponent(this);
        }

        /**
         * Only stores the parent. Nothing is wired until build constructs the component.
         */
        public Builder initialize(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Null throws NullPointerException here. If this is never called, build throws
         * IllegalStateException instead.
         */
        public Builder clipActivityModule(ClipActivityModule clipActivityModule) {
            if (clipActivityModule == null) {
                throw new NullPointerException("clipActivityModule");
            }
            this.clipActivityModule = clipActivityModule;
            return this;
        }
    }
}
