package com.elterel.sheducloud.presenter;

/**
 * Routes a failed request to the presenter's failure toast; the input must be a Throwable.
 */
final class SexSaveErrorAction implements rx.b.b
{
    private final PersonalInfoPresenter presenter;

    private SexSaveErrorAction(PersonalInfoPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.b.b create(PersonalInfoPresenter presenter)
    {
        return new SexSaveErrorAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onEmailSaveError((Throwable) o);
    }
}
