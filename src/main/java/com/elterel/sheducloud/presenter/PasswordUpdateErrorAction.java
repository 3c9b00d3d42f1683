/*
 * Forwards each error from a password-update stream to LoginOutPresenter.onPasswordUpdateError as
 * an Rx Action1 bound to one presenter; an input that is not a Throwable fails the cast.
 */
package com.elterel.sheducloud.presenter;

//异常
final class PasswordUpdateErrorAction implements rx.functions.Action1 {
    private final LoginOutPresenter owner;

    private PasswordUpdateErrorAction(LoginOutPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(LoginOutPresenter owner) {
        return new PasswordUpdateErrorAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.onPasswordUpdateError((Throwable) o);
    }
}
