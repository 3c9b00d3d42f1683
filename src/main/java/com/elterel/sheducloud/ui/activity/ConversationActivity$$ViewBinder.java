/*
 * Binds the chat screen's title text and toolbar into the activity's fields, and clears them on
 * unbind.
 */
package com.elterel.sheducloud.ui.activity;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, if either ID is missing from source.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
  }
}
