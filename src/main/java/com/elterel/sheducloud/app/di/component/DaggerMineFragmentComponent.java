/*
 * Produces a MineFragmentInjector that sets a LoginOutPresenter on a MineFragment. The presenter
 * factory gets the LoginOutModule, a cached LoginOutView provider and a provider that asks the
 * parent component for its RxBus on each get. The view and presenter are DoubleCheck-wrapped, so
 * repeated inject calls on one component reuse the same presenter. The builder needs both the
 * module and the parent before build.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.injection.LoginOutModule;
import com.elterel.sheducloud.app.injection.LoginOutModuleProvideFactory;
import com.elterel.sheducloud.app.injection.LoginOutModuleProvideViewFactory;
import com.elterel.sheducloud.presenter.LoginOutPresenter;
import com.elterel.sheducloud.ui.fragment.MineFragment;
import com.elterel.sheducloud.ui.fragment.MineFragment_MembersInjector;
import com.elterel.sheducloud.util.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Graph for one MineFragment. The logout view and presenter come from the LoginOutModule; the
 * RxBus comes from the parent AppComponent.
 */
public final class DaggerMineFragmentComponent implements MineFragmentInjector {
    /**
     * Supplies the LoginOutView that the presenter factory receives.
     */
    private Provider<LoginOutPresenter.LoginOutView> minePresenterProvider;
    /**
     * Forwards to the parent and caches nothing itself.
     */
    private Provider<RxBus> rxBusProvider;
    /**
     * The cached LoginOutPresenter, created on its first get.
     */
    private Provider<LoginOutPresenter> minePresenter;
    private MembersInjector<MineFragment> mineInjector;

    private DaggerMineFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * minePresenterProvider and rxBusProvider are assigned first because the presenter
     * factory receives their values at creation.
     */
    private void initialize(final Builder builder) {
        this.minePresenterProvider =
                DoubleCheck.provider(LoginOutModuleProvideViewFactory.create(builder.mineFragmentModule));
        // Takes the RxBus from the parent component
        this.rxBusProvider =
                new Factory<RxBus>() {
                    // The parent is fixed here. Setting another appComponent afterwards has no
                    // effect on this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RxBus get() {
                        // Each get calls the parent again. With DaggerAppComponent as the parent,
                        // the same cached bus is returned every time.
                        RxBus provided = appComponent.getRxBus();
                        // A null bus is turned into an immediate NullPointerException rather than
                        // being passed to the presenter.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.minePresenter =
                DoubleCheck.provider(
                        LoginOutModuleProvideFactory.create(
                                builder.mineFragmentModule, minePresenterProvider, rxBusProvider));
        // Injects only the presenter. noOp adds nothing.
        this.mineInjector =
                MineFragment_MembersInjector.create(MembersInjectors.noOp(), minePresenter);
    }

    @Override
    public void inject(MineFragment fragment) {
        // A second fragment injected by the same component receives the same presenter instance.
        mineInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private LoginOutModule mineFragmentModule;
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
         * Null throws at once. A value that is never set fails in build with
         * IllegalStateException.
         */
        public Builder mineFragmentModule(LoginOutModule mineFragmentModule) {
            if (mineFragmentModule == null) {
                throw new NullPointerException("mineFragmentModule");
            }
            this.mineFragmentModule = mineFragmentModule;
            return this;
        }

        /**
         * The module is checked before appComponent, so with neither set only the module message
         * appears.
         */
        public MineFragmentInjector build() {
            if (mineFragmentModule == null) {
                throw new IllegalStateException("mineFragmentModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerMineFragmentComponent(this);
        }
    }
}
