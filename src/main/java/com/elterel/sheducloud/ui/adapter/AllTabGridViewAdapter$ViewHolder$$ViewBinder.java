/*
 * Connects an AllTabGridViewAdapter.ViewHolder to three views of its tile layout by id, casting
 * each to its field's type. unbind clears those three fields.
 */
package com.elterel.sheducloud.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

/**
 * Finders for {@link AllTabGridViewAdapter.ViewHolder}
 */
public class AllTabGridViewAdapter$ViewHolder$$ViewBinder<T extends AllTabGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tvCount = null;
    target.tvName = null;
  }
}
