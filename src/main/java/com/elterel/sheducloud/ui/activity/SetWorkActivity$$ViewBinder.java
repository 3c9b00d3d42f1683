/*
 * Binds SetWorkActivity's six view fields to views in the inflated layout by id and clears them
 * again on unbind. Each view is looked up in the source and cast to the field's declared type.
 */
package com.elterel.sheducloud.ui.activity;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class SetWorkActivity$$ViewBinder<T extends SetWorkActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the field when the id is absent, so the
        // layout must contain every one of these ids.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.vpCalendar = finder.castView(finder.findRequiredView(source, R.id.vp_calendar, "field 'vpCalendar'"), R.id.vp_calendar, "field 'vpCalendar'");
        target.rcv = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
        target.cdl = finder.castView(finder.findRequiredView(source, R.id.cdl, "field 'cdl'"), R.id.cdl, "field 'cdl'");
        target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views.
        target.tvTitle = null;
        target.toolbar = null;
        target.vpCalendar = null;
        target.rcv = null;
        target.cdl = null;
        target.mTvDate = null;
    }
}
