package kaixin1.yinyue2.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class VSKeyBoardUtil {
    /**
     * 隐藏键盘
     */
    public static void hideKeyboard4(View view, Activity activity) {

        // The view must be attached to a window to have a token.
        IBinder token = view.getWindowToken();

        ((InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                token, InputMethodManager.HIDE_NOT_ALWAYS);

    }
}
