/*
 * Fills the injected fields of a BasePresenter from three javax.inject providers. The providers
 * are set once when the injector is built. Each injectFields call pulls a fresh value from each
 * provider in turn, for prefs, gson and apiService, and stores it on the instance.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.app.ApiService;
import com.elterel.sheducloud.request.PrefsStore;
import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Fills the prefs, gson and apiService fields of a BasePresenter from the three providers.
 */
public final class BasePresenter_MembersInjector implements MembersInjector
{
    private final javax.inject.Provider<PrefsStore> cacheProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<ApiService> appProvider;

    public BasePresenter_MembersInjector(javax.inject.Provider<PrefsStore> cacheProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ApiService> appProvider)
    {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, at the first get().
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public static MembersInjector<BasePresenter> create(javax.inject.Provider<PrefsStore> cacheProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ApiService> appProvider)
    {
        return new BasePresenter_MembersInjector(cacheProvider, gsonProvider, appProvider);
    }

    /**
     * Rejects a null target before any provider is called, so no provider's get() runs for it.
     */
    public void injectFields(BasePresenter instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.prefs = cacheProvider.get();
        instance.gson = gsonProvider.get();
        instance.apiService = appProvider.get();
    }

    @Override
    public void injectMembers(Object instance)
    {
        // The raw interface passes Object, so anything that is not a BasePresenter throws
        // ClassCastException here.
        injectFields((BasePresenter) instance);
    }
}
