/*
 * Delivers each String reply of a password update to LoginOutPresenter.onPasswordUpdated as an Rx
 * Action1 bound to one presenter; any other input type fails the cast.
 */
package com.elterel.sheducloud.presenter;

final class PasswordUpdatedAction implements rx.functions.Action1 {
    private final LoginOutPresenter owner;

    private PasswordUpdatedAction(LoginOutPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(LoginOutPresenter owner) {
        return new PasswordUpdatedAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.onPasswordUpdated((String)o);
    }
}
