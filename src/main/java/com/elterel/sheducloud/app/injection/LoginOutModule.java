/*
 * Holds one LoginOutView for provideView and creates a new LoginOutPresenter from the view and
 * RxBus passed to createPresenter, which need not be the stored view.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.LoginOutPresenter;
import com.elterel.sheducloud.util.RxBus;

public class LoginOutModule {
    private LoginOutPresenter.LoginOutView view;

    public LoginOutModule(LoginOutPresenter.LoginOutView view){
        this.view = view;
    }

    LoginOutPresenter.LoginOutView provideView(){return view;}

    LoginOutPresenter createPresenter(LoginOutPresenter.LoginOutView view, RxBus bus){
        return new LoginOutPresenter(view,bus);
    }
}
