/*
 * A single shared, stateless mapper that runs a String reply through StringUtils.toEmptyIfInvalid.
 * A non-String input fails the cast.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.util.StringUtils;

final class DocReplyFunc implements rx.functions.Func1
{
    private static final DocReplyFunc INSTANCE = new DocReplyFunc();

    private DocReplyFunc()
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
