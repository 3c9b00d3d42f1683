package com.elterel.sheducloud.presenter;

final class LogErrorAction implements rx.functions.Action1 {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Stateless, so one shared instance forwards every Throwable to onLoadContactsError.
        ContactPresenter.onLoadContactsError((Throwable) o);
    }
}
