/*
 * Forwards info logging to Log.i only while the constant ISOPEN flag is true.
 */
package kaixin1.yinyue2.utils;

import android.util.Log;

public class VSLogUtil {

    private static final boolean ISOPEN = true;

    // 普通的 信息
    public static void i(String tag, String msg) {
        if (ISOPEN)
            Log.i(tag, msg);
    }
}
