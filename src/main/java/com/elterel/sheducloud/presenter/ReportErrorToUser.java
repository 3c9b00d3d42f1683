package com.elterel.sheducloud.presenter;

final class ReportErrorToUser implements rx.functions.Action1 {
    private static final ReportErrorToUser INSTANCE = new ReportErrorToUser();

    private ReportErrorToUser() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Stateless, so one shared instance passes every Throwable to
        // ContactPresenter.ignoreLoadError.
        ContactPresenter.ignoreLoadError((Throwable) o);
    }
}
