/*
 * Shows a bitmap through an image matrix that the user can pinch to zoom and drag with one or more
 * fingers, always keeping the image over the centred crop square. initMatrix fits and centres the
 * image once for each new bitmap or changed layout. Every touch goes to the scale detector, whose
 * onScale clamps the zoom, while ACTION_MOVE pans by the movement of the fingers' centre. After
 * each change checkBorder shifts the image back over the square, and clip renders the view and
 * cuts that square out.
 */
package com.elterel.sheducloud.customerview.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、单指拖动的图片，图片始终盖满剪切框
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Upper bound on zoom as a multiple of initScale, the scale at which the image just covers the
     * square.
     */
    private static final float MAX_SCALE_TIMES = 4.0f;

    private final Matrix mScaleMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector mScaleGestureDetector;

    private int mHorizontalPadding;
    private float initScale = 1.0f;
    /**
     * While true, the next initMatrix call recomputes the fit. It is set by a new bitmap or a
     * changed layout and cleared only after a fit succeeds.
     */
    private boolean once = true;

    private float mLastX;
    private float mLastY;
    /**
     * Finger count seen by the previous touch event, used to notice when a finger is added or
     * lifted.
     */
    private int lastPointerCount;

    public ClipZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.mHorizontalPadding = horizontalPadding;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        once = true;
        // Before layout the width is 0 and initMatrix returns early; once stays true, so onLayout
        // performs the fit later.
        initMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            once = true;
        }
        // Runs on every layout but changes the matrix only while once is true, so user zoom
        // survives layouts that change nothing.
        initMatrix();
    }

    /**
     * 把图片缩放到刚好盖满剪切框，并居中
     */
    private void initMatrix() {
        Drawable d = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (!once || d == null || width == 0 || height == 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        int size = getClipSize();
        // Max of the two ratios makes both sides cover the square: an 800x600 bitmap with a 960 px
        // square gives max(1.2, 1.6) = 1.6, so the image is 1280x960.
        initScale = Math.max(size * 1.0f / dw, size * 1.0f / dh);
        mScaleMatrix.reset();
        // Translating first centres the bitmap in the view, and scaling about the view centre then
        // keeps it centred.
        mScaleMatrix.postTranslate((width - dw) / 2f, (height - dh) / 2f);
        mScaleMatrix.postScale(initScale, initScale, width / 2f, height / 2f);
        setImageMatrix(mScaleMatrix);
        once = false;
    }

    private int getClipSize() {
        return getWidth() - 2 * mHorizontalPadding;
    }

    private int getVerticalPadding() {
        return (getHeight() - getClipSize()) / 2;
    }

    private float getScale() {
        mScaleMatrix.getValues(matrixValues);
        // Scaling is always uniform, so the X scale stands for both axes.
        return matrixValues[Matrix.MSCALE_X];
    }

    private RectF getMatrixRectF() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mScaleMatrix.mapRect(rect);
        }
        return rect;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();
        float maxScale = initScale * MAX_SCALE_TIMES;
        // Clamp example: initScale 1.6 gives a 6.4 maximum; at scale 6.0 with factor 1.2 the
        // product 7.2 is too large, so the factor becomes 6.4 / 6.0.
        if (scale * scaleFactor < initScale) {
            scaleFactor = initScale / scale;
        }
        if (scale * scaleFactor > maxScale) {
            scaleFactor = maxScale / scale;
        }
        mScaleMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
        checkBorder();
        setImageMatrix(mScaleMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleGestureDetector.onTouchEvent(event);

        // 多指时取各手指的中心点
        float x = 0, y = 0;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // The average of all pointers, so a pinch also pans with its centre. A MotionEvent always
        // has at least one pointer, so there is no division by zero.
        x = x / pointerCount;
        y = y / pointerCount;

        // When fingers are added or lifted the centre jumps; anchoring to the new centre stops the
        // image from leaping.
        if (pointerCount != lastPointerCount) {
            mLastX = x;
            mLastY = y;
        }
        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (getDrawable() != null) {
                    mScaleMatrix.postTranslate(x - mLastX, y - mLastY);
                    checkBorder();
                    setImageMatrix(mScaleMatrix);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting makes the next ACTION_DOWN see a changed count and anchor to its own
                // position.
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    /**
     * 移动或缩放后，保证图片不留出剪切框的空白
     */
    private void checkBorder() {
        RectF rect = getMatrixRectF();
        float deltaX = 0;
        float deltaY = 0;
        int width = getWidth();
        int height = getHeight();
        int verticalPadding = getVerticalPadding();

        if (rect.left > mHorizontalPadding) {
            deltaX = mHorizontalPadding - rect.left;
        }
        if (rect.right < width - mHorizontalPadding) {
            // Right is checked after left and wins, but since scale never falls below initScale
            // the image is at least as wide as the square and both gaps cannot appear together.
            deltaX = width - mHorizontalPadding - rect.right;
        }
        // Example: top at 500 with vertical padding 480 gives deltaY = -20, pulling the image up
        // to the box edge.
        if (rect.top > verticalPadding) {
            deltaY = verticalPadding - rect.top;
        }
        if (rect.bottom < height - verticalPadding) {
            deltaY = height - verticalPadding - rect.bottom;
        }
        mScaleMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 剪切出剪切框内的图片
     */
    public Bitmap clip() {
        // The view must be laid out: a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        int size = getClipSize();
        return Bitmap.createBitmap(bitmap, mHorizontalPadding, getVerticalPadding(), size, size);
    }
}
