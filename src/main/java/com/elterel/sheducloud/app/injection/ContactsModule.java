package com.elterel.sheducloud.app.injection;

import android.app.Activity;

import com.elterel.sheducloud.presenter.ListPresenter;
import com.elterel.sheducloud.ui.adapter.ContactsAdapter;

/**
 * Supplies the ListView2 given at construction, a ListPresenter over it, and a new ContactsAdapter
 * per call.
 */
public class ContactsModule {

    private ListPresenter.ListView2 view;

    public ContactsModule(ListPresenter.ListView2 view) {
        this.view = view;
    }

    ListPresenter.ListView2 getView() {
        return view;
    }

    ContactsAdapter createAdapter(Activity activity) {
        return new ContactsAdapter(activity);
    }

    ListPresenter createPresenter(ListPresenter.ListView2 view) {
        return new ListPresenter(view);
    }

}
