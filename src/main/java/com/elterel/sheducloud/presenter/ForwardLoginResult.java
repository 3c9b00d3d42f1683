package com.elterel.sheducloud.presenter;

final class ForwardLoginResult implements rx.functions.Action1 {
    private final LoginOutPresenter owner;

    private ForwardLoginResult(LoginOutPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(LoginOutPresenter owner) {
        return new ForwardLoginResult(owner);
    }

    @Override
    public void call(Object o) {
        // Each change-password reply goes to onLoginOutResult; a value that is not a String throws
        // ClassCastException.
        owner.onLoginOutResult((String)o);
    }
}
