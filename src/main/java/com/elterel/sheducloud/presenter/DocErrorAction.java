/*
 * Routes an error from the document load to DocumentListPresenter.onLoadError, casting the item to
 * Throwable.
 */
package com.elterel.sheducloud.presenter;

final class DocErrorAction implements rx.functions.Action1
{
    private final DocumentListPresenter presenter;

    private DocErrorAction(DocumentListPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(DocumentListPresenter presenter)
    {
        return new DocErrorAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onLoadError((Throwable) o);
    }
}
