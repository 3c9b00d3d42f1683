package com.elterel.sheducloud.presenter;

/**
 * Keeps the uploaded path so the success handler receives it together with the server reply.
 */
final class PhotoSaveAction implements rx.functions.Action1
{
    private final PersonalInfoPresenter presenter;
    private final String value;

    private PhotoSaveAction(PersonalInfoPresenter presenter, String value)
    {
        this.presenter = presenter;
        this.value = value;
    }

    public static rx.functions.Action1 create(PersonalInfoPresenter presenter, String value)
    {
        return new PhotoSaveAction(presenter, value);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onSexSaved(value, (String) o);
    }
}
