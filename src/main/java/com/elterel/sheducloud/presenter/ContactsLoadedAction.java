/*
 * Takes the parsed contact list and passes it to its owner's onContactsLoaded. A non-List input
 * fails the cast; the list's element type is not checked here.
 */
package com.elterel.sheducloud.presenter;

import java.util.List;

final class ContactsLoadedAction implements rx.functions.Action1 {
    private final ContactPresenter owner;

    private ContactsLoadedAction(ContactPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(ContactPresenter owner) {
        return new ContactsLoadedAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.onContactsLoaded((List) o);
    }
}
