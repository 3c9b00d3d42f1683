/*
 * Wraps the static ContactPresenter.setDeptNames as a Func1 over a List; it holds no state, so one
 * shared instance serves every caller.
 */
package com.elterel.sheducloud.presenter;

import java.util.List;

final class SetDeptNamesFunc implements rx.functions.Func1 {
    private static final SetDeptNamesFunc INSTANCE = new SetDeptNamesFunc();

    private SetDeptNamesFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ContactPresenter.setDeptNames((List) o);
    }
}
