/*
 * Binds the seven views of RecyclerViewFragment's layout to its fields, and clears those fields
 * again. For each id, bind finds the view in the source with findRequiredView, which fails with
 * the quoted field description if the id is absent. It then casts the view to the field's type.
 * RecyclerViewFragment calls bind through ButterKnife.bind in onCreateView, before initView
 * touches any view, and calls unbind in onDestroyView.
 */
package com.elterel.sheducloud.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class RecyclerViewFragment$$ViewBinder<T extends RecyclerViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_view, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_view, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.tv_loading_fail, "field 'tvLoadingFail'");
    target.tvLoadingFail = finder.castView(view, R.id.tv_loading_fail, "field 'tvLoadingFail'");
    view = finder.findRequiredView(source, R.id.ll_loading_failed, "field 'llLoadingFailed'");
    target.llLoadingFailed = finder.castView(view, R.id.ll_loading_failed, "field 'llLoadingFailed'");
    view = finder.findRequiredView(source, R.id.tv_loading_empty, "field 'tvLoadingEmpty'");
    target.tvLoadingEmpty = finder.castView(view, R.id.tv_loading_empty, "field 'tvLoadingEmpty'");
    view = finder.findRequiredView(source, R.id.ll_loading_empty, "field 'llLoadingEmpty'");
    target.llLoadingEmpty = finder.castView(view, R.id.ll_loading_empty, "field 'llLoadingEmpty'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Nulls the same seven fields that bind set, so the fragment keeps no reference to a destroyed
   * view tree; a new bind is needed before any of them is used again.
   */
  @Override public void unbind(T target) {
    target.rcyView = null;
    target.llLoading = null;
    target.tvLoadingFail = null;
    target.llLoadingFailed = null;
    target.tvLoadingEmpty = null;
    target.llLoadingEmpty = null;
    target.swipeRefresh = null;
  }
}
