/*
 * Binds the icon and text fields of OfficeToDoAdapter.ViewHolder to the views with the ids iv_type
 * and tv_type in a to-do row. The lookup fails when either view is missing, and unbind sets both
 * fields back to null.
 */
package com.elterel.sheducloud.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class OfficeToDoAdapter$ViewHolder$$ViewBinder<T extends OfficeToDoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
        target.mIvType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    }

    @Override
    public void unbind(T target) {
        target.mIvType = null;
        target.mTvType = null;
    }
}
