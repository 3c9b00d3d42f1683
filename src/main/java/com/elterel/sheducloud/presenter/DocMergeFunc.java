/*
 * A stateless Func2 shared as one instance, which hands two document lists to
 * DocumentListPresenter.mergeLists and returns the combined list.
 */
package com.elterel.sheducloud.presenter;

import java.util.List;

final class DocMergeFunc implements rx.functions.Func2
{
    private static final DocMergeFunc INSTANCE = new DocMergeFunc();

    private DocMergeFunc()
    {
    }

    public static rx.functions.Func2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(final Object o, final Object o2)
    {
        return DocumentListPresenter.mergeLists((List) o, (List) o2);
    }
}
