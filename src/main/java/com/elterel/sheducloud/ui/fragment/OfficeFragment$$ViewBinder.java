package com.elterel.sheducloud.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class OfficeFragment$$ViewBinder<T extends OfficeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.dot_indicator, "field 'dotIndicator'");
    target.dotIndicator = finder.castView(view, R.id.dot_indicator, "field 'dotIndicator'");
    view = finder.findRequiredView(source, R.id.ll_viewpage, "field 'llViewpage'");
    target.llViewpage = finder.castView(view, R.id.ll_viewpage, "field 'llViewpage'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.ll_loading_failed, "field 'llLoadingFailed'");
    target.llLoadingFailed = finder.castView(view, R.id.ll_loading_failed, "field 'llLoadingFailed'");
    view = finder.findRequiredView(source, R.id.ll_loading_empty, "field 'llLoadingEmpty'");
    target.llLoadingEmpty = finder.castView(view, R.id.ll_loading_empty, "field 'llLoadingEmpty'");
    view = finder.findRequiredView(source, R.id.tv_loading_fail, "field 'tvLoadingFail'");
    target.tvLoadingFail = finder.castView(view, R.id.tv_loading_fail, "field 'tvLoadingFail'");
    view = finder.findRequiredView(source, R.id.tv_loading_empty, "field 'tvLoadingEmpty'");
    target.tvLoadingEmpty = finder.castView(view, R.id.tv_loading_empty, "field 'tvLoadingEmpty'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
  }

  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
    target.viewpager = null;
    target.dotIndicator = null;
    target.llViewpage = null;
    target.llLoading = null;
    target.llLoadingFailed = null;
    target.llLoadingEmpty = null;
    target.tvLoadingFail = null;
    target.tvLoadingEmpty = null;
    target.mLv = null;
  }
}
