package com.elterel.sheducloud.presenter;

import java.util.List;

final class ListToUserFunc implements rx.functions.Func1 {
    private static final ListToUserFunc INSTANCE = new ListToUserFunc();

    private ListToUserFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Stateless, so one shared instance; each input must be a List.
        return ContactPresenter.listToUser((List) o);
    }
}
