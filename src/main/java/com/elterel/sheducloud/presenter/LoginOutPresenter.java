/*
 * Handles the account screen: it listens on the RxBus for login events to refresh the name and
 * photo shown, sends password changes and logs out. A successful password change leads straight to
 * logout, which clears saved preferences and the shared module list and posts LoginEvent(false) on
 * the same bus.
 */
package com.elterel.sheducloud.presenter;

import android.text.TextUtils;

import com.elterel.sheducloud.bean.EventBean.LoginEvent;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.RxBus;
import com.elterel.sheducloud.util.XmlBodyUtils;

import rx.schedulers.Schedulers;

public class LoginOutPresenter extends BasePresenter {

    private RxBus rxBus;
    private LoginOutView view;

    public LoginOutPresenter(LoginOutView view, RxBus rxBus) {
        this.view = view;
        this.rxBus = rxBus;
        // The bus subscription joins subscriptions, so unsubscribe also stops event delivery.
        subscriptions.add(rxBus.getObservable().subscribe(ForwardEventToLoginOut.create(this)));
    }

    public interface LoginOutView {
        void fillPhoto(String photoPath);

        void fillName(String name);

        void showLoginOutFailView();

        void hideUpdatePwdDialog();
    }

    void onBusEvent(Object event) {
        if (event instanceof LoginEvent) {
            loadUserInfo();
        }
    }

    void onPasswordUpdated(String update) {
        // Only the exact, case-sensitive "True" logs out; null, "true" or any other reply shows
        // the failure view.
        if ("True".equals(update)) {
            logout();
        } else {
            view.showLoginOutFailView();
        }
    }

    void onPasswordUpdateError(Throwable throwable) {
        view.showLoginOutFailView();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        view = null;
    }

    public void updatePassword(String oldPwd, String newPwd) {
        subscriptions.add(apiService.postWebappApi(XmlBodyUtils.createXmlBody(RequestBuilder
                .buildChangePasswordRequest(prefs.getString("schid"), prefs.getString("id"), oldPwd, newPwd)))
                .subscribeOn(Schedulers.io())
                .map(PasswordReplyFunc.getInstance())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(PasswordUpdatedAction.create(this), PasswordUpdateErrorAction.create(this)));
    }

    public void loadUserInfo() {
        if (app.isLoggedIn()) {
            if (!TextUtils.isEmpty(prefs.getString("name"))) {
                view.fillName(prefs.getString("name"));
            }
            // Every "../.." is removed, so "../../upload/a.jpg" becomes "/upload/a.jpg".
            view.fillPhoto(prefs.getString("photo").replace("../..",""));
        }
    }

    public void logout() {
        try {
            // The steps run in order and stop at the first exception; earlier steps stay done, and
            // the failure view is shown instead of the dialog being hidden.
            prefs.clear();
            CommonData.plugs.clear();
            rxBus.post(new LoginEvent(false));
            view.hideUpdatePwdDialog();
        } catch (Exception e) {
            e.printStackTrace();
            view.showLoginOutFailView();
        }
    }
}
