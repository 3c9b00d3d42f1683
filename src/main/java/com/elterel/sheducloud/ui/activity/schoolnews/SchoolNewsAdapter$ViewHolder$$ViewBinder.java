/*
 * Connects a SchoolNewsAdapter.ViewHolder to the five views of its item layout: bind looks up each
 * view by id in the source and stores it on the holder, cast to that field's type. unbind clears
 * the same five fields.
 */
package com.elterel.sheducloud.ui.activity.schoolnews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

/**
 * Finders for {@link SchoolNewsAdapter.ViewHolder}
 */
public class SchoolNewsAdapter$ViewHolder$$ViewBinder<T extends SchoolNewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and puts the quoted field name
    // in its error. castView then converts the found view to the declared field type.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.txt_count, "field 'txtCount'");
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
  }

  /**
   * Nulling every bound field drops the holder's references to the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvDate = null;
    target.tv = null;
    target.txtCount = null;
    target.mIv = null;
  }
}
