package com.elterel.sheducloud.presenter;

/**
 * Keeps the sex value sent so the success handler receives it together with the server reply.
 */
final class SexSaveAction implements rx.functions.Action1
{
    private final PersonalInfoPresenter presenter;
    private final String value;

    private SexSaveAction(PersonalInfoPresenter presenter, String value)
    {
        this.presenter = presenter;
        this.value = value;
    }

    public static rx.functions.Action1 create(PersonalInfoPresenter presenter, String value)
    {
        return new SexSaveAction(presenter, value);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onSexSaved(value, (String) o);
    }
}
