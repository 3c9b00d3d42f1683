/*
 * Success callback that casts the emitted item to a raw List and hands it to
 * HomePresenter.showModules for display.
 */
package com.elterel.sheducloud.presenter;

import java.util.List;

final class ShowModulesAction implements rx.functions.Action1
{
    private final HomePresenter presenter;

    private ShowModulesAction(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(HomePresenter presenter)
    {
        return new ShowModulesAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.showModules((List) o);
    }
}
