/*
 * Wires ViewPagerSelectedActivity's four view fields to the views with matching ids under source,
 * and clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description when the view is absent, then casts it to the field's type. unbind sets the
 * same four fields back to null.
 */
package com.elterel.sheducloud.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class ViewPagerSelectedActivity$$ViewBinder<T extends ViewPagerSelectedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tvLeft = null;
    target.tvRight = null;
    target.toolbar = null;
    target.viewpager = null;
  }
}
