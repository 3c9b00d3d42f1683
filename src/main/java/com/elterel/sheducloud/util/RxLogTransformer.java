/*
 * Public factory for the package-private string logging transformer, returning a new instance on
 * each call.
 */
package com.elterel.sheducloud.util;

import rx.Observable;

/**
 * log转换
 */
public class RxLogTransformer {

    public static Observable.Transformer<String, String> createLogTransformer() {
        return new LogTransformer();
    }
}
