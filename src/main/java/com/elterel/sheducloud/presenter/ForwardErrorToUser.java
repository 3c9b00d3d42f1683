package com.elterel.sheducloud.presenter;

final class ForwardErrorToUser implements rx.functions.Action1 {
    private static final ForwardErrorToUser INSTANCE = new ForwardErrorToUser();

    private ForwardErrorToUser() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Stateless, so one shared instance forwards every Throwable to the static handler.
        ContactPresenter.onStringLoadError((Throwable) o);
    }
}
