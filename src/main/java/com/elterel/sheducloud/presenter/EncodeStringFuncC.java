package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.util.StringUtils;

final class EncodeStringFuncC implements rx.b.e {
    private static final EncodeStringFuncC INSTANCE = new EncodeStringFuncC();

    private EncodeStringFuncC() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Maps each String through StringUtils.toNullIfInvalid; it holds no state, so one shared
        // instance is enough.
        return StringUtils.toNullIfInvalid((String) o);
    }
}
