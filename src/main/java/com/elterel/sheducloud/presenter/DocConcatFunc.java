/*
 * Stateless Rx two-argument function with a single shared instance. It casts both arguments to
 * List and returns what DocumentListPresenter.concatLists makes of them.
 */
package com.elterel.sheducloud.presenter;

import java.util.List;

final class DocConcatFunc implements rx.functions.Func2
{
    private static final DocConcatFunc INSTANCE = new DocConcatFunc();

    private DocConcatFunc()
    {
    }

    public static rx.functions.Func2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(final Object o, final Object o2)
    {
        return DocumentListPresenter.concatLists((List) o, (List) o2);
    }
}
