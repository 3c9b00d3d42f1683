package com.elterel.sheducloud.presenter;

import java.util.List;

final class ListToUserFunc implements rx.b.e {
    private static final ListToUserFunc INSTANCE = new ListToUserFunc();

    private ListToUserFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Stateless, so one shared instance; each input must be a List.
        return ContactPresenter.listToUser((List) o);
    }
}
