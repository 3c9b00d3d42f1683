package com.elterel.sheducloud.presenter;

//异常
final class ForwardLoginError implements rx.b.b {
    private final LoginOutPresenter owner;

    private ForwardLoginError(LoginOutPresenter owner) {
        this.owner = owner;
    }

    public static rx.b.b create(LoginOutPresenter owner) {
        return new ForwardLoginError(owner);
    }

    @Override
    public void call(Object o) {
        // Each Throwable goes to onLoginOutError, which shows the failure view.
        owner.onLoginOutError((Throwable) o);
    }
}
