/*
 * A stateless error callback, shared as one instance, that sends the throwable to the static
 * HomePresenter.logError.
 */
package com.elterel.sheducloud.presenter;

final class ModulesErrorAction implements rx.functions.Action1
{
    private static final ModulesErrorAction INSTANCE = new ModulesErrorAction();

    private ModulesErrorAction()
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
