/*
 * Forwards the toolbar home button to its view: handleBackKey calls onBackKeyPress only for
 * android.R.id.home, and unsubscribe drops the view afterwards.
 */
package com.elterel.sheducloud.presenter;

public class BackKeyPresenter extends BasePresenter {

    private BackKeyView view;

    public interface BackKeyView {
        void onBackKeyPress();
    }

    public BackKeyPresenter(BackKeyView view) {
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        view = null;
    }

    public void handleBackKey(int id) {
        if (id == android.R.id.home) {
            // 点击返回按钮
            view.onBackKeyPress();
        }
    }

}
