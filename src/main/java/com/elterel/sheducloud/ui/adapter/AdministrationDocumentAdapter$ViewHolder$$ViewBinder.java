/*
 * Connects an AdministrationDocumentAdapter.ViewHolder to the six views of its row layout: bind
 * finds each view by id in the source and stores it on the holder, cast to that field's type.
 * unbind clears the same six fields.
 */
package com.elterel.sheducloud.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

/**
 * Finders for {@link AdministrationDocumentAdapter.ViewHolder}
 */
public class AdministrationDocumentAdapter$ViewHolder$$ViewBinder<T extends AdministrationDocumentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and names the quoted field in
    // its error. castView converts the view to the field's declared type, here ImageView, TextView
    // or LinearLayout.
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.lineBottom = finder.castView(view, R.id.line_bottom, "field 'lineBottom'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Every field bound above is set back to null, so the holder no longer references those views.
   */
  @Override public void unbind(T target) {
    target.ivType = null;
    target.tvType = null;
    target.llType = null;
    target.line = null;
    target.lineBottom = null;
    target.tvContent = null;
  }
}
