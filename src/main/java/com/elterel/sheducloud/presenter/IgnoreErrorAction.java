/*
 * A single shared handler that casts its input to Throwable and passes it to
 * ContactPresenter.ignoreLoadError, whose body is empty.
 */
package com.elterel.sheducloud.presenter;

final class IgnoreErrorAction implements rx.functions.Action1 {
    private static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    private IgnoreErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ContactPresenter.ignoreLoadError((Throwable) o);
    }
}
