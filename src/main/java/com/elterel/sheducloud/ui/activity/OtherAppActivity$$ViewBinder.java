/*
 * Wires `OtherAppActivity`'s title, toolbar and list views into its fields by resource id, failing
 * if any of them is missing from the source, and `unbind` nulls those three fields again.
 */
package com.elterel.sheducloud.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class OtherAppActivity$$ViewBinder<T extends com.elterel.sheducloud.ui.activity.OtherAppActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lst, "field 'mLst'");
    target.mLst = finder.castView(view, R.id.lst, "field 'mLst'");
  }

  @Override
  public void unbind(T target) {
    // After `unbind` the activity holds no view references, so its fields read null.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mLst = null;
  }
}
