package com.elterel.sheducloud.presenter;

/**
 * Passes any failure from the load chain to onLoadError; the input must be a Throwable or the cast
 * fails.
 */
final class DocErrorAction implements rx.b.b
{
    private final DocumentListPresenter presenter;

    private DocErrorAction(DocumentListPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.b.b create(DocumentListPresenter presenter)
    {
        return new DocErrorAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onLoadError((Throwable) o);
    }
}
