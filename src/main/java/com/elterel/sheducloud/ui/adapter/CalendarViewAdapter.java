package com.elterel.sheducloud.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elterel.sheducloud.customerview.calendar.CalendarView;
import com.elterel.sheducloud.customerview.calendar.MonthPager;

/**
 * Month pages for MonthPager. The given views are reused: page p shows views[p % views.length],
 * set to the month p - MonthPager.CURRENT_DAY_INDEX months from the current one.
 */
public class CalendarViewAdapter<V extends CalendarView> extends PagerAdapter {

    private V[] views;

    public CalendarViewAdapter(V[] views) {
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position % views.length];
        view.setMonthOffset(position - MonthPager.CURRENT_DAY_INDEX);
        // The view may still be attached for the page views.length away.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Kept in the pager: the same view serves the page views.length away.
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public V[] getAllItems() {
        return views;
    }
}
