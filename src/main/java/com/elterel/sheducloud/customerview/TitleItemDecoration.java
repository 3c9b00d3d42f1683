/*
 * Gives the first row of each letter group a title strip above it and pins the current group's
 * strip to the top of the list. getItemOffsets reserves mTitleHeight above each group-first row,
 * and onDraw paints each visible strip into that space. onDrawOver paints the pinned strip over
 * the items and pushes it up as the next group's strip arrives. Groups are runs of equal first
 * letters in the list given here, which must match the adapter's order. A letter that appears in
 * two separate runs gets two titles.
 */
package com.elterel.sheducloud.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.ExpendableChildBean;

import java.util.List;

/**
 * 通讯录的字母分组标题：每组第一个人上方画一条写着首字母的标题栏，当前组的标题悬停在列表顶部
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private List<ExpendableChildBean> mDatas;
    private Paint mPaint;
    private Rect mBounds;
    private int mTitleHeight;
    private int mTextPaddingLeft;
    private int mTitleBgColor;
    private int mTitleFontColor;

    public TitleItemDecoration(Context context, List<ExpendableChildBean> datas) {
        mDatas = datas;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBounds = new Rect();
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mTextPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mTitleBgColor = ContextCompat.getColor(context, R.color.member_title_bg);
        mTitleFontColor = ContextCompat.getColor(context, R.color.member_title_font);
    }

    /**
     * 该位置是否是一组的第一个：第0个，或首字母和上一个不同
     */
    private boolean isGroupFirst(int position) {
        // Short-circuit evaluation keeps position - 1 from being read at position 0, and callers
        // check that position lies within the list first.
        return position == 0 || !mDatas.get(position).getFirstLetter().equals(mDatas.get(position - 1).getFirstLetter());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // Views with no layout position yet report -1, and they are skipped, as are positions
            // past the end of the list.
            if (position > -1 && position < mDatas.size() && isGroupFirst(position)) {
                drawTitleArea(c, left, right, child, params, position);
            }
        }
    }

    private void drawTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // The strip fills the mTitleHeight gap that getItemOffsets left above the child's top
        // margin.
        int bottom = child.getTop() - params.topMargin;
        int top = bottom - mTitleHeight;
        mPaint.setColor(mTitleBgColor);
        c.drawRect(left, top, right, bottom, mPaint);

        String letter = mDatas.get(position).getFirstLetter();
        mPaint.setColor(mTitleFontColor);
        mPaint.getTextBounds(letter, 0, letter.length(), mBounds);
        // Centres the glyph bounds in the strip. With a 90px strip and text 30px high, the
        // baseline sits 30px above the strip's bottom, so the glyphs span its middle third.
        c.drawText(letter, left + mTextPaddingLeft, bottom - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    /**
     * 悬停的标题
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager, and the pinned letter is taken from the first visible
        // row.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos < 0 || pos >= mDatas.size()) {
            return;
        }
        String letter = mDatas.get(pos).getFirstLetter();
        View child = parent.findViewHolderForLayoutPosition(pos).itemView;

        boolean flag = false;
        // 下一组的标题顶上来时，把悬停标题往上推
        if (pos + 1 < mDatas.size() && !letter.equals(mDatas.get(pos + 1).getFirstLetter())
                && child.getHeight() + child.getTop() < mTitleHeight) {
            // Example: with a 90px strip, a first row at top -50 and height 100 has its bottom at
            // 50. The canvas then moves up 40, so the pinned strip ends at 50, where the next
            // group's strip begins. save is paired with restore only on this path.
            c.save();
            flag = true;
            c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
        }

        mPaint.setColor(mTitleBgColor);
        // Drawn at the list's padded top after the items, so it covers whatever row lies beneath.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(mTitleFontColor);
        mPaint.getTextBounds(letter, 0, letter.length(), mBounds);
        c.drawText(letter, parent.getPaddingLeft() + mTextPaddingLeft,
                parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
        if (flag) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position > -1 && position < mDatas.size() && isGroupFirst(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
