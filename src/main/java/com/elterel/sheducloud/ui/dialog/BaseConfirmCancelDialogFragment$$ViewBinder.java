/*
 * Finds the content frame and the confirm and cancel buttons of a BaseConfirmCancelDialogFragment
 * by layout id and assigns them to its fields. It fails with an error naming the field if any view
 * is missing. unbind sets all three fields back to null.
 */
package com.elterel.sheducloud.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class BaseConfirmCancelDialogFragment$$ViewBinder<T extends BaseConfirmCancelDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
  }

  @Override public void unbind(T target) {
    target.flContent = null;
    target.btnConfirm = null;
    target.btnCancel = null;
  }
}
