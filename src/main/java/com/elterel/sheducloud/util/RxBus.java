/*
 * Process-wide event bus: post pushes any object into one shared subject, and subscribers to
 * getObservable receive events posted after they subscribe.
 */
package com.elterel.sheducloud.util;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subjects.PublishSubject;

/**
 * 事件总线
 */
public class RxBus {

    private static RxBus instance = new RxBus();

    public static RxBus getInstance(){
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Serialized so that posts from several threads don't interleave; PublishSubject replays no
     * earlier events to late subscribers.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public void post(Object event){
        subject.onNext(event);
    }

    public Observable<Object> getObservable() {
        return subject;
    }
}
