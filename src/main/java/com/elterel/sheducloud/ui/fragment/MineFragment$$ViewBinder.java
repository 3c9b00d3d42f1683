/*
 * Binds the five views MineFragment needs from an inflated layout and releases them again. bind
 * looks up each id, then casts the found view to the type of the matching field. unbind nulls
 * those same fields so the fragment stops holding views after its layout is gone.
 */
package com.elterel.sheducloud.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class MineFragment$$ViewBinder<T extends MineFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so each of these five ids must exist in it.
    view = finder.findRequiredView(source, R.id.iv_mine_icon, "field 'ivMineIcon'");
    target.ivMineIcon = finder.castView(view, R.id.iv_mine_icon, "field 'ivMineIcon'");
    view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName'");
    target.tvMineName = finder.castView(view, R.id.tv_mine_name, "field 'tvMineName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rv_setting, "field 'rvSetting'");
    target.rvSetting = finder.castView(view, R.id.rv_setting, "field 'rvSetting'");
    view = finder.findRequiredView(source, R.id.lst, "field 'mLst'");
    target.mLst = finder.castView(view, R.id.lst, "field 'mLst'");
  }

  @Override
  public void unbind(T target) {
    target.ivMineIcon = null;
    target.tvMineName = null;
    target.tvContent = null;
    target.rvSetting = null;
    target.mLst = null;
  }
}
