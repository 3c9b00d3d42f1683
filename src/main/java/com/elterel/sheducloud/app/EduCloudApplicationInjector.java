package com.elterel.sheducloud.app;

import android.app.Application;

import com.elterel.sheducloud.request.PrefsStore;
import com.google.gson.Gson;

/**
 * Sets EduCloudApplication's package-private fields, which is why it must stay in the same
 * package.
 */
public final class EduCloudApplicationInjector implements dagger.a_2<EduCloudApplication> {

    private final dagger.a_2<Application> applicationProvider;
    private final a.a.a_2<PrefsStore> preferencesProvider;
    private final a.a.a_2<Gson> gsonProvider;
    private final a.a.a_2<ApiService> apiServiceProvider;

    public EduCloudApplicationInjector(dagger.a_2<Application> applicationProvider,
                                       a.a.a_2<PrefsStore> preferencesProvider, a.a.a_2<Gson> gsonProvider,
                                       a.a.a_2<ApiService> apiServiceProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later, at injection time.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static dagger.a_2<EduCloudApplication> create(
            dagger.a_2<Application> applicationProvider,
            a.a.a_2<PrefsStore> preferencesProvider, a.a.a_2<Gson> gsonProvider,
            a.a.a_2<ApiService> apiServiceProvider) {
        return new EduCloudApplicationInjector(applicationProvider, preferencesProvider, gsonProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(EduCloudApplication instance) {
        injectFields(instance);
    }

    public void injectFields(EduCloudApplication instance) {
        // Checked explicitly so the failure names the null instance rather than surfacing inside a
        // provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // applicationProvider runs first. Then each field takes a fresh get() on every call.
        applicationProvider.injectMembers(instance);
        instance.preferences = preferencesProvider.get();
        instance.gson = gsonProvider.get();
        instance.apiService = apiServiceProvider.get();
    }


}
