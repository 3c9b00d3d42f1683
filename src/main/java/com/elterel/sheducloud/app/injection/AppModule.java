/*
 * Supplies application-wide objects: the application itself, a Retrofit client, the ApiService
 * built from it, a PrefsStore, a Gson and an RxBus. provideRetrofit, providePrefsStore and
 * provideGson construct a new object on every call, so any sharing of one instance has to come
 * from the caller.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.app.ApiService;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.converter.StringConverterFactory;
import com.elterel.sheducloud.request.PrefsStore;
import com.elterel.sheducloud.util.RxBus;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class AppModule {
    private EduCloudApplication application;

    public AppModule(final EduCloudApplication application){
        this.application = application;
    }

    EduCloudApplication provideApplication(){
        return application;
    }

    ApiService provideApiService(Retrofit retrofit){
        return retrofit.create(ApiService.class);
    }

    /**
     * Builds the store from the application's context, not from any Activity, together with the
     * fixed name "user".
     */
    PrefsStore providePrefsStore(EduCloudApplication application){
        return new PrefsStore(application.getApplicationContext(),"user");
    }

    /**
     * Retrofit consults converter factories in the order they are added, so StringConverterFactory
     * gets the first chance at each type and Gson handles what it declines. The RxJava call
     * adapter lets ApiService methods return Observables.
     */
    Retrofit provideRetrofit(){
        return new Retrofit.Builder()
                .baseUrl("http://service.example/")
                .client(new OkHttpClient())
                .addConverterFactory(StringConverterFactory.getInstance())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    Gson provideGson(){
        return new Gson();
    }

    RxBus provideRxBus(){
        return RxBus.getInstance();
    }
}
