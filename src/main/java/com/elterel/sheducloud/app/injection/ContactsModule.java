package com.elterel.sheducloud.app.injection;

import android.app.Activity;

import com.elterel.sheducloud.presenter.ListPresenter;
import com.elterel.sheducloud.ui.adapter.ContactsAdapter;

/**
 * Supplies the ContactListView given at construction, a ListPresenter over it, and a new ContactsAdapter
 * per call.
 */
public class ContactsModule {

    private ListPresenter.ContactListView view;

    public ContactsModule(ListPresenter.ContactListView view) {
        this.view = view;
    }

    ListPresenter.ContactListView getView() {
        return view;
    }

    ContactsAdapter createAdapter(Activity activity) {
        return new ContactsAdapter(activity);
    }

    ListPresenter createPresenter(ListPresenter.ContactListView view) {
        return new ListPresenter(view);
    }

}
