/*
 * Produces a MainActivityInjector that sets a ContactPresenter on a MainActivity. The presenter
 * factory receives the ContactModule, a cached ContactView provider and an RxBus provider that
 * forwards each get to the parent component. The view and presenter are DoubleCheck-wrapped, so a
 * component creates each at most once, while the bus lasts as long as the parent's getRxBus keeps
 * returning it. Both the module and the parent must be set before build.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.injection.ContactModule;
import com.elterel.sheducloud.app.injection.ContactModuleProvideFactory;
import com.elterel.sheducloud.app.injection.ContactModuleProvideViewFactory;
import com.elterel.sheducloud.presenter.ContactPresenter;
import com.elterel.sheducloud.ui.activity.MainActivity;
import com.elterel.sheducloud.ui.activity.MainActivity_MembersInjector;
import com.elterel.sheducloud.util.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Graph for one MainActivity. The contact view and presenter come from the ContactModule; the
 * RxBus comes from the parent AppComponent.
 */
public final class DaggerMainActivityComponent implements MainActivityInjector {
    /**
     * Supplies the ContactView given to the presenter factory.
     */
    private Provider<ContactPresenter.ContactView> mainPresenterProvider;
    private Provider<RxBus> rxBusProvider;
    /**
     * The cached presenter, the only value injected into MainActivity.
     */
    private Provider<ContactPresenter> mainPresenter;
    private MembersInjector<MainActivity> mainInjector;

    private DaggerMainActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * mainPresenterProvider and rxBusProvider are passed to ContactModuleProvideFactory.create, so
     * both must be assigned before mainPresenter or the factory would receive null.
     */
    private void initialize(final Builder builder) {
        this.mainPresenterProvider =
                DoubleCheck.provider(ContactModuleProvideViewFactory.create(builder.mainActivityModule));
        // Takes the RxBus from the parent component
        this.rxBusProvider =
                new Factory<RxBus>() {
                    // Captured once here, so a parent swapped on the builder later does not reach
                    // this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RxBus get() {
                        // Not cached locally, so every get goes to the parent.
                        RxBus provided = appComponent.getRxBus();
                        // A null bus becomes an immediate NullPointerException instead of a null
                        // presenter input.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.mainPresenter =
                DoubleCheck.provider(
                        ContactModuleProvideFactory.create(
                                builder.mainActivityModule, mainPresenterProvider, rxBusProvider));
        // Only the presenter is injected. noOp contributes nothing.
        this.mainInjector =
                MainActivity_MembersInjector.create(MembersInjectors.noOp(), mainPresenter);
    }

    @Override
    public void inject(MainActivity activity) {
        // Repeated calls set the same cached presenter.
        mainInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ContactModule mainActivityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null with NullPointerException. build needs this to have been called.
         */
        public Builder initialize(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Null is rejected at once. A value that is never set is caught in build.
         */
        public Builder contactModule(ContactModule mainActivityModule) {
            if (mainActivityModule == null) {
                throw new NullPointerException("mainActivityModule");
            }
            this.mainActivityModule = mainActivityModule;
            return this;
        }

        /**
         * The module is checked before appComponent, and each missing value throws
         * IllegalStateException.
         */
        public MainActivityInjector build() {
            if (mainActivityModule == null) {
                throw new IllegalStateException("mainActivityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerMainActivityComponent(this);
        }
    }
}
