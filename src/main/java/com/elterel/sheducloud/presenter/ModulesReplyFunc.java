/*
 * A stateless Func1 shared as one instance. It passes a module reply string through
 * StringUtils.toNullIfInvalid.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.util.StringUtils;

final class ModulesReplyFunc implements rx.functions.Func1
{
    private static final ModulesReplyFunc INSTANCE = new ModulesReplyFunc();

    private ModulesReplyFunc()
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
