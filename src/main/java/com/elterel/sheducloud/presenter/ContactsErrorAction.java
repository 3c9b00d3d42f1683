/*
 * A single shared, stateless handler that casts the error to Throwable and passes it to
 * ContactPresenter.onLoadContactsError, which logs it.
 */
package com.elterel.sheducloud.presenter;

final class ContactsErrorAction implements rx.functions.Action1 {
    private static final ContactsErrorAction INSTANCE = new ContactsErrorAction();

    private ContactsErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ContactPresenter.onLoadContactsError((Throwable) o);
    }
}
