/*
 * Looks up each of the six row views of a SetWorkDateAdapter.ViewHolder by layout id and stores it
 * in the matching holder field. unbind sets the same six fields back to null. The quoted field
 * names appear only in the error raised when a view is missing or has the wrong type.
 */
package com.elterel.sheducloud.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class SetWorkDateAdapter$ViewHolder$$ViewBinder<T extends SetWorkDateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null. A row layout that lacks any of these ids
    // therefore fails when the holder is built, not later when the row is bound.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date_hour, "field 'mTvDateHour'");
    target.mTvDateHour = finder.castView(view, R.id.tv_date_hour, "field 'mTvDateHour'");
    view = finder.findRequiredView(source, R.id.tv_date_month, "field 'mTvDateMonth'");
    target.mTvDateMonth = finder.castView(view, R.id.tv_date_month, "field 'mTvDateMonth'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'mllDate'");
    target.mllDate = finder.castView(view, R.id.ll_date, "field 'mllDate'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.iv_unRead, "field 'mIvUnRead'");
    target.mIvUnRead = finder.castView(view, R.id.iv_unRead, "field 'mIvUnRead'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvDateHour = null;
    target.mTvDateMonth = null;
    target.mllDate = null;
    target.mTvPosition = null;
    target.mIvUnRead = null;
  }
}
