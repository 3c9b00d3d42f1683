/*
 * Draws a column of index letters, by default A to Z and #, each in an equal slot of the padded
 * height. A press or drag picks the slot under the finger and shows its letter in the optional
 * hint TextView. It also scrolls the optional LinearLayoutManager so the first entry with that
 * first letter sits at the top. Lifting or cancelling hides the hint and clears the pressed
 * background. The setters chain, but setNeedRealIndex must come before setmSourceDatas, since only
 * setmSourceDatas rebuilds the letter list.
 */
package com.elterel.sheducloud.customerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elterel.sheducloud.bean.ExpendableChildBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通讯录右侧的字母索引条：按下或滑动到某个字母时在提示TextView里显示该字母，
 * 并把列表滚到首字母为该字母的第一个人
 */
public class IndexBar extends View {
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private boolean isNeedRealIndex;
    private List<ExpendableChildBean> mSourceDatas;
    private LinearLayoutManager mLayoutManager;
    private TextView mPressedShowTextView;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPressedBackground = Color.parseColor("#33000000");
    private int mWidth;
    private int mHeight;
    /**
     * Pixel height of one letter slot, which is 0 until the view has a size or while there are no
     * letters.
     */
    private int mGapHeight;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /**
     * true：只显示数据里真实出现的首字母
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<ExpendableChildBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        initSourceDatas();
        return this;
    }

    private void initSourceDatas() {
        // With the real-index flag on, letters follow the order in which they first appear in the
        // data, without duplicates. The bar is therefore alphabetical only if the data is ordered
        // that way.
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            for (ExpendableChildBean bean : mSourceDatas) {
                String letter = bean.getFirstLetter();
                if (!mIndexDatas.contains(letter)) {
                    mIndexDatas.add(letter);
                }
            }
        }
        // Slot height depends on the letter count, so it is recomputed after the list changes.
        computeGapHeight();
        invalidate();
    }

    private void computeGapHeight() {
        // Example: a 540px view with no padding and 27 letters gives 20px per slot, and integer
        // division leaves any remainder unused at the bottom.
        mGapHeight = mIndexDatas.isEmpty() ? 0 : (mHeight - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        computeGapHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        int top = getPaddingTop();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // fontMetrics.top is negative, so this baseline puts the text's vertical extent in the
            // middle of slot i.
            float baseline = top + mGapHeight * i + (mGapHeight - fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(mIndexDatas.get(i), mWidth / 2, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here, so a press also runs the move case and the first touch
                // already selects a letter.
                setBackgroundColor(mPressedBackground);
            case MotionEvent.ACTION_MOVE:
                if (mGapHeight > 0 && !mIndexDatas.isEmpty()) {
                    // Example: y = 45 with 20px slots gives slot 2, which is "C" in the default
                    // list. A finger dragged above or below the bar is clamped to the first or
                    // last letter.
                    int pressI = (int) ((event.getY() - getPaddingTop()) / mGapHeight);
                    if (pressI < 0) {
                        pressI = 0;
                    } else if (pressI >= mIndexDatas.size()) {
                        pressI = mIndexDatas.size() - 1;
                    }
                    onIndexPressed(mIndexDatas.get(pressI));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundResource(android.R.color.transparent);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        // Returning true for every event keeps the move and up events coming to this view after
        // the press.
        return true;
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager != null) {
            int position = getPosByTag(text);
            if (position != -1) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Scans linearly for the first entry with this letter. It returns -1 when there is no data or
     * no match, and the list then stays where it is.
     */
    private int getPosByTag(String tag) {
        if (mSourceDatas == null) {
            return -1;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }
}
