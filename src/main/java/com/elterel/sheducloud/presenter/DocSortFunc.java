/*
 * Sorts a document list through presenter.sortDocuments. The route type is fixed when the function
 * is created, and it decides which node field the sort compares.
 */
package com.elterel.sheducloud.presenter;

import java.util.List;

final class DocSortFunc implements rx.functions.Func1
{
    private final DocumentListPresenter presenter;
    private final String type;

    private DocSortFunc(DocumentListPresenter presenter, String type)
    {
        this.presenter = presenter;
        this.type = type;
    }

    public static rx.functions.Func1 create(DocumentListPresenter presenter, String type)
    {
        return new DocSortFunc(presenter, type);
    }

    @Override
    public Object call(final Object o)
    {
        return presenter.sortDocuments(type, (List) o);
    }
}
