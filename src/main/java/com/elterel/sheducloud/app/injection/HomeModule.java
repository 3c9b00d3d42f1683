package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.HomePresenter;
import com.elterel.sheducloud.util.RxBus;

public class HomeModule {
    private HomePresenter.HomeView builder;

    public HomeModule(HomePresenter.HomeView builder){
        this.builder = builder;
    }

    HomePresenter.HomeView provideBuilder(){return builder;}

    HomePresenter createPresenter(HomePresenter.HomeView builder,RxBus bus){
        return new HomePresenter(builder,bus);
    }
}
