package com.elterel.sheducloud.util;

import android.content.Context;

import rx.Subscriber;

/**
 * Subscriber for service requests. onError reports the error through ErrorMessageHelper; callers
 * override onNext and call super for the default handling.
 */
public class ApiSubscriber<T> extends Subscriber<T> {

    private Context mContext;

    public ApiSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ErrorMessageHelper.showErrorMessage(mContext, e);
    }

    @Override
    public void onNext(T t) {

    }
}
