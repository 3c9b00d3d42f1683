/*
 * Binds the four views that IncludeWebActivity declares with @Bind. bind finds each required view
 * by id in the source and casts it into the matching target field, and unbind sets the same fields
 * back to null. The message passed to each lookup names the field, so a missing id can be traced
 * to the field that needs it.
 */
package com.elterel.sheducloud.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class IncludeWebActivity$$ViewBinder<T extends IncludeWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  /**
   * Dropping the references lets the activity stop holding its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.webView = null;
  }
}
