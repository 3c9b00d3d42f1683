/*
 * Singleton map step in loadTitleImages: it casts the raw reply to String and passes on the result
 * of StringUtils.toNullIfInvalid before the title images are parsed.
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.util.StringUtils;

final class TitleImgsReplyFunc implements rx.functions.Func1 {
    private static final TitleImgsReplyFunc INSTANCE = new TitleImgsReplyFunc();

    private TitleImgsReplyFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return StringUtils.toNullIfInvalid((String) o);
    }
}
