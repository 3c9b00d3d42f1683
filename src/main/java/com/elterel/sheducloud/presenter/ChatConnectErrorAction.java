/*
 * A single shared, stateless handler that casts the error to Throwable and passes it to
 * ContactPresenter.onChatConnectError, which logs it.
 */
package com.elterel.sheducloud.presenter;

final class ChatConnectErrorAction implements rx.functions.Action1 {
    private static final ChatConnectErrorAction INSTANCE = new ChatConnectErrorAction();

    private ChatConnectErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ContactPresenter.onChatConnectError((Throwable) o);
    }
}
