/*
 * Holds the mobile number sent, so onPhoneSaved receives both the number and the server reply. The
 * number is stored under "phone" only when the reply is exactly "True".
 */
package com.elterel.sheducloud.presenter;

final class PhoneSaveAction implements rx.functions.Action1
{
    private final PersonalInfoPresenter presenter;
    private final String value;

    private PhoneSaveAction(PersonalInfoPresenter presenter, String value)
    {
        this.presenter = presenter;
        this.value = value;
    }

    public static rx.functions.Action1 create(PersonalInfoPresenter presenter, String value)
    {
        return new PhoneSaveAction(presenter, value);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onPhoneSaved(value, (String) o);
    }
}
