/*
 * Converts dp to pixels with the display density.
 */
package com.elterel.sheducloud.util;

import android.content.Context;

/**
 * dp与px的换算
 */
public class DensityUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpVal) {
        // Example: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, and the cast gives 5.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
