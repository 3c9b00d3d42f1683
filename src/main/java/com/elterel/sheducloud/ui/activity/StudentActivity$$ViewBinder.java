/*
 * Binds StudentActivity's title, toolbar and expandable list by id into its fields, with
 * findRequiredView failing if any of them is absent, and nulls the same three fields on unbind.
 */
package com.elterel.sheducloud.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class StudentActivity$$ViewBinder<T extends StudentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each cast checks the view's type against the field, and the string names that field in any
    // error message.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mExpandedLst = finder.castView(finder.findRequiredView(source, R.id.expandedLst, "field 'mExpandedLst'"), R.id.expandedLst, "field 'mExpandedLst'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mExpandedLst = null;
  }
}
