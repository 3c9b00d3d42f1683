/*
 * Draws the crop overlay: a centred square whose side is the view width minus twice the horizontal
 * padding, a semi-transparent dark mask over the area around it, and a white outline on its edge.
 * The padding is set by the owning layout and read on every draw.
 */
package com.elterel.sheducloud.customerview.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * 剪切框：正方形框外半透明遮罩，框线为白色
 */
public class ClipImageBorderView extends View {

    private int mHorizontalPadding;
    private int mBorderWidth = 1;
    private Paint mPaint;

    public ClipImageBorderView(Context context) {
        super(context);
        // The 1 dp border is converted to pixels for the screen density, so at a density of 3 the
        // stroke is 3 px.
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                mBorderWidth, getResources().getDisplayMetrics());
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.mHorizontalPadding = horizontalPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int size = width - 2 * mHorizontalPadding;
        // Example: width 1080, padding 60 and height 1920 give a 960 px square with 480 px of mask
        // above and below it.
        int verticalPadding = (height - size) / 2;

        // 框外的遮罩
        mPaint.setColor(Color.parseColor("#aa000000"));
        mPaint.setStyle(Paint.Style.FILL);
        // The side strips cover the full height and the top and bottom strips only the width
        // between them, so no area is darkened twice.
        canvas.drawRect(0, 0, mHorizontalPadding, height, mPaint);
        canvas.drawRect(width - mHorizontalPadding, 0, width, height, mPaint);
        canvas.drawRect(mHorizontalPadding, 0, width - mHorizontalPadding, verticalPadding, mPaint);
        canvas.drawRect(mHorizontalPadding, height - verticalPadding, width - mHorizontalPadding, height, mPaint);

        // 框线
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mHorizontalPadding, verticalPadding, width - mHorizontalPadding, height - verticalPadding, mPaint);
    }
}
