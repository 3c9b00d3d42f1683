package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.ContactPresenter;
import com.elterel.sheducloud.util.RxBus;

public class ContactModule {
    private ContactPresenter.ContactView builder;

    public ContactModule(ContactPresenter.ContactView builder){
        this.builder = builder;
    }

    ContactPresenter.ContactView provideBuilder(){return builder;}

    ContactPresenter createPresenter(ContactPresenter.ContactView builder, RxBus bus){
        return new ContactPresenter(builder,bus);
    }
}
