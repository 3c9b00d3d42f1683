/*
 * Copies the views of FeedBackContentActivity's layout into its ten annotated fields, then clears
 * them again. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind sets the same fields back to null, so the activity stops holding its views.
 */
package com.elterel.sheducloud.ui.activity;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class FeedBackContentActivity$$ViewBinder<T extends FeedBackContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so if the layout lacks any of these ids, bind throws an error naming
   * the quoted field instead of leaving the field null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.timeTV = finder.castView(finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'"), R.id.timeTV, "field 'timeTV'");
    target.readIMG = finder.castView(finder.findRequiredView(source, R.id.readIMG, "field 'readIMG'"), R.id.readIMG, "field 'readIMG'");
    target.readTX = finder.castView(finder.findRequiredView(source, R.id.readTX, "field 'readTX'"), R.id.readTX, "field 'readTX'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.llFlag = finder.castView(finder.findRequiredView(source, R.id.ll_flag, "field 'llFlag'"), R.id.ll_flag, "field 'llFlag'");
  }

  /**
   * Pairs with bind and clears exactly the ten fields bind filled.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.title = null;
    target.timeTV = null;
    target.readIMG = null;
    target.readTX = null;
    target.content = null;
    target.gridView = null;
    target.lv = null;
    target.llFlag = null;
  }
}
