/*
 * Holds a PersonalInfoView for provideView and creates PersonalInfoPresenter objects from the view
 * and RxBus passed to createPresenter. The stored view reaches a presenter only when the caller
 * passes what provideView returned.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PersonalInfoPresenter;
import com.elterel.sheducloud.util.RxBus;

public class SettingActivityModule {
    private PersonalInfoPresenter.PersonalInfoView view;

    public SettingActivityModule(PersonalInfoPresenter.PersonalInfoView view){
        this.view = view;
    }

    PersonalInfoPresenter.PersonalInfoView provideView(){return view;}

    PersonalInfoPresenter createPresenter(PersonalInfoPresenter.PersonalInfoView view, RxBus bus){
        return new PersonalInfoPresenter(view,bus);
    }
}
