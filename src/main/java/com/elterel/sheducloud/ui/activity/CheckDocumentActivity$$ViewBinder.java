/*
 * ButterKnife binder for CheckDocumentActivity. bind finds the required tv_title and toolbar views
 * in the source, casts them and assigns them to the target's fields. A missing view fails with a
 * message naming the field. unbind clears both fields.
 */
package com.elterel.sheducloud.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class CheckDocumentActivity$$ViewBinder<T extends CheckDocumentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
  }
}
