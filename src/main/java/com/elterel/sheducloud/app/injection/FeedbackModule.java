/*
 * Supplies the UploadView given at construction, a new PhotoUploadPresenter over a view on each
 * call, and a new LoadingDialogFragment on each call.
 */
package com.elterel.sheducloud.app.injection;

import com.elterel.sheducloud.presenter.PhotoUploadPresenter;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

public class FeedbackModule {

    /**
     * Not null-checked here; FeedbackViewFactory rejects a null view on lookup.
     */
    private PhotoUploadPresenter.UploadView view;

    public FeedbackModule(PhotoUploadPresenter.UploadView view) {
        this.view = view;
    }

    PhotoUploadPresenter.UploadView getView() {
        return view;
    }

    PhotoUploadPresenter createPresenter(PhotoUploadPresenter.UploadView view) {
        return new PhotoUploadPresenter(view);
    }

    LoadingDialogFragment provideLoadingDialog() {
        return new LoadingDialogFragment();
    }

}
