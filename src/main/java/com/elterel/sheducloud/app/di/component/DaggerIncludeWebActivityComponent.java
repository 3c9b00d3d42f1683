/*
 * Produces an IncludeWebActivityInjector that sets a BackKeyPresenter on an IncludeWebActivity.
 * The presenter factory receives the module and a cached BackKeyView provider. Both providers are
 * DoubleCheck-wrapped, so one component creates one view and one presenter however often inject is
 * called. Callers set the module and a parent component through the builder's setters, then call
 * build.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.injection.IncludeWebPresenterFactory;
import com.elterel.sheducloud.app.injection.IncludeWebModule;
import com.elterel.sheducloud.app.injection.IncludeWebViewFactory;
import com.elterel.sheducloud.presenter.BackKeyPresenter;
import com.elterel.sheducloud.ui.activity.IncludeWebActivity;
import com.elterel.sheducloud.ui.activity.IncludeWebActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Graph for one IncludeWebActivity. Both the back-key view and its presenter come from the
 * IncludeWebModule.
 */
public final class DaggerIncludeWebActivityComponent implements IncludeWebActivityInjector {
    /**
     * Supplies the BackKeyView passed to the presenter factory.
     */
    private Provider<BackKeyPresenter.BackKeyView> includeWebPresenterProvider;
    /**
     * The cached presenter, created on its first get and reused after that.
     */
    private Provider<BackKeyPresenter> includeWebPresenter;
    private MembersInjector<IncludeWebActivity> includeWebInjector;

    private DaggerIncludeWebActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The view provider must be assigned first, because IncludeWebPresenterFactory.create receives
     * its current value and would otherwise get null.
     */
    private void initialize(final Builder builder) {
        this.includeWebPresenterProvider =
                DoubleCheck.provider(IncludeWebViewFactory.create(builder.includeWebModule));
        this.includeWebPresenter =
                DoubleCheck.provider(
                        IncludeWebPresenterFactory.create(
                                builder.includeWebModule, includeWebPresenterProvider));
        // Only the presenter is injected. noOp contributes nothing.
        this.includeWebInjector =
                IncludeWebActivity_MembersInjector.create(
                        MembersInjectors.noOp(), includeWebPresenter);
    }

    @Override
    public void inject(IncludeWebActivity activity) {
        // Repeated calls set the same cached presenter.
        includeWebInjector.injectMembers(activity);
    }

    public static final class Builder {
        private IncludeWebModule includeWebModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null throws NullPointerException here. If this is never called, build throws
         * IllegalStateException.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Null is rejected at once. build checks this value first.
         */
        public Builder setIncludeWebModule(IncludeWebModule includeWebModule) {
            if (includeWebModule == null) {
                throw new NullPointerException("includeWebModule");
            }
            this.includeWebModule = includeWebModule;
            return this;
        }

        /**
         * The module is checked before appComponent, so with neither set only the module error
         * appears.
         */
        public IncludeWebActivityInjector build() {
            if (includeWebModule == null) {
                throw new IllegalStateException("includeWebModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerIncludeWebActivityComponent(this);
        }
    }
}
