/*
 * Adapts a LoginOutPresenter into an Rx Action1: each bus item is passed unchanged to its
 * onBusEvent, which decides by type what to do.
 */
package com.elterel.sheducloud.presenter;

/**
 * 来自RxBus 的提示Presenter本身在RxBus 中有事件出现，需要进行根据不同的事件进行相应的操作
 */
final class ForwardEventToLoginOut implements rx.functions.Action1 {
    private final LoginOutPresenter owner;

    private ForwardEventToLoginOut(LoginOutPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(LoginOutPresenter owner) {
        return new ForwardEventToLoginOut(owner);
    }

    @Override
    public void call(Object o) {
        owner.onBusEvent(o);
    }
}
