/*
 * Fills the injectable fields of EduCloudApplication. It first runs the injector for the
 * Application supertype, then takes one value from each provider for preferences, gson and
 * apiService. create() is a static factory that calls the constructor.
 */
package com.elterel.sheducloud.app;

import android.app.Application;

import com.elterel.sheducloud.request.PrefsStore;
import com.google.gson.Gson;

public final class EduCloudApplicationInjector implements dagger.MembersInjector<EduCloudApplication> {

    private final dagger.MembersInjector<Application> applicationProvider;
    private final javax.inject.Provider<PrefsStore> preferencesProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<ApiService> apiServiceProvider;

    public EduCloudApplicationInjector(dagger.MembersInjector<Application> applicationProvider,
                                       javax.inject.Provider<PrefsStore> preferencesProvider, javax.inject.Provider<Gson> gsonProvider,
                                       javax.inject.Provider<ApiService> apiServiceProvider) {
        // Checked only when Java assertions are enabled. Otherwise a null provider fails later,
        // inside injectFields.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static dagger.MembersInjector<EduCloudApplication> create(
            dagger.MembersInjector<Application> applicationProvider,
            javax.inject.Provider<PrefsStore> preferencesProvider, javax.inject.Provider<Gson> gsonProvider,
            javax.inject.Provider<ApiService> apiServiceProvider) {
        return new EduCloudApplicationInjector(applicationProvider, preferencesProvider, gsonProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(EduCloudApplication instance) {
        injectFields(instance);
    }

    /**
     * Throws on a null target before touching any provider. Supertype members are injected before
     * this class's fields.
     */
    public void injectFields(EduCloudApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        applicationProvider.injectMembers(instance);
        // Each get() call happens on every injection; whether it returns a shared instance depends
        // on the provider's binding.
        instance.preferences = preferencesProvider.get();
        instance.gson = gsonProvider.get();
        instance.apiService = apiServiceProvider.get();
    }


}
