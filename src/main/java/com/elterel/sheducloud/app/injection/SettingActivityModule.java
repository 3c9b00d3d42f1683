package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PersonalInfoPresenter;
import com.elterel.sheducloud.util.RxBus;

public class SettingActivityModule {
    private PersonalInfoPresenter.PersonalInfoView builder;

    public SettingActivityModule(PersonalInfoPresenter.PersonalInfoView builder){
        this.builder = builder;
    }

    PersonalInfoPresenter.PersonalInfoView provideBuilder(){return builder;}

    PersonalInfoPresenter createPresenter(PersonalInfoPresenter.PersonalInfoView builder, RxBus bus){
        return new PersonalInfoPresenter(builder,bus);
    }
}
