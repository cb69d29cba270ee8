/*
 * Prints the stack trace on the failing thread, then posts the crash report to the main looper,
 * where dialog UI must be built. The report uses the current activity when there is one, since a
 * dialog needs an activity window. Otherwise it falls back to the stored application context.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 全局异常处理：出现未捕获异常时，在主线程弹出 VSUIHelper.sendAppCrashReport 的"程序发生异常"对话框，
 * 用户点按钮后退出进程。
 */
public class VSAppException implements Thread.UncaughtExceptionHandler {

    private final Context mContext4;

    private VSAppException(Context context) {
        mContext4 = context;
    }

    /**
     * The application context is stored so a long-lived handler does not hold onto an Activity.
     */
    public static VSAppException getAppExceptionHandler(Context context) {
        return new VSAppException(context.getApplicationContext());
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 对话框需要界面的窗口，优先用当前页面
                Activity current = VSApplicationController.getInstance().getmActivity();
                VSUIHelper.sendAppCrashReport(current != null ? current : mContext4);
            }
        });
    }
}
