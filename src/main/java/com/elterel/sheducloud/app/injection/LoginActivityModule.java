/*
 * Supplies the LoginView given at construction, a new LoginPresenter built from a view and an
 * RxBus on each call, and a new LoadingDialogFragment on each call.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.LoginPresenter;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;
import com.elterel.sheducloud.util.RxBus;

public class LoginActivityModule {

    /**
     * Stored as given, null included.
     */
    private LoginPresenter.LoginView view;

    public LoginActivityModule(LoginPresenter.LoginView view) {
        this.view = view;
    }

    LoginPresenter.LoginView getView() {
        return view;
    }

    LoginPresenter createPresenter(LoginPresenter.LoginView view, RxBus bus) {
        return new LoginPresenter(view, bus);
    }

    LoadingDialogFragment provideLoadingDialog() {
        return new LoadingDialogFragment();
    }

}
