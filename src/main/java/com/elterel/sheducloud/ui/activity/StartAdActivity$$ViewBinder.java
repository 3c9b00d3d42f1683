/*
 * Binds the start-ad screen's three views into a StartAdActivity and releases them again: bind
 * looks up each required view by id, casts it into the matching field and wires the countdown
 * view's click to setEnd, while unbind nulls the same fields.
 */
package com.elterel.sheducloud.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.customerview.CountdownView;

public class StartAdActivity$$ViewBinder<T extends StartAdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count_down_view, "field 'mCountDownView' and method 'setEnd'");
    target.mCountDownView = finder.castView(view, R.id.count_down_view, "field 'mCountDownView'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick burst of taps calls setEnd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEnd();
      }
    });
    target.mIvContent = finder.castView(finder.findRequiredView(source, R.id.iv_content, "field 'mIvContent'"), R.id.iv_content, "field 'mIvContent'");
    target.mIvBottom = finder.castView(finder.findRequiredView(source, R.id.iv_bottom, "field 'mIvBottom'"), R.id.iv_bottom, "field 'mIvBottom'");
  }

  @Override
  public void unbind(T target) {
    target.mCountDownView = null;
    target.mIvContent = null;
    target.mIvBottom = null;
  }
}
