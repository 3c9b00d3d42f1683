/*
 * Error callback of uploadInfo. It forwards the throwable to onPhoneSaveError, which shows the
 * same failure toast as a rejected reply.
 */
package com.elterel.sheducloud.presenter;

final class PhoneSaveErrorAction implements rx.functions.Action1
{
    private final PersonalInfoPresenter presenter;

    private PhoneSaveErrorAction(PersonalInfoPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(PersonalInfoPresenter presenter)
    {
        return new PhoneSaveErrorAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onPhoneSaveError((Throwable) o);
    }
}
