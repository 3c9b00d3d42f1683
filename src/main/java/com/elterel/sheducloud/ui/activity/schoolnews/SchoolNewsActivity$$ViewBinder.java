/*
 * Attaches SchoolNewsActivity's title, toolbar, list and swipe-refresh layout, plus the loading,
 * failed and empty panels and their texts, to the views with matching ids under source. bind
 * fetches each view with findRequiredView, which fails with the quoted field description if the id
 * is missing, and casts it to the field's type. unbind nulls all nine fields.
 */
package com.elterel.sheducloud.ui.activity.schoolnews;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class SchoolNewsActivity$$ViewBinder<T extends SchoolNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings name the target fields and are used only in the failure message, so
    // they should follow a field rename.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rcy_view, "field 'mRcyView'");
    target.mRcyView = finder.castView(view, R.id.rcy_view, "field 'mRcyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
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
    // Clearing the fields drops the target's references to the views. Any field read after unbind
    // is null.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRcyView = null;
    target.mSwipeRefresh = null;
    target.mLlLoading = null;
    target.mTvLoadingFail = null;
    target.mLlLoadingFailed = null;
    target.mTvLoadingEmpty = null;
    target.mLlLoadingEmpty = null;
  }
}
