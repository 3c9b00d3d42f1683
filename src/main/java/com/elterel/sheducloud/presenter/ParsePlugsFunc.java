package com.elterel.sheducloud.presenter;

final class ParsePlugsFunc implements rx.functions.Func1 {
    private final HomePresenter owner;

    private ParsePlugsFunc(HomePresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Func1 create(HomePresenter owner) {
        return new ParsePlugsFunc(owner);
    }

    @Override
    public Object call(Object o) {
        // Despite the class name, each String is parsed as a list of TitleImgBean.
        return owner.parseTitleImgs((String) o);
    }
}
