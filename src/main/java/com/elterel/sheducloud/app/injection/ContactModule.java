/*
 * Keeps the ContactView given at construction and builds ContactPresenter objects from a view and
 * an RxBus. createPresenter uses its arguments, not the stored field, which only provideView
 * exposes.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.ContactPresenter;
import com.elterel.sheducloud.util.RxBus;

public class ContactModule {
    private ContactPresenter.ContactView view;

    public ContactModule(ContactPresenter.ContactView view){
        this.view = view;
    }

    ContactPresenter.ContactView provideView(){return view;}

    ContactPresenter createPresenter(ContactPresenter.ContactView view, RxBus bus){
        return new ContactPresenter(view,bus);
    }
}
