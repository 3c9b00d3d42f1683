/*
 * Binds the view with id R.id.iv in source to target.mIv, failing if it is missing, and clears the
 * field in unbind.
 */
package com.elterel.sheducloud.images;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class RongPhotoActivity$$ViewBinder<T extends RongPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mIv = finder.castView(finder.findRequiredView(source, R.id.iv, "field 'mIv'"), R.id.iv, "field 'mIv'");
  }

  @Override public void unbind(T target) {
    target.mIv = null;
  }
}
