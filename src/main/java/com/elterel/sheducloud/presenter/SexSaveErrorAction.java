/*
 * Error callback of uploadSex. It forwards the throwable to onSexSaveError, which shows the same
 * failure toast as a rejected reply.
 */
package com.elterel.sheducloud.presenter;

final class SexSaveErrorAction implements rx.functions.Action1
{
    private final PersonalInfoPresenter presenter;

    private SexSaveErrorAction(PersonalInfoPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PersonalInfoPresenter presenter)
    {
        return new SexSaveErrorAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onSexSaveError((Throwable) o);
    }
}
