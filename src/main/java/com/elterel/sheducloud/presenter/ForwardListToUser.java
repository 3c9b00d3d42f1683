package com.elterel.sheducloud.presenter;

import java.util.List;

final class ForwardListToUser implements rx.functions.Action1 {
    private final ContactPresenter owner;

    private ForwardListToUser(ContactPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(ContactPresenter owner) {
        return new ForwardListToUser(owner);
    }

    @Override
    public void call(Object o) {
        // Forwards each value to owner.onListLoaded; a value that is not a List throws
        // ClassCastException.
        owner.onListLoaded((List) o);
    }
}
