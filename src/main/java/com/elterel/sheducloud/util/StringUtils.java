/*
 * Normalises string values: placeholders, and anything JsonValidator accepts as neither array nor
 * object other than "True", become null or empty.
 */
package com.elterel.sheducloud.util;

import android.text.TextUtils;

public class StringUtils {
    public static String toNullIfInvalid(String source) {
        boolean isNull = "null".equals(source) | TextUtils.isEmpty(source)
                | "False".equals(source) | "false".equals(source)
                | "[]".equals(source);
        // Single & and | don't short-circuit, so the JsonValidator checks also run on null input.
        boolean isInvalid = !JsonValidator.isJsonArray(source) & !JsonValidator.isJsonObject(source) & !"True".equals(source);
        // | binds tighter than ?:, so either flag yields null; for example "True" passes through,
        // while "false" and "[]" give null.
        return isNull | isInvalid ? null : source;
    }

    public static String toEmptyIfInvalid(String source) {
        boolean isNull = "null".equals(source) | TextUtils.isEmpty(source)
                | "False".equals(source) | "false".equals(source)
                | "[]".equals(source);
        boolean isInvalid = !JsonValidator.isJsonArray(source) & !JsonValidator.isJsonObject(source) & !"True".equals(source);
        // Same checks as toNullIfInvalid, but returns "" instead of null.
        return isNull | isInvalid ? "" : source;
    }
}
