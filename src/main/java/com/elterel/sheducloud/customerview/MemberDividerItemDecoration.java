/*
 * Draws a thin line, inset 16dp from the left, under each contact row whose next row has the same
 * first letter. It reserves that line's height below those rows only. Both onDraw and
 * getItemOffsets ask hasDivider with the row's layout position, so the list given here must hold
 * the same rows in the same order as the adapter.
 */
package com.elterel.sheducloud.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.ExpendableChildBean;

import java.util.List;

/**
 * 通讯录同一字母组内两人之间的分割线；组的最后一个人下面接着下一组的标题，不画线
 */
public class MemberDividerItemDecoration extends RecyclerView.ItemDecoration {
    private List<ExpendableChildBean> mDatas;
    private Paint mPaint;
    private int mDividerHeight;
    private int mPaddingLeft;

    public MemberDividerItemDecoration(Context context, List<ExpendableChildBean> datas) {
        mDatas = datas;
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.member_divider));
        // 0.5dp rounds down to 0 at density 1, so the height is raised to at least one pixel; at
        // density 3 it is 1.5, which casts to 1.
        mDividerHeight = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                context.getResources().getDisplayMetrics()));
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 该位置下面是否画线：不是最后一个，且下一个和它同一首字母
     */
    private boolean hasDivider(int position) {
        // position > -1 rules out views with no layout position. The size check leaves the last
        // row, which has no next row, without a line.
        return position > -1 && position + 1 < mDatas.size()
                && mDatas.get(position).getFirstLetter().equals(mDatas.get(position + 1).getFirstLetter());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + mPaddingLeft;
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (hasDivider(params.getViewLayoutPosition())) {
                final int top = child.getBottom() + params.bottomMargin;
                // The line fills the gap that getItemOffsets reserved below the child's bottom
                // margin.
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, hasDivider(position) ? mDividerHeight : 0);
    }
}
