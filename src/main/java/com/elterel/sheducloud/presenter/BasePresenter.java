/*
 * Base class for presenters. Construction sets up the application reference, a fresh
 * CompositeSubscription and the injected services before any subclass constructor body runs, so
 * subclasses can add subscriptions and read prefs right away.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.app.ApiService;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.request.PrefsStore;
import com.google.gson.Gson;

/**
 * 功能 作为所有Presenter类的基类
 */
public abstract class BasePresenter {

    public EduCloudApplication app;
    public PrefsStore prefs;
    public ApiService apiService;
    public Gson gson;
    public rx.subscriptions.CompositeSubscription subscriptions;

    public BasePresenter() {
        app = EduCloudApplication.getInstance();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Injection fills prefs, apiService and gson; app is set directly above.
        EduCloudApplication.getInstance().getAppComponent().injectPresenter(this);
    }

    public void unsubscribe(){
        // Unsubscribes only when something was added; once unsubscribed, the composite cancels any
        // later add at once.
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }
}
