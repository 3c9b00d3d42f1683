/*
 * GridView that measures its height with an AT_MOST limit far larger than any screen. It therefore
 * grows to show all its cells and leaves scrolling to the enclosing layout.
 */
package com.elterel.sheducloud.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 嵌在滚动布局里的GridView：按全部条目的高度显示，不自己滚动
 */
public class WrapGridView extends GridView {

    public WrapGridView(Context context) {
        super(context);
    }

    public WrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only forwards to setAdapter.
     */
    public void setWrapAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
