/*
 * Success callback of the document load. It receives the sorted list after observeOn has moved
 * delivery to the main thread, and forwards it to onLoadSuccess.
 */
package com.elterel.sheducloud.presenter;

import java.util.List;

final class DocSuccessAction implements rx.functions.Action1
{
    private final DocumentListPresenter presenter;

    private DocSuccessAction(DocumentListPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(DocumentListPresenter presenter)
    {
        return new DocSuccessAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.onLoadSuccess((List) o);
    }
}
