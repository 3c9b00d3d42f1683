/*
 * Stateless shared Rx map step: it casts each item to String and returns
 * StringUtils.toNullIfInvalid of it; a non-String item throws ClassCastException.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.util.StringUtils;

final class EncodeStringFunc implements rx.functions.Func1 {
    private static final EncodeStringFunc INSTANCE = new EncodeStringFunc();

    private EncodeStringFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return StringUtils.toNullIfInvalid((String) o);
    }
}
