/*
 * Adds debug logging to a string Observable: compose() invokes call, which maps each emitted value
 * through the shared LogMapFunction.
 */
package com.elterel.sheducloud.util;

import com.orhanobut.logger.Logger;

import rx.Observable;

final class LogTransformer implements Observable.Transformer<String, String> {

    public Observable<String> transform(Observable<String> upstream) {
        return upstream.map(LogMapFunction.getInstance());
    }

    @Override
    public Observable<String> call(Observable<String> upstream) {
        return transform(upstream);
    }

    /**
     * Logs the value with a fixed prefix and returns it unchanged, so the stream's values pass
     * through as they are.
     */
    static String logResult(String result) {
        Logger.d("返回值    " + result);
        return result;
    }

}
