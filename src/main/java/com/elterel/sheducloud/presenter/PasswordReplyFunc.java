/*
 * Singleton map step for the password-change reply: it casts the reply to String and returns the
 * result of StringUtils.toNullIfInvalid, which onPasswordUpdated then compares with "True".
 */
package com.elterel.sheducloud.presenter;

import com.elterel.sheducloud.util.StringUtils;

final class PasswordReplyFunc implements rx.functions.Func1 {
    private static final PasswordReplyFunc INSTANCE = new PasswordReplyFunc();

    private PasswordReplyFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return StringUtils.toNullIfInvalid((String) o);
    }
}
