/*
 * Supplies an RxJava 1 transformer, applied with compose, that subscribes upstream work on the IO
 * scheduler and delivers results on the Android main thread.
 */
package com.elterel.sheducloud.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 统一控制Rx的线程切换
 */
public class ThreadTransformers {

    public static <T> Observable.Transformer<T, T> ioToMainTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
