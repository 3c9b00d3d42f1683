package com.elterel.sheducloud.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class AllTabFragment$$ViewBinder<T extends AllTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override
  public void unbind(T target) {
    target.gridview = null;
  }
}
