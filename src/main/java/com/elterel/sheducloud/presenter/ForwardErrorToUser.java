package com.elterel.sheducloud.presenter;

final class ForwardErrorToUser implements rx.b.b {
    private static final ForwardErrorToUser INSTANCE = new ForwardErrorToUser();

    private ForwardErrorToUser() {
    }

    public static rx.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Stateless, so one shared instance forwards every Throwable to the static handler.
        ContactPresenter.onStringLoadError((Throwable) o);
    }
}
