/*
 * A stateless, shared Func1 that passes the uploadInfo reply through StringUtils.toNullIfInvalid
 * before PhoneSaveAction receives it.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.util.StringUtils;

final class PhoneParseFunc implements rx.functions.Func1
{
    private static final PhoneParseFunc INSTANCE = new PhoneParseFunc();

    private PhoneParseFunc()
    {
    }

    public static rx.functions.Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(final Object o)
    {
        return StringUtils.toNullIfInvalid((String) o);
    }
}
