/*
 * Declares the one method that fills a ContactsActivity's injected fields.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.ui.activity.ContactsActivity;

public interface ContactsActivityComponent {
    void injectContactsActivity(ContactsActivity activity);
}
