/*
 * Draws one outlined dot for each page of the attached ViewPager and a filled dot for the current
 * page. The filled dot either slides with the scroll offset or, in snap mode, jumps only when a
 * page is selected. setViewPager must be called before setCurrentItem, which uses the pager
 * directly.
 */
package com.elterel.sheducloud.customerview.vpindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager的圆点指示器：每页一个圆点，当前页实心
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;
    private boolean snap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    /**
     * true：滑动时圆点不跟手，翻页完成后才跳到新页
     */
    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn without a pager, without an adapter, or when the adapter is empty.
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        // Example: height 40 gives radius 10 and gap 30; with width 300 and 5 pages the first
        // centre is (300 - 120) / 2 = 90.
        float left = (getWidth() - gap * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + gap * i, cy, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // When not snapping, page 2 at offset 0.5 puts the filled dot halfway between the third
        // and fourth dots, at 90 + 30 * 2.5 = 165. The paint is still gray from the outlines.
        float position = snap ? currentPage : currentPage + pageOffset;
        canvas.drawCircle(left + gap * position, cy, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!snap) {
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Clearing the offset puts the dot exactly on the selected page, which snap mode relies
        // on.
        pageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
