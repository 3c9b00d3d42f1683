package com.elterel.sheducloud.presenter;

/**
 * Turns the raw String input into the result of HomePresenter.parsePlugs; any other input type
 * fails the cast.
 */
final class ParsePlugsFunc implements rx.functions.Func1
{
    private final HomePresenter presenter;

    private ParsePlugsFunc(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(HomePresenter presenter)
    {
        return new ParsePlugsFunc(presenter);
    }

    @Override
    public Object call(final Object o)
    {
        return presenter.parsePlugs((String) o);
    }
}
