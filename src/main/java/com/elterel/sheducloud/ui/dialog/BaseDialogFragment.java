/*
 * Base class for the app's dialogs. Subclasses supply initView and initEvent, and their
 * onCreateView calls up to this one, which removes the title bar, makes the back key dismiss the
 * dialog and applies the cancel setting. onStart sets the window to 90% of the screen width, and
 * subclasses may override that after calling super.
 */
package com.elterel.sheducloud.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 父类 dialog
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private boolean isCancel = false;

    public abstract void initView();

    public abstract void initEvent();

    /**
     * Must be called before onCreateView, where the value goes to setCancelable. The default of
     * false blocks cancelling, which is why the key listener dismisses on back itself.
     */
    public void setIsCancelOutSide(boolean isCancel){
        this.isCancel = isCancel;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        getDialog().setOnKeyListener((dialog, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
            }
            // Returning false leaves the key event unconsumed, so the dialog's normal key handling
            // still runs.
            return false;
        });
        setCancelable(isCancel);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout(width * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
