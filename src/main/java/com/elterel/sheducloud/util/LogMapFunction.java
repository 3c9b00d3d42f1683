/*
 * Stateless mapping step that logs each string through LogTransformer.logResult and passes it on
 * unchanged; one shared instance serves every caller.
 */
package com.elterel.sheducloud.util;

import rx.functions.Func1;

final class LogMapFunction implements Func1<String, String> {

    private static final LogMapFunction INSTANCE = new LogMapFunction();

    private LogMapFunction() {

    }

    public static Func1<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(String s) {
        return LogTransformer.logResult(s);
    }
}
