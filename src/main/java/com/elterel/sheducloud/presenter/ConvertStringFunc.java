package com.elterel.sheducloud.presenter;

final class ConvertStringFunc implements rx.functions.Func1 {
    private final ContactPresenter owner;

    private ConvertStringFunc(ContactPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Func1 create(ContactPresenter owner) {
        return new ConvertStringFunc(owner);
    }

    @Override
    public Object call(Object o) {
        // The result of owner.convertString becomes the next emitted value; input must be a
        // String.
        return owner.convertString((String) o);
    }
}
