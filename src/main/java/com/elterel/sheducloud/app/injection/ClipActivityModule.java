/*
 * Supplies the IconView given at construction, a new IconPresenter built from a view and an RxBus,
 * and a new LoadingDialogFragment on each call.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.IconPresenter;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;
import com.elterel.sheducloud.util.RxBus;

public class ClipActivityModule {

    /**
     * Null is accepted here; it fails later, in ClipActivityViewFactory.provideView.
     */
    private IconPresenter.IconView view;

    public ClipActivityModule(IconPresenter.IconView view) {
        this.view = view;
    }

    IconPresenter.IconView getView() {
        return view;
    }

    IconPresenter createPresenter(IconPresenter.IconView view, RxBus bus) {
        return new IconPresenter(view, bus);
    }

    LoadingDialogFragment provideLoadingDialog() {
        return new LoadingDialogFragment();
    }

}
