/*
 * Produces an OfficeFragmentInjector that sets a HomePresenter on an OfficeFragment. The presenter
 * factory receives the HomeModule, a cached HomeView provider and a provider that fetches the
 * RxBus from the parent on each get. The view and presenter are DoubleCheck-wrapped, so one
 * component creates at most one of each however often inject runs. Both the module and the parent
 * must be set before build.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.injection.HomeModule;
import com.elterel.sheducloud.app.injection.HomeModuleProvideFactory;
import com.elterel.sheducloud.app.injection.HomeModuleProvideViewFactory;
import com.elterel.sheducloud.presenter.HomePresenter;
import com.elterel.sheducloud.ui.fragment.OfficeFragment;
import com.elterel.sheducloud.ui.fragment.OfficeFragment_MembersInjector;
import com.elterel.sheducloud.util.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Graph for one OfficeFragment. The home view and presenter come from the HomeModule;
 * the RxBus comes from the parent AppComponent.
 */
public final class DaggerOfficeFragmentComponent implements OfficeFragmentInjector {
    /**
     * Supplies the HomeView that the presenter factory receives.
     */
    private Provider<HomePresenter.HomeView> officePresenterProvider;
    /**
     * Forwards to the parent and caches nothing in this component.
     */
    private Provider<RxBus> rxBusProvider;
    /**
     * The cached HomePresenter, created on the first get and reused after that.
     */
    private Provider<HomePresenter> officePresenter;
    private MembersInjector<OfficeFragment> officeInjector;

    private DaggerOfficeFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * officePresenterProvider and rxBusProvider must exist before officePresenter is created,
     * or its factory would receive null.
     */
    private void initialize(final Builder builder) {
        this.officePresenterProvider =
                DoubleCheck.provider(HomeModuleProvideViewFactory.create(builder.officeFragmentModule));
        // Takes the RxBus from the parent component
        this.rxBusProvider =
                new Factory<RxBus>() {
                    // Captured when initialize runs, so changing the builder's parent later has no
                    // effect here.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RxBus get() {
                        // Each get goes to the parent. With DaggerAppComponent as the parent, the
                        // result is its one cached bus.
                        RxBus provided = appComponent.getRxBus();
                        // A null bus fails immediately with NullPointerException before reaching
                        // the presenter.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.officePresenter =
                DoubleCheck.provider(
                        HomeModuleProvideFactory.create(
                                builder.officeFragmentModule, officePresenterProvider, rxBusProvider));
        // Injects only the presenter. noOp contributes nothing.
        this.officeInjector =
                OfficeFragment_MembersInjector.create(MembersInjectors.noOp(), officePresenter);
    }

    @Override
    public void inject(OfficeFragment fragment) {
        // Repeated calls set the same cached presenter.
        officeInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private HomeModule officeFragmentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null with NullPointerException. build requires this to have been called.
         */
        public Builder initialize(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Stores the HomeModule. Null throws NullPointerException at once, and a value that is
         * never set fails in build.
         */
        public Builder apModule(HomeModule officeFragmentModule) {
            if (officeFragmentModule == null) {
                throw new NullPointerException("officeFragmentModule");
            }
            this.officeFragmentModule = officeFragmentModule;
            return this;
        }

        /**
         * The module is checked before appComponent, so only the first missing value is reported.
         */
        public OfficeFragmentInjector build() {
            if (officeFragmentModule == null) {
                throw new IllegalStateException("officeFragmentModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerOfficeFragmentComponent(this);
        }
    }
}
