/*
 * Converts dp to whole pixels, rounding: 3 dp at density 1.5 is 4.5, which rounds to 5.
 */
package kaixin1.yinyue2.utils;

import android.content.Context;

public class VSDensityUtil {
    //dp转像素
    public static int dip2px4(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
