package com.elterel.sheducloud.presenter;

/**
 * Routes a failed upload to the presenter's failure toast; the input must be a Throwable.
 */
final class PhotoSaveErrorAction implements rx.functions.Action1
{
    private final PersonalInfoPresenter presenter;

    private PhotoSaveErrorAction(PersonalInfoPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PersonalInfoPresenter presenter)
    {
        return new PhotoSaveErrorAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onSexSaveError((Throwable) o);
    }
}
