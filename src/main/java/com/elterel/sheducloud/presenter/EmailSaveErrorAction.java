/*
 * Rx one-argument action bound to one PersonalInfoPresenter. Each call casts the value to
 * Throwable and passes it to the presenter's onEmailSaveError, which fits it to an error callback.
 */
package com.elterel.sheducloud.presenter;

final class EmailSaveErrorAction implements rx.functions.Action1
{
    private final PersonalInfoPresenter presenter;

    private EmailSaveErrorAction(PersonalInfoPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PersonalInfoPresenter presenter)
    {
        return new EmailSaveErrorAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        // A non-null argument that is not a Throwable fails here with ClassCastException.
        presenter.onEmailSaveError((Throwable) o);
    }
}
