package com.elterel.sheducloud.presenter;

/**
 * Keeps the email sent so the success handler receives it together with the server reply.
 */
final class EmailSaveAction implements rx.functions.Action1
{
    private final PersonalInfoPresenter presenter;
    private final String value;

    private EmailSaveAction(PersonalInfoPresenter presenter, String value)
    {
        this.presenter = presenter;
        this.value = value;
    }

    public static rx.functions.Action1 create(PersonalInfoPresenter presenter, String value)
    {
        return new EmailSaveAction(presenter, value);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onEmailSaved(value, (String) o);
    }
}
