/*
 * Supplies the BackKeyView given at construction and a new BackKeyPresenter over a view on each
 * createPresenter call.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.BackKeyPresenter;

public class IncludeWebModule {

    /**
     * Stored as given; IncludeWebViewFactory rejects null.
     */
    private BackKeyPresenter.BackKeyView view;

    public IncludeWebModule(BackKeyPresenter.BackKeyView view) {
        this.view = view;
    }

    BackKeyPresenter.BackKeyView getView() {
        return view;
    }

    BackKeyPresenter createPresenter(BackKeyPresenter.BackKeyView view) {
        return new BackKeyPresenter(view);
    }

}
