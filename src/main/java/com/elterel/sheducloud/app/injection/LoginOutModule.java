package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.LoginOutPresenter;
import com.elterel.sheducloud.util.RxBus;

public class LoginOutModule {
    private LoginOutPresenter.LoginOutView builder;

    public LoginOutModule(LoginOutPresenter.LoginOutView builder){
        this.builder = builder;
    }

    LoginOutPresenter.LoginOutView provideBuilder(){return builder;}

    LoginOutPresenter createPresenter(LoginOutPresenter.LoginOutView builder, RxBus bus){
        return new LoginOutPresenter(builder,bus);
    }
}
