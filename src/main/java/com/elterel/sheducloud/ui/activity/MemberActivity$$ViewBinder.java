/*
 * Binds the views of a MemberActivity and wires two of them to its search methods: bind looks up
 * each view by id in source, casts it to the field's type and stores it, then attaches click
 * listeners that call showSearch and hideSearch on the target. unbind clears the same 15 fields,
 * so any later use of them before another bind sees null.
 */
package com.elterel.sheducloud.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.customerview.IndexBar;

public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here and the
   * quoted description names the field in the error; target is final because the click listeners
   * keep it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch'");
    target.mTxtSearch = finder.castView(view, R.id.txt_search, "field 'mTxtSearch'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    target.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    // This view is both stored in a field and given a listener, which is why its description names
    // the method as well as the field.
    view = finder.findRequiredView(source, R.id.ryt_search_show, "field 'mRytSearchShow' and method 'showSearch'");
    target.mRytSearchShow = finder.castView(view, R.id.ryt_search_show, "field 'mRytSearchShow'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on the search entry
    // normally starts the show animation once rather than twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_content, "field 'mLytContent'");
    target.mLytContent = finder.castView(view, R.id.lyt_content, "field 'mLytContent'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch'");
    target.mEdtSearch = finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel'");
    target.mImgCancel = finder.castView(view, R.id.img_cancel, "field 'mImgCancel'");
    view = finder.findRequiredView(source, R.id.ryt_search_use, "field 'mRytSearchUse'");
    target.mRytSearchUse = finder.castView(view, R.id.ryt_search_use, "field 'mRytSearchUse'");
    view = finder.findRequiredView(source, R.id.recyclerView_search, "field 'mRecyclerViewSearch'");
    target.mRecyclerViewSearch = finder.castView(view, R.id.recyclerView_search, "field 'mRecyclerViewSearch'");
    view = finder.findRequiredView(source, R.id.img_search_cancel, "field 'mImgSearchCancel' and method 'hideSearch'");
    target.mImgSearchCancel = finder.castView(view, R.id.img_search_cancel, "field 'mImgSearchCancel'");
    // The cancel icon gets the same debouncing treatment and closes the search panel through
    // hideSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hideSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch'");
    target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
    view = finder.findRequiredView(source, R.id.lyt_search, "field 'mLytSearch'");
    target.mLytSearch = finder.castView(view, R.id.lyt_search, "field 'mLytSearch'");
  }

  /**
   * Only the fields are reset to null; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTxtSearch = null;
    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mRytSearchShow = null;
    target.mLytContent = null;
    target.mEdtSearch = null;
    target.mImgCancel = null;
    target.mRytSearchUse = null;
    target.mRecyclerViewSearch = null;
    target.mImgSearchCancel = null;
    target.mImgSearch = null;
    target.mLytSearch = null;
  }
}
