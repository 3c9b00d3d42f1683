/*
 * Stores the HomeView passed in and exposes it through provideView. createPresenter pairs whatever
 * view and RxBus it is given into a new HomePresenter.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.HomePresenter;
import com.elterel.sheducloud.util.RxBus;

public class HomeModule {
    private HomePresenter.HomeView view;

    public HomeModule(HomePresenter.HomeView view){
        this.view = view;
    }

    HomePresenter.HomeView provideView(){return view;}

    HomePresenter createPresenter(HomePresenter.HomeView view,RxBus bus){
        return new HomePresenter(view,bus);
    }
}
