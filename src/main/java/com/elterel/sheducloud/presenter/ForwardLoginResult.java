package com.elterel.sheducloud.presenter;

final class ForwardLoginResult implements rx.b.b {
    private final LoginOutPresenter owner;

    private ForwardLoginResult(LoginOutPresenter owner) {
        this.owner = owner;
    }

    public static rx.b.b create(LoginOutPresenter owner) {
        return new ForwardLoginResult(owner);
    }

    @Override
    public void call(Object o) {
        // Each change-password reply goes to onLoginOutResult; a value that is not a String throws
        // ClassCastException.
        owner.onLoginOutResult((String)o);
    }
}
