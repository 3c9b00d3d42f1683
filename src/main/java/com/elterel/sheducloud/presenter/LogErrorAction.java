package com.elterel.sheducloud.presenter;

final class LogErrorAction implements rx.b.b {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static rx.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Stateless, so one shared instance forwards every Throwable to onLoadContactsError.
        ContactPresenter.onLoadContactsError((Throwable) o);
    }
}
