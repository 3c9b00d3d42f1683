package com.elterel.sheducloud.presenter;

final class ForwardStringToUser implements rx.functions.Action1 {
    private final ContactPresenter owner;

    private ForwardStringToUser(ContactPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(ContactPresenter owner) {
        return new ForwardStringToUser(owner);
    }

    @Override
    public void call(Object o) {
        // Forwards each value to owner.onStringLoaded; a value that is not a String throws
        // ClassCastException.
        owner.onStringLoaded((String) o);
    }
}
