/*
 * Looks up FeedbackActivity's title, commit button, toolbar, text field and photo grid by id and
 * casts each one into its field. unbind sets those five fields back to null.
 */
package com.elterel.sheducloud.ui.activity;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id throws an error naming the field instead of leaving
   * it null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvCommit = finder.castView(finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'"), R.id.tv_commit, "field 'tvCommit'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.edt = finder.castView(finder.findRequiredView(source, R.id.edt, "field 'edt'"), R.id.edt, "field 'edt'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
  }

  /**
   * Releases the same five references that bind set.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvCommit = null;
    target.toolbar = null;
    target.edt = null;
    target.gridView = null;
  }
}
