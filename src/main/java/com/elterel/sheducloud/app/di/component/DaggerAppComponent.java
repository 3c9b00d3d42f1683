/*
 * Builds the application-wide graph from one AppModule and exposes it three ways: injecting the
 * application, injecting presenters, and handing the shared RxBus to child components. Every
 * provider is wrapped in DoubleCheck, so within one DaggerAppComponent each dependency is created
 * on its first request and the same instance is returned afterwards. The preference store is built
 * from the application provider, and the API service from the Retrofit provider. Both members
 * injectors reuse the store, Gson and API providers, so the application and every presenter
 * injected by one component see the same instances. Callers go through builder(), setApiModule and
 * build.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.ApiService;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.EduCloudApplicationInjector;
import com.elterel.sheducloud.app.injection.PrefsStoreFactory;
import com.elterel.sheducloud.app.injection.AppModule;
import com.elterel.sheducloud.app.injection.AppModuleProvideApiFactory;
import com.elterel.sheducloud.app.injection.AppModuleProvideGsonFactory;
import com.elterel.sheducloud.app.injection.RxBusFactory;
import com.elterel.sheducloud.app.injection.EduCloudApplicationFactory;
import com.elterel.sheducloud.app.injection.RetrofitFactory;
import com.elterel.sheducloud.presenter.BasePresenter;
import com.elterel.sheducloud.presenter.BasePresenter_MembersInjector;
import com.elterel.sheducloud.request.PrefsStore;
import com.elterel.sheducloud.util.RxBus;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Cached per component. Every child's forwarding Factory ends up here through getRxBus.
     */
    private Provider<RxBus> rxBusProvider;

    private Provider<EduCloudApplication> applicationProvider;

    private MembersInjector<EduCloudApplication> applicationInjector;

    private Provider<PrefsStore> prefsStoreProvider;

    private Provider<Gson> gsonProvider;

    private Provider<retrofit2.Retrofit> retrofitProvider;

    /**
     * Built from retrofitProvider, so the API service is tied to the component's single cached
     * Retrofit instance.
     */
    private Provider<ApiService> appServiceProvider;

    private MembersInjector<BasePresenter> presenterInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked that the
     * module is set.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: create receives each field's current value. applicationProvider must be
     * assigned before prefsStoreProvider, and retrofitProvider before appServiceProvider, or those
     * factories would receive null.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider =
                DoubleCheck.provider(
                        EduCloudApplicationFactory.create(
                                builder.appModule));
        this.prefsStoreProvider =
                DoubleCheck.provider(
                        PrefsStoreFactory.create(
                                builder.appModule, this.applicationProvider));
        this.gsonProvider =
                DoubleCheck.provider(AppModuleProvideGsonFactory.create(builder.appModule));
        this.retrofitProvider =
                DoubleCheck.provider(RetrofitFactory.create(builder.appModule));
        this.appServiceProvider =
                DoubleCheck.provider(
                        AppModuleProvideApiFactory.create(
                                builder.appModule, this.retrofitProvider));
        // MembersInjectors.noOp() is passed in the first slot and injects nothing. Only the store,
        // Gson and API providers that follow supply values to the application.
        this.applicationInjector =
                EduCloudApplicationInjector.create(
                        MembersInjectors.noOp(),
                        prefsStoreProvider,
                        gsonProvider,
                        appServiceProvider);
        // Takes the same three provider objects as applicationInjector, so a presenter receives
        // the very instances the application received.
        this.presenterInjector = BasePresenter_MembersInjector.create(prefsStoreProvider, gsonProvider, appServiceProvider);
        // This is the provider getRxBus reads. Child components call it each time they need
        // an RxBus.
        this.rxBusProvider =
                DoubleCheck.provider(
                        RxBusFactory.create(
                                builder.appModule));
    }

    @Override
    public RxBus getRxBus() {
        // Returns one instance for the component's lifetime: the first call creates it through
        // RxBusFactory, and DoubleCheck hands back the cached bus after that.
        return rxBusProvider.get();
    }

    @Override
    public void injectApplication(EduCloudApplication EduCloudApplication) {
        // Each call sets the fields again from the cached providers, so injecting twice assigns
        // the same instances.
        applicationInjector.injectMembers(EduCloudApplication);
    }

    @Override
    public void injectPresenter(BasePresenter presenter) {
        // Any number of presenters can be injected; they all share the component's cached store,
        // Gson and API service.
        this.presenterInjector.injectMembers(presenter);
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException instead of building a graph whose factories would
         * receive a null module.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("apiModule must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, so an IllegalStateException from build
         * means this setter was never called.
         */
        public Builder setApiModule(AppModule apiModule) {
            if (apiModule == null) {
                throw new NullPointerException("apiModule");
            }
            this.appModule = apiModule;
            return this;
        }
    }
}
