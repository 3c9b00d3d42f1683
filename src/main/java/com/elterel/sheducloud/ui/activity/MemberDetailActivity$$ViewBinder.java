/*
 * Wires the views of the MemberDetailActivity layout into that activity's fields, and clears them
 * again. bind looks up each view by its resource id within source, casts it to the field's
 * declared type and assigns it. unbind sets those same fields back to null so the activity no
 * longer holds the views. bind must run after the layout is in place, since each lookup is
 * required and fails rather than leaving a field null.
 */
package com.elterel.sheducloud.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

/**
 * T is bounded by MemberDetailActivity so the binder can write that activity's package-visible
 * fields directly.
 */
public class MemberDetailActivity$$ViewBinder<T extends MemberDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of statements finds the view, then casts it
    // with the same id and field description, and that description appears in the error raised if
    // the view is absent or of the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone'");
    target.mTxtPhone = finder.castView(view, R.id.txt_phone, "field 'mTxtPhone'");
    view = finder.findRequiredView(source, R.id.ryt_phone, "field 'mRytPhone'");
    target.mRytPhone = finder.castView(view, R.id.ryt_phone, "field 'mRytPhone'");
    view = finder.findRequiredView(source, R.id.txt_phone_fix, "field 'mTxtPhoneFix'");
    target.mTxtPhoneFix = finder.castView(view, R.id.txt_phone_fix, "field 'mTxtPhoneFix'");
    view = finder.findRequiredView(source, R.id.ryt_phone_fix, "field 'mRytPhoneFix'");
    target.mRytPhoneFix = finder.castView(view, R.id.ryt_phone_fix, "field 'mRytPhoneFix'");
    view = finder.findRequiredView(source, R.id.ryt_message, "field 'mRytMessage'");
    target.mRytMessage = finder.castView(view, R.id.ryt_message, "field 'mRytMessage'");
    view = finder.findRequiredView(source, R.id.txt_home, "field 'mTxtHome'");
    target.mTxtHome = finder.castView(view, R.id.txt_home, "field 'mTxtHome'");
    view = finder.findRequiredView(source, R.id.ryt_home, "field 'mRytHome'");
    target.mRytHome = finder.castView(view, R.id.ryt_home, "field 'mRytHome'");
    view = finder.findRequiredView(source, R.id.txt_course, "field 'mTxtCourse'");
    target.mTxtCourse = finder.castView(view, R.id.txt_course, "field 'mTxtCourse'");
    view = finder.findRequiredView(source, R.id.ryt_course, "field 'mRytCourse'");
    target.mRytCourse = finder.castView(view, R.id.ryt_course, "field 'mRytCourse'");
  }

  /**
   * Must null exactly the fields that bind assigned, so a field added to bind needs a matching
   * line here.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIcon = null;
    target.mName = null;
    target.mTxtPhone = null;
    target.mRytPhone = null;
    target.mTxtPhoneFix = null;
    target.mRytPhoneFix = null;
    target.mRytMessage = null;
    target.mTxtHome = null;
    target.mRytHome = null;
    target.mTxtCourse = null;
    target.mRytCourse = null;
  }
}
