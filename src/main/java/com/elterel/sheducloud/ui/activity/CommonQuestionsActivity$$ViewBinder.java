/*
 * Binds the three views of the common-questions screen (title text, toolbar and list) into the
 * activity's fields, and clears them again on unbind.
 */
package com.elterel.sheducloud.ui.activity;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class CommonQuestionsActivity$$ViewBinder<T extends CommonQuestionsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by ID in source; findRequiredView fails with the quoted field name if
   * the view is missing, and castView casts it to the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rcv = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.rcv = null;
  }
}
