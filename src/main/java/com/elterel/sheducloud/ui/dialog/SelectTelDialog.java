/*
 * Shows a dialog that offers a teacher's mobile number, an optional short number and a
 * personal-details entry, and reports which one was tapped to a listener. newInstance serializes
 * the teacher bean to JSON in the arguments, and initView reads it back, so the dialog can be
 * rebuilt from its arguments alone. onCreateView inflates the layout, binds the views, and then
 * calls initView before initEvent. onStart sizes the window, and onDestroyView unbinds the views.
 */
package com.elterel.sheducloud.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.ExpendableChildBean;
import com.google.gson.Gson;

public class SelectTelDialog extends BaseDialogFragment {
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_tip_content)
    TextView tvTipContent;
    @Bind(R.id.tv_type1)
    TextView tvType1;//手机
    @Bind(R.id.tv_type2)
    TextView tvType2;//短号
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.line_two)
    ImageView mLineTwo;
    @Bind(R.id.tv_type3)
    TextView mTvType3;//教师个人信息
    @Bind(R.id.tv_line_three)
    ImageView mTvLineThree;
    /**
     * Receives all three choice clicks and has to be set through setOnUseClickListener before any
     * of them is tapped, because the click handlers call it without a null check.
     */
    private OnUseClickListener onUseClickListener;


    public static SelectTelDialog newInstance(ExpendableChildBean teacher) {
        Bundle args = new Bundle();
        // The key "bundle_contents" must match the one initView reads back.
        args.putString("bundle_contents", new Gson().toJson(teacher));
        SelectTelDialog fragment = new SelectTelDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses, and the listener is not told.
                SelectTelDialog.this.dismiss();
            }
        });
        tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed along so the listener can dismiss it, since this handler
                // does not dismiss by itself.
                onUseClickListener.onMobileClick(SelectTelDialog.this);
            }
        });
        tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUseClickListener.onFixedTelClick(SelectTelDialog.this);
            }
        });
        mTvType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUseClickListener.onDetailsClick(SelectTelDialog.this);
            }
        });
    }


    @Override
    public void initView() {
        // The arguments must hold the JSON written by newInstance; a dialog created any other way
        // has no arguments and fails here.
        ExpendableChildBean teacher = new Gson().fromJson(getArguments().getString("bundle_contents"), ExpendableChildBean.class);
        tvType1.setText("手机: " + teacher.getTeatel());
        // An empty or null short number hides both its row and the divider bound to line_two,
        // leaving only the mobile and details entries.
        if (TextUtils.isEmpty(teacher.getTeaFexedTel())) {
            tvType2.setVisibility(View.GONE);
            mLineTwo.setVisibility(View.GONE);
        } else {
            tvType2.setText("短号: " + teacher.getTeaFexedTel());
        }
        mTvType3.setVisibility(View.VISIBLE);
        mTvType3.setText("个人详情");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_fragment_select_use, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);

        // initView and initEvent use the fields set by ButterKnife.bind, so they must come after
        // it.
        initView();
        initEvent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // The window takes 80 percent of the screen width, e.g. 1080 px gives 1080 * 8 / 10 = 864.
        // Multiplying before dividing keeps the integer result from losing precision, and the
        // height follows the content.
        getDialog().getWindow().setLayout(width * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnUseClickListener(SelectTelDialog.OnUseClickListener onUseClickListener) {
        this.onUseClickListener = onUseClickListener;
    }

    public interface OnUseClickListener {
         void onMobileClick(DialogFragment fragment);

         void onFixedTelClick(DialogFragment fragment);

        void onDetailsClick(DialogFragment fragment);
    }
}
