/*
 * Looks up each view that the settings screen uses in the given source by its resource id, casts
 * it to the type of the matching activity field, and stores it there. unbind clears the same
 * fields again, so bind has to run before the activity touches any of these views. ButterKnife's
 * findRequiredView throws when an id is absent, so the layout must contain all eighteen ids.
 */
package com.elterel.sheducloud.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class MineSettingActivity$$ViewBinder<T extends MineSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view and then casts
    // it to the field's declared type. The quoted field name is used only in the error message
    // when the view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_icon, "field 'rvIcon'");
    target.rvIcon = finder.castView(view, R.id.rv_icon, "field 'rvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rv_sex, "field 'rvSex'");
    target.rvSex = finder.castView(view, R.id.rv_sex, "field 'rvSex'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.rv_email, "field 'rvEmail'");
    target.rvEmail = finder.castView(view, R.id.rv_email, "field 'rvEmail'");
    view = finder.findRequiredView(source, R.id.rv_login_out, "field 'rvLoginOut'");
    target.rvLoginOut = finder.castView(view, R.id.rv_login_out, "field 'rvLoginOut'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.rv_introduce, "field 'rvIntroduce'");
    target.rvIntroduce = finder.castView(view, R.id.rv_introduce, "field 'rvIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rv_phone, "field 'rvPhone'");
    target.rvPhone = finder.castView(view, R.id.rv_phone, "field 'rvPhone'");
    view = finder.findRequiredView(source, R.id.iv_ri, "field 'ivRi'");
    target.ivRi = finder.castView(view, R.id.iv_ri, "field 'ivRi'");
    // The field here is mTvSch, not tvSch, so the quoted description names the field rather than
    // echoing the id.
    view = finder.findRequiredView(source, R.id.tv_sch, "field 'mTvSch'");
    target.mTvSch = finder.castView(view, R.id.tv_sch, "field 'mTvSch'");
  }

  /**
   * Sets each of the eighteen fields assigned in bind back to null. After this call, any use of
   * those fields in the activity sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.rvIcon = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvSex = null;
    target.rvSex = null;
    target.tvEmail = null;
    target.rvEmail = null;
    target.rvLoginOut = null;
    target.ivIcon = null;
    target.tvIntroduce = null;
    target.rvIntroduce = null;
    target.tvType = null;
    target.tvPhone = null;
    target.rvPhone = null;
    target.ivRi = null;
    target.mTvSch = null;
  }
}
