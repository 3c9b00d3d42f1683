/*
 * Binds the update dialog's title, content text, progress bar and confirm and cancel buttons by id
 * into its fields, and nulls them in unbind. bind throws through findRequiredView if the layout
 * lacks any of these ids.
 */
package com.elterel.sheducloud.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class UpdateDialogFragment$$ViewBinder<T extends UpdateDialogFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // The id is progress while the field is progressbar, so an error text names the field
        // rather than the id.
        view = finder.findRequiredView(source, R.id.progress, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progress, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the bound views be released once the dialog no longer holds
        // them.
        target.tv = null;
        target.tvContent = null;
        target.progressbar = null;
        target.btnConfirm = null;
        target.btnCancel = null;
    }
}
