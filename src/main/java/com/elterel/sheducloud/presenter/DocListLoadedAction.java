package com.elterel.sheducloud.presenter;

import java.util.List;

/**
 * Hands the loaded list to HomePresenter.showModules; an input that is not a List fails the cast.
 */
final class DocListLoadedAction implements rx.b.b
{
    private final HomePresenter presenter;

    private DocListLoadedAction(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.b.b create(HomePresenter presenter)
    {
        return new DocListLoadedAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.showModules((List) o);
    }
}
