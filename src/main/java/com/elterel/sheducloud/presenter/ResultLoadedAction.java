/*
 * Passes each String result to ContactPresenter.onResultLoaded as an Rx Action1 bound to one
 * presenter; an input that is not a String fails the cast.
 */
package com.elterel.sheducloud.presenter;

final class ResultLoadedAction implements rx.functions.Action1 {
    private final ContactPresenter owner;

    private ResultLoadedAction(ContactPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(ContactPresenter owner) {
        return new ResultLoadedAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.onResultLoaded((String) o);
    }
}
