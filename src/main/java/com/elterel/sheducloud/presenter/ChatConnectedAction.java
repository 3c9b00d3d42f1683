/*
 * Passes the user id from a successful chat connection to its owner's onChatConnected. Any input
 * that is not a String fails the cast.
 */
package com.elterel.sheducloud.presenter;

final class ChatConnectedAction implements rx.functions.Action1 {
    private final ContactPresenter owner;

    private ChatConnectedAction(ContactPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(ContactPresenter owner) {
        return new ChatConnectedAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.onChatConnected((String) o);
    }
}
