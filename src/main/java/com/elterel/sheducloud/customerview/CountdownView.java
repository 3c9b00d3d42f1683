/*
 * Draws a translucent disc with a white ring that fills clockwise from the top over three seconds,
 * with a centred label. start drives progress through a ValueAnimator whose updates redraw the
 * view. The run ends either when the animation finishes or when setProcessEnd is called directly;
 * either way the ring fills and the listener is notified. The ended flag makes that callback
 * happen at most once.
 */
package com.elterel.sheducloud.customerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 启动页右上角的倒计时按钮：一圈进度走完（或被点击跳过）后回调一次
 */
public class CountdownView extends View {
    /**
     * Time in milliseconds for the ring to go from empty to full.
     */
    private static final long DURATION = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private ValueAnimator animator;
    private float progress;
    /**
     * Latches true on the first end and is never reset in this class.
     */
    private boolean ended;
    private OnAnimEndListener listener;

    public interface OnAnimEndListener {
        void onAnimEnd();
    }

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimEndListener(OnAnimEndListener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setProcessEnd();
            }
        });
        animator.start();
    }

    /**
     * 直接结束倒计时
     */
    public void setProcessEnd() {
        if (ended) {
            return;
        }
        // This flag is set before the animator is cancelled because ValueAnimator.cancel also
        // delivers onAnimationEnd, which calls this method again. The nested call then returns at
        // once instead of firing the listener a second time.
        ended = true;
        progress = 1f;
        if (animator != null) {
            animator.cancel();
        }
        invalidate();
        if (listener != null) {
            listener.onAnimEnd();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Example: a 120px view gives a stroke of 10, a disc radius of 50, an arc box inset 10 on
        // every side and a text size of 30.
        float stroke = size / 12;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(128, 0, 0, 0));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2 - stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        arcRect.set(getWidth() / 2f - size / 2 + stroke, getHeight() / 2f - size / 2 + stroke,
                getWidth() / 2f + size / 2 - stroke, getHeight() / 2f + size / 2 - stroke);
        // -90 degrees is twelve o'clock, and the sweep grows from 0 to 360 with progress.
        canvas.drawArc(arcRect, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of descent plus ascent centres the glyphs vertically on
        // the view's middle.
        canvas.drawText("跳过", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
