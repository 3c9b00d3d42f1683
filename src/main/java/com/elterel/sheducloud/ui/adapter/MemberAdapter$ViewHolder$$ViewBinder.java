/*
 * Connects the four view fields of a MemberAdapter.ViewHolder to the views with the matching ids
 * in a member row. bind finds each view by id and casts it to the field's type, and unbind sets
 * the fields back to null.
 */
package com.elterel.sheducloud.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class MemberAdapter$ViewHolder$$ViewBinder<T extends MemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, and the quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.img_phone, "field 'mImgPhone'");
        target.mImgPhone = finder.castView(view, R.id.img_phone, "field 'mImgPhone'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the holder no longer refers to the row's views.
        target.mIcon = null;
        target.mName = null;
        target.mPhone = null;
        target.mImgPhone = null;
    }
}
