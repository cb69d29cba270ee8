/*
 * Process-wide registry of activities: addActivity appends to one shared list, and exit finishes
 * each entry and then ends the process.
 */
package kaixin1.yinyue2;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开的页面，退出时全部关闭并结束进程。
 */
public class VSSysApplication {

    private static VSSysApplication instance;

    private List<Activity> mList4 = new LinkedList<Activity>();

    private VSSysApplication() {
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls still get one
     * object.
     */
    public synchronized static VSSysApplication getInstance() {
        if (instance == null) {
            instance = new VSSysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mList4.add(activity);
    }

    public void exit() {
        for (Activity activity : mList4) {
            activity.finish();
        }
        mList4.clear();
        // Terminates the process, so nothing after exit runs.
        System.exit(0);
    }
}
