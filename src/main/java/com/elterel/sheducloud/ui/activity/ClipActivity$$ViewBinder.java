/*
 * ButterKnife binder for ClipActivity. bind looks up the required title text, toolbar, clip image
 * layout and clip button in the source, casts each one and stores it in the target's matching
 * field. Each lookup fails with a message naming the field if its view is missing.
 */
package com.elterel.sheducloud.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.customerview.clip.ClipImageLayout;

public class ClipActivity$$ViewBinder<T extends ClipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.id_clipImageLayout, "field 'idClipImageLayout'");
    target.idClipImageLayout = finder.castView(view, R.id.id_clipImageLayout, "field 'idClipImageLayout'");
    view = finder.findRequiredView(source, R.id.id_action_clip, "field 'idActionClip'");
    target.idActionClip = finder.castView(view, R.id.id_action_clip, "field 'idActionClip'");
  }

  /**
   * Clears all four bound fields so the activity's views are not kept alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.idClipImageLayout = null;
    target.idActionClip = null;
  }
}
