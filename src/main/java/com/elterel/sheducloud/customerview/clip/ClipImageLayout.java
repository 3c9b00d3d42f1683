/*
 * Builds the crop screen by stacking a zoomable image under the square border overlay, both
 * filling the layout, and giving both one horizontal padding so the drawn box and the clipped area
 * match. Bitmaps go in through setBitmap, and clip returns the part inside the box.
 */
package com.elterel.sheducloud.customerview.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * 头像剪切布局：可缩放移动的图片加上一个正方形的剪切框
 */
public class ClipImageLayout extends RelativeLayout {

    private ClipZoomImageView mZoomImageView;
    private ClipImageBorderView mClipImageView;

    /**
     * 剪切框左右的边距，单位dp
     */
    private int mHorizontalPadding = 20;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mZoomImageView = new ClipZoomImageView(context);
        mClipImageView = new ClipImageBorderView(context);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mZoomImageView, lp);
        // The border view is added second, so it is drawn on top of the image.
        addView(mClipImageView, lp);

        // The 20 dp default is turned into pixels before either child gets it, and both children
        // must receive the same value.
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                mHorizontalPadding, getResources().getDisplayMetrics());
        mZoomImageView.setHorizontalPadding(mHorizontalPadding);
        mClipImageView.setHorizontalPadding(mHorizontalPadding);
    }

    /**
     * 设置要剪切的图片
     */
    public void setBitmap(Bitmap bitmap) {
        mZoomImageView.setImageBitmap(bitmap);
    }

    /**
     * 剪切图片，返回剪切框内的部分
     */
    public Bitmap clip() {
        return mZoomImageView.clip();
    }
}
