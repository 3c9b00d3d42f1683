/*
 * Fills the seven view fields of an OptionListAdapter.ViewHolder from a feedback row. For each
 * field, bind finds the view by id, fails with the quoted field name when it is missing, and casts
 * it to the type of the field it is assigned to. unbind then sets all seven fields to null, so the
 * holder stops referring to the row's views.
 */
package com.elterel.sheducloud.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class OptionListAdapter$ViewHolder$$ViewBinder<T extends OptionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        // castView reports a view of the wrong type as an error that names the field given in the
        // string.
        target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
        view = finder.findRequiredView(source, R.id.mark, "field 'mMark'");
        target.mMark = finder.castView(view, R.id.mark, "field 'mMark'");
        view = finder.findRequiredView(source, R.id.markTV, "field 'mMarkTV'");
        target.mMarkTV = finder.castView(view, R.id.markTV, "field 'mMarkTV'");
        view = finder.findRequiredView(source, R.id.readIMG, "field 'mReadIMG'");
        target.mReadIMG = finder.castView(view, R.id.readIMG, "field 'mReadIMG'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.sendUser, "field 'mSendUser'");
        target.mSendUser = finder.castView(view, R.id.sendUser, "field 'mSendUser'");
        view = finder.findRequiredView(source, R.id.deleteIMG, "field 'mDeleteIMG'");
        target.mDeleteIMG = finder.castView(view, R.id.deleteIMG, "field 'mDeleteIMG'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the order bind sets them, so a field added to bind also needs
        // a line here.
        target.mTimeTV = null;
        target.mMark = null;
        target.mMarkTV = null;
        target.mReadIMG = null;
        target.mContent = null;
        target.mSendUser = null;
        target.mDeleteIMG = null;
    }
}
