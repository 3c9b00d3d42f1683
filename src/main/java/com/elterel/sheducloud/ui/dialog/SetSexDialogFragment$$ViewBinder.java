/*
 * Binds the male and female option views of the sex dialog by id into its fields and nulls them in
 * unbind. A missing id makes bind throw through findRequiredView.
 */
package com.elterel.sheducloud.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class SetSexDialogFragment$$ViewBinder<T extends com.elterel.sheducloud.ui.dialog.SetSexDialogFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_man, "field 'tvMan'");
        target.tvMan = finder.castView(view, R.id.tv_man, "field 'tvMan'");
        view = finder.findRequiredView(source, R.id.tv_woman, "field 'tvWoman'");
        target.tvWoman = finder.castView(view, R.id.tv_woman, "field 'tvWoman'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields lets the views be released after onDestroyView calls unbind.
        target.tvMan = null;
        target.tvWoman = null;
    }
}
