package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.util.StringUtils;

final class DocSplitFunc implements rx.functions.Func1
{
    private static final DocSplitFunc INSTANCE = new DocSplitFunc();

    private DocSplitFunc()
    {
    }

    public static rx.functions.Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(final Object o)
    {
        return StringUtils.toEmptyIfInvalid((String) o);
    }
}
