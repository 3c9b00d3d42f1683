/*
 * Shows the dialog_progress layout in a dialog with a transparent background, sized to 70% of the
 * screen width. initView and initEvent have nothing to set up. BaseDialogFragment supplies the
 * title removal, back-key dismissal and its default non-cancelable setting.
 */
package com.elterel.sheducloud.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.elterel.sheducloud.R;

/**
 * 加载数据的dialog
 */
public class LoadingDialogFragment extends BaseDialogFragment {
    public LoadingDialogFragment() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called for its effects on the dialog only. Its returned view is replaced by
        // dialog_progress.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_progress, container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // Replaces the 90% width that the base onStart has just applied.
        getDialog().getWindow().setLayout(width * 7 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
