package com.elterel.sheducloud.presenter;

//异常
final class ForwardLoginError implements rx.functions.Action1 {
    private final LoginOutPresenter owner;

    private ForwardLoginError(LoginOutPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(LoginOutPresenter owner) {
        return new ForwardLoginError(owner);
    }

    @Override
    public void call(Object o) {
        // Each Throwable goes to onLoginOutError, which shows the failure view.
        owner.onLoginOutError((Throwable) o);
    }
}
