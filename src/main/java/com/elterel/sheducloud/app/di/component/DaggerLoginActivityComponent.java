/*
 * Produces a LoginActivityInjector that sets a loading dialog and a LoginPresenter on a
 * LoginActivity. The presenter is built from the module, a cached LoginView and an RxBus fetched
 * from the parent on each get. With DaggerAppComponent as the parent, every child built from that
 * parent therefore sees the same bus. The dialog, view and presenter are DoubleCheck-wrapped, so
 * each is created once per component. build needs both the module and the parent.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.injection.LoginActivityLoadingDialogFragmentFactory;
import com.elterel.sheducloud.app.injection.LoginActivityModuleProvideFactory;
import com.elterel.sheducloud.app.injection.LoginActivityModule;
import com.elterel.sheducloud.app.injection.LoginActivityModuleProvideViewFactory;
import com.elterel.sheducloud.presenter.LoginPresenter;
import com.elterel.sheducloud.ui.activity.LoginActivity;
import com.elterel.sheducloud.ui.activity.LoginActivity_MembersInjector;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;
import com.elterel.sheducloud.util.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Graph for one LoginActivity. The dialog, view and presenter come from the LoginActivityModule;
 * the RxBus comes from the parent AppComponent.
 */
public final class DaggerLoginActivityComponent implements LoginActivityInjector {
    /**
     * Not cached in this component. See the forwarding Factory in initialize.
     */
    private Provider<RxBus> rxBusProvider;
    private Provider<LoadingDialogFragment> loadingDialogProvider;
    /**
     * Supplies the LoginView that the presenter factory receives.
     */
    private Provider<LoginPresenter.LoginView> loginPresenterProvider;
    /**
     * The cached presenter that the activity receives.
     */
    private Provider<LoginPresenter> loginPresenter;
    private MembersInjector<LoginActivity> loginInjector;

    private DaggerLoginActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * loginPresenterProvider and rxBusProvider must both be assigned before loginPresenter,
     * since create receives their current values.
     */
    private void initialize(final Builder builder) {
        this.loadingDialogProvider =
                DoubleCheck.provider(
                        LoginActivityLoadingDialogFragmentFactory.create(
                                builder.loginActivityModule));
        this.loginPresenterProvider =
                DoubleCheck.provider(
                        LoginActivityModuleProvideViewFactory.create(
                                builder.loginActivityModule));
        // Takes the RxBus from the parent component
        this.rxBusProvider =
                new Factory<RxBus>() {
                    // Captured when initialize runs, so a parent set on the builder afterwards
                    // does not reach this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RxBus get() {
                        // Asked anew on each get. With DaggerAppComponent as the parent, the
                        // result is always its one cached bus.
                        RxBus provided = appComponent.getRxBus();
                        // A null bus becomes an immediate NullPointerException before it can reach
                        // the presenter.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.loginPresenter =
                DoubleCheck.provider(
                        LoginActivityModuleProvideFactory.create(
                                builder.loginActivityModule, loginPresenterProvider, rxBusProvider));
        // noOp adds nothing. The dialog and presenter providers fill the activity.
        this.loginInjector =
                LoginActivity_MembersInjector.create(
                        MembersInjectors.noOp(), loadingDialogProvider, loginPresenter);
    }

    @Override
    public void inject(LoginActivity activity) {
        // Each call reuses the cached dialog and presenter.
        loginInjector.injectMembers(activity);
    }

    public static final class Builder {
        private LoginActivityModule loginActivityModule;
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
         * Null throws at once. A value that is never set fails in build.
         */
        public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
            if (loginActivityModule == null) {
                throw new NullPointerException("loginActivityModule");
            }
            this.loginActivityModule = loginActivityModule;
            return this;
        }

        /**
         * The module is checked before appComponent, so only the first missing value is reported.
         */
        public LoginActivityInjector build() {
            if (loginActivityModule == null) {
                throw new IllegalStateException("loginActivityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerLoginActivityComponent(this);
        }
    }
}
