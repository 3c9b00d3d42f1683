/*
 * Maps the contacts reply to a list of ContactsGroupBean through the owner's gson-based
 * parseContactGroups. A non-String input fails the cast.
 */
package com.elterel.sheducloud.presenter;

final class ParseContactsFunc implements rx.functions.Func1 {
    private final ContactPresenter owner;

    private ParseContactsFunc(ContactPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Func1 create(ContactPresenter owner) {
        return new ParseContactsFunc(owner);
    }

    @Override
    public Object call(Object o) {
        return owner.parseContactGroups((String) o);
    }
}
