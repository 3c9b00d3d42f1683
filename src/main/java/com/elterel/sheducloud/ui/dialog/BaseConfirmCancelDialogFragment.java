/*
 * Shows a dialog that places a caller-chosen layout inside a frame above confirm and cancel
 * buttons. getInstance stores the layout id in the arguments and onCreate reads it back.
 * onCreateView inflates the shell, binds the views, then runs initView before initEvent, so the
 * buttons exist before their listeners are attached. Clicks go to an OnButtonClickListener, which
 * receives the inflated content view and this dialog. onStart sizes the window to 80% of the
 * screen width.
 */
package com.elterel.sheducloud.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

/**
 * 一个确认和取消按钮的
 *
 */
public class BaseConfirmCancelDialogFragment extends BaseDialogFragment {

    @Bind(R.id.fl_content)
    FrameLayout flContent;

    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.btn_cancel)
    Button btnCancel;

    /**
     * The whole dialog view, which is what OnViewInitListener receives rather than the content
     * view.
     */
    private View rootView;
    /**
     * Layout id of the content, taken from the "resid" argument. It stays 0 when there are no
     * arguments.
     */
    private int id;
    private View contentView;
    private OnButtonClickListener listener;
    private OnViewInitListener viewListener;

    public BaseConfirmCancelDialogFragment() {
    }

    /**
     * Passing the id through arguments lets the framework restore it when it recreates the
     * fragment with the no-argument constructor.
     */
    public static BaseConfirmCancelDialogFragment getInstance(int layoutId) {
        BaseConfirmCancelDialogFragment baseConfirmDialog = new BaseConfirmCancelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resid", layoutId);
        baseConfirmDialog.setArguments(bundle);
        return baseConfirmDialog;
    }

    @Override
    public void initEvent() {
        // setListener must have been called before either button is pressed. Neither handler
        // dismisses the dialog, so dismissing is left to the listener.
        btnCancel.setOnClickListener(view -> {

            listener.onCancelClickListener(contentView, BaseConfirmCancelDialogFragment.this);
        });
        btnConfirm.setOnClickListener(view -> {
            listener.onConfirmClickListener(contentView, BaseConfirmCancelDialogFragment.this);
        });
    }

    @Override
    public void initView() {
        // With a null parent, the content root's own layout_ attributes are not applied. addView
        // gives it the frame's default params instead.
        contentView = View.inflate(getActivity(), id, null);
        flContent.addView(contentView);

        // Runs after the content is added, so the callback can reach both the content and the
        // buttons through the root view.
        if (viewListener != null) {
            viewListener.onInitView(rootView);
        }
        // mutate() gives each drawable its own state, so these backgrounds do not change other
        // views that use the same resources.
        GradientDrawable cancelDrawable = (GradientDrawable) getActivity().getResources().getDrawable(R.drawable.bg_dialog_cancel).mutate();
        GradientDrawable cancelDrawablePressed = (GradientDrawable) getActivity().getResources().getDrawable(R.drawable.bg_dialog_cancel_pressed).mutate();
        StateListDrawable cancelSL = new StateListDrawable();
        // The negated attribute matches the not-pressed state, so each button switches between its
        // two drawables on touch.
        cancelSL.addState(new int[]{-android.R.attr.state_pressed}, cancelDrawable);
        cancelSL.addState(new int[]{android.R.attr.state_pressed}, cancelDrawablePressed);

        GradientDrawable confirmDrawable = (GradientDrawable) getActivity().getResources().getDrawable(R.drawable.bg_dialog_confirm).mutate();
        GradientDrawable confirmDrawablePressed = (GradientDrawable) getActivity().getResources().getDrawable(R.drawable.bg_dialog_confirm_pressed).mutate();
        StateListDrawable confirmSL = new StateListDrawable();
        confirmSL.addState(new int[]{-android.R.attr.state_pressed}, confirmDrawable);
        confirmSL.addState(new int[]{android.R.attr.state_pressed}, confirmDrawablePressed);
        // setBackground exists only from API 16. Older devices use the earlier
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            btnCancel.setBackgroundDrawable(cancelSL);
            btnConfirm.setBackgroundDrawable(confirmSL);
        } else {
            btnCancel.setBackground(cancelSL);
            btnConfirm.setBackground(confirmSL);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            id = getArguments().getInt("resid");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass call removes the title, installs the back-key handler and applies
        // cancelability. Its returned view is discarded.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.dialogfragment_base_confirm_cancel, container, false);
        // A transparent window background lets the layout's own shapes show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, rootView);
        initView();
        initEvent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields when the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // Runs after BaseDialogFragment.onStart, so this width replaces the 90% set there. For
        // example, a 1080 px wide screen gives 864 px.
        getDialog().getWindow().setLayout(width * 8 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    public interface OnButtonClickListener {
        void onConfirmClickListener(View contentView, BaseConfirmCancelDialogFragment baseConfirmDialog);

        void onCancelClickListener(View contentView, BaseConfirmCancelDialogFragment baseConfirmDialog);

    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setViewListener(OnViewInitListener viewListener) {
        this.viewListener = viewListener;
    }

    public interface OnViewInitListener {
        void onInitView(View mView);
    }
}
