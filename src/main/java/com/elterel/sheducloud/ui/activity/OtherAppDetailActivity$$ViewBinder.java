/*
 * Wires the three annotated view fields of OtherAppDetailActivity to views found by ID in the
 * given source, and unbind clears them again.
 */
package com.elterel.sheducloud.ui.activity;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class OtherAppDetailActivity$$ViewBinder<T extends OtherAppDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when the ID is absent, and castView
    // converts the view to the field's type.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mEdit = finder.castView(finder.findRequiredView(source, R.id.edit, "field 'mEdit'"), R.id.edit, "field 'mEdit'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mEdit = null;
  }
}
