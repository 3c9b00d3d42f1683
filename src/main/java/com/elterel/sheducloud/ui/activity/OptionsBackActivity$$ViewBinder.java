/*
 * Wires the feedback list screen's views into its fields. `bind` looks up each view by resource id
 * in the given source and casts it to the field's type. `unbind` clears the same nine fields.
 * `bind` must run before the activity touches any of these fields, which is why `onCreate` calls
 * `ButterKnife.bind` right after `setContentView`.
 */
package com.elterel.sheducloud.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class OptionsBackActivity$$ViewBinder<T extends com.elterel.sheducloud.ui.activity.OptionsBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails when the id is not in the source, and the quoted field name only
    // appears in that failure's message, so a layout missing any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.add, "field 'mAdd'");
    target.mAdd = finder.castView(view, R.id.add, "field 'mAdd'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rcy_view, "field 'mRcyView'");
    target.mRcyView = finder.castView(view, R.id.rcy_view, "field 'mRcyView'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
    view = finder.findRequiredView(source, R.id.tv_loading_fail, "field 'mTvLoadingFail'");
    target.mTvLoadingFail = finder.castView(view, R.id.tv_loading_fail, "field 'mTvLoadingFail'");
    view = finder.findRequiredView(source, R.id.ll_loading_failed, "field 'mLlLoadingFailed'");
    target.mLlLoadingFailed = finder.castView(view, R.id.ll_loading_failed, "field 'mLlLoadingFailed'");
    view = finder.findRequiredView(source, R.id.tv_loading_empty, "field 'mTvLoadingEmpty'");
    target.mTvLoadingEmpty = finder.castView(view, R.id.tv_loading_empty, "field 'mTvLoadingEmpty'");
    view = finder.findRequiredView(source, R.id.ll_loading_empty, "field 'mLlLoadingEmpty'");
    target.mLlLoadingEmpty = finder.castView(view, R.id.ll_loading_empty, "field 'mLlLoadingEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the references to the views, and any use of a field after `unbind`
    // reads null.
    target.mTvTitle = null;
    target.mAdd = null;
    target.mToolbar = null;
    target.mRcyView = null;
    target.mLlLoading = null;
    target.mTvLoadingFail = null;
    target.mLlLoadingFailed = null;
    target.mTvLoadingEmpty = null;
    target.mLlLoadingEmpty = null;
  }
}
