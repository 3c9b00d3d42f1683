package com.elterel.sheducloud.presenter;

final class ParsePlugsFunc implements rx.b.e {
    private final HomePresenter owner;

    private ParsePlugsFunc(HomePresenter owner) {
        this.owner = owner;
    }

    public static rx.b.e create(HomePresenter owner) {
        return new ParsePlugsFunc(owner);
    }

    @Override
    public Object call(Object o) {
        // Despite the class name, each String is parsed as a list of TitleImgBean.
        return owner.parseTitleImgs((String) o);
    }
}
