/*
 * Shows a two-option sex picker and reports the choice to a listener as a string key. onCreateView
 * inflates and binds the views and then runs initView, which does nothing, followed by initEvent,
 * which makes the fragment itself the click handler for both options.
 */
package com.elterel.sheducloud.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class SetSexDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    @Bind(R.id.tv_man)
    TextView tvMan;
    @Bind(R.id.tv_woman)
    TextView tvWoman;
   /**
    * Must be set through setListener before an option is tapped, since onClick calls it without a
    * null check.
    */
   private OnChangeSexListener listener;


    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {
        tvMan.setOnClickListener(this);
        tvWoman.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The male view sends key "1" and the female view sends "2". The fragment is passed so the
        // listener can dismiss it, which onClick does not do, and any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_man:
                listener.changeSex("1", SetSexDialogFragment.this);
                break;
            case R.id.tv_woman:
                listener.changeSex("2", SetSexDialogFragment.this);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setIsCancelOutSide(true);
        super.onCreateView(inflater, container, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_fragment_sex, container, false);
        ButterKnife.bind(this, view);

        initView();
        initEvent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setListener(OnChangeSexListener listener) {
        this.listener = listener;
    }

    public interface OnChangeSexListener {
         void changeSex(String key, SetSexDialogFragment dialogFragment);
    }
}
