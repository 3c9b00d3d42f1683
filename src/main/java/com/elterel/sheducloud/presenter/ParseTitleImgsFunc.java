/*
 * Adapts HomePresenter.parseTitleImgs into an Rx Func1, so a stream of String replies can be
 * mapped through that presenter's parser.
 */
package com.elterel.sheducloud.presenter;

final class ParseTitleImgsFunc implements rx.functions.Func1 {
    private final HomePresenter owner;

    private ParseTitleImgsFunc(HomePresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Func1 create(HomePresenter owner) {
        return new ParseTitleImgsFunc(owner);
    }

    @Override
    public Object call(Object o) {
        // Any input that is not a String fails this cast.
        return owner.parseTitleImgs((String) o);
    }
}
