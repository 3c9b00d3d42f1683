package com.elterel.sheducloud.presenter;

/**
 * Has no presenter field and only reports the Throwable through HomePresenter.logError, so one
 * instance is shared.
 */
final class DocRefreshErrorAction implements rx.functions.Action1
{
    private static final DocRefreshErrorAction INSTANCE = new DocRefreshErrorAction();

    private DocRefreshErrorAction()
    {
    }

    public static rx.functions.Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(final Object o)
    {
        HomePresenter.logError((Throwable) o);
    }
}
