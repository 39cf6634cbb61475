/*
 * Converts dp to screen pixels.
 */
package com.eltero.my;

import android.content.Context;

public class Utils {

    /**
     * 将dp转换为当前屏幕的像素
     **/
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds the value: 3 dp at density 1.5 is 4.5, which becomes 5
        // rather than 4.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
