/*
 * Moves a view vertically by a scroll delta while keeping its top within the given bounds.
 */
package com.elterel.sheducloud.util;

import android.view.View;

public class ViewOffsetUtils {

    private static int clamp(int v, int min, int max) {
        if (v > max) {
            return max;
        } else if (v < min) {
            return min;
        } else {
            return v;
        }
    }

    public static int offsetWithinBounds(View view, int dy, int minTop, int maxTop) {
        int targetTop = view.getTop() - dy;
        int clampedTargetTop = clamp(targetTop, minTop, maxTop);
        int consumed = clampedTargetTop - view.getTop();
        view.offsetTopAndBottom(consumed);
        // Returns the part of dy actually used; for example top 100, dy 30, minTop 80, maxTop 200
        // moves the view up 20 and returns 20.
        return -consumed;
    }
}
