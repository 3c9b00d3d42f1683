/*
 * Turns a raw reply string into a document list through presenter.parseDocuments, which uses that
 * presenter's injected Gson.
 */
package com.elterel.sheducloud.presenter;

final class DocParseFunc implements rx.functions.Func1
{
    private final DocumentListPresenter presenter;

    private DocParseFunc(DocumentListPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(DocumentListPresenter presenter)
    {
        return new DocParseFunc(presenter);
    }

    @Override
    public Object call(final Object o)
    {
        return presenter.parseDocuments((String) o);
    }
}
