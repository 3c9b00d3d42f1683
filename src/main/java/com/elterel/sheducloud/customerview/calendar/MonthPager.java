package com.elterel.sheducloud.customerview.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager of month pages (CalendarView). It is as tall as its pages, so it can sit above a
 * list. CURRENT_DAY_INDEX is the page of the current month; lower pages are earlier months.
 */
public class MonthPager extends ViewPager {

    public static int CURRENT_DAY_INDEX = 1000;

    private static final int TOTAL_ROW = 6;

    private int mCellHeight;
    /**
     * Row (0-5) of the selected day in the shown month.
     */
    private int mSelectedIndex;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Wraps the pages: each page is measured at its own height and the tallest is used.
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }
        mCellHeight = (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / TOTAL_ROW;
    }

    /**
     * How far the pager can move up while one row stays visible: five rows.
     */
    public int getWholeMovableDistance() {
        return mCellHeight * (TOTAL_ROW - 1);
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }
}
