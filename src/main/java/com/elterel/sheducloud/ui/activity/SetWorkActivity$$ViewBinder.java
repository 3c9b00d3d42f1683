package com.elterel.sheducloud.ui.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.customerview.calendar.MonthPager;

public class SetWorkActivity$$ViewBinder<T extends SetWorkActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.vpCalendar = (MonthPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_calendar, "field 'vpCalendar'"), R.id.vp_calendar, "field 'vpCalendar'");
        target.rcv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
        target.cdl = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.cdl, "field 'cdl'"), R.id.cdl, "field 'cdl'");
        target.mTvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
    }

    /**
     * Clears every bound view reference so the activity no longer holds its views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.toolbar = null;
        target.vpCalendar = null;
        target.rcv = null;
        target.cdl = null;
        target.mTvDate = null;
    }
}
