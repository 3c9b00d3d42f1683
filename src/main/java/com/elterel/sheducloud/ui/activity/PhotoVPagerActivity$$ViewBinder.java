/*
 * Assigns PhotoVPagerActivity's tvTip from the view with ID tv_tip, failing with the quoted field
 * name when it is missing, and unbind sets it back to null.
 */
package com.elterel.sheducloud.ui.activity;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class PhotoVPagerActivity$$ViewBinder<T extends PhotoVPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
  }

  @Override
  public void unbind(T target) {
    target.tvTip = null;
  }
}
