/*
 * Looks up each view of the telephone-choice dialog by id and stores it in the matching field of
 * the target dialog, then clears those fields again in unbind. bind must run after the layout is
 * inflated because every lookup is required: ButterKnife's findRequiredView throws when the id is
 * absent, and the description string names the field in that error.
 */
package com.elterel.sheducloud.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class SelectTelDialog$$ViewBinder<T extends com.elterel.sheducloud.ui.dialog.SelectTelDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair first finds the view in source and then casts it to the field's declared type,
        // so a view of a different class at that id fails here.
        View view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.tv_tip_content, "field 'tvTipContent'");
        target.tvTipContent = finder.castView(view, R.id.tv_tip_content, "field 'tvTipContent'");
        view = finder.findRequiredView(source, R.id.tv_type1, "field 'tvType1'");
        target.tvType1 = finder.castView(view, R.id.tv_type1, "field 'tvType1'");
        view = finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2'");
        target.tvType2 = finder.castView(view, R.id.tv_type2, "field 'tvType2'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.line_two, "field 'mLineTwo'");
        target.mLineTwo = finder.castView(view, R.id.line_two, "field 'mLineTwo'");
        view = finder.findRequiredView(source, R.id.tv_type3, "field 'mTvType3'");
        target.mTvType3 = finder.castView(view, R.id.tv_type3, "field 'mTvType3'");
        view = finder.findRequiredView(source, R.id.tv_line_three, "field 'mTvLineThree'");
        target.mTvLineThree = finder.castView(view, R.id.tv_line_three, "field 'mTvLineThree'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the dialog's views be released; the dialog reaches this through
        // ButterKnife.unbind in onDestroyView.
        target.tv = null;
        target.tvTipContent = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.tvCancel = null;
        target.mLineTwo = null;
        target.mTvType3 = null;
        target.mTvLineThree = null;
    }
}
