/*
 * Binds SetWorkDetailActivity's title, toolbar, date, place, content and file-list views from the
 * layout by id, and nulls them again on unbind. It works like the list screen's binder, with the
 * detail screen's field names.
 */
package com.elterel.sheducloud.ui.activity;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class SetWorkDetailActivity$$ViewBinder<T extends SetWorkDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: a missing id stops binding with an exception that quotes the
        // field string.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.mTvPosition = finder.castView(finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'"), R.id.tv_position, "field 'mTvPosition'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mRcv = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'mRcv'"), R.id.rcv, "field 'mRcv'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, so code that touches them must run only between bind
        // and unbind.
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTvDate = null;
        target.mTvPosition = null;
        target.mTvContent = null;
        target.mRcv = null;
    }
}
