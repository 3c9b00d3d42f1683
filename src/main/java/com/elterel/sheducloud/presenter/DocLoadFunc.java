package com.elterel.sheducloud.presenter;

/**
 * Turns the raw String input into the result of HomePresenter.parseTitleImgs; any other input type
 * fails the cast.
 */
final class DocLoadFunc implements rx.b.e
{
    private final HomePresenter presenter;

    private DocLoadFunc(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.b.e create(HomePresenter presenter)
    {
        return new DocLoadFunc(presenter);
    }

    @Override
    public Object call(final Object o)
    {
        return presenter.parseTitleImgs((String) o);
    }
}
