/*
 * Serves as the app-wide application object and registers itself in static fields at startup. It
 * hands out a Volley request queue and image loader, both created lazily and shared. It keeps
 * settings in the private "share.pref" SharedPreferences file and tracks the activity currently in
 * the foreground through lifecycle callbacks. It also records the screen size in pixels. The
 * static helpers reach preferences through mContext, so they work only after onCreate has run.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import kaixin1.yinyue2.fragment.VSLruBitmapCache;

public class VSApplicationController extends Application {

    /**
     * HFirsthActivity passes this page, with REGEX4, to VSDMethod.getBlogNetData to fetch its
     * launch settings.
     */
    public static final String CSDNURL4 = "http://www.storyhost.example/csdnurlfour.html";

    //get data from server
    public static final String REGEX4 = "电7软件开始(.*?)电7软件结束";


    private static Resources resources;

    private RequestQueue requestQueue4;

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static VSApplicationController mInstance;

    private ImageLoader imageLoader4;

    private boolean isLogin;
    // 修改用户信息登录时使用
    private int loginUid;
    // 添加广告用
    private int listADNum;
    private int InsertADNum;

    /**
     * getMyList returns this same instance, so changes made by callers are seen by every user of
     * the application object.
     */
    private ArrayList myList = new ArrayList();


    // 当前页面
    public Activity mActivity4;

    public boolean isShowing ;

     //使用护眼功能开关
    public boolean isOpenEyeShield4 = false;

    public boolean isOpenxiaoxi4 =false;

    public boolean isOpenneirong4 =false;

    public boolean isOpennight4 =false;

    public static int PARENTAL_CONTROL_MODE_COUNT_DOWN = 1;

    public static int PARENTAL_CONTROL_MODE_TIME_INTERVAL = 2;

    public static int PARENTAL_CONTROL_MODE_TIME_FIXED = 3;

    /**
     * 字号
     */
    public static final String FONTS="fontSize";
    /**
     * 接口地址
     */
    public final static String BASE_URL = "http://192.168.155.1:8080/zhbj/";

    /**
     * 页面参数
     */
    public final static int PAGE_SIZE = 7;
    /**
     * 蜻蜓FM的URL
     */
    public final static String url = "http://m.qingting.fm";



    /**
     * The default tag for queued requests, so cancelPendingRequest(TAG) cancels every request
     * added without its own tag.
     */
    private static final String TAG = VSApplicationController.class.getSimpleName();
    /**
     * 当前页面
     */
    public Activity getmActivity(){
        return this.mActivity4;
    }

    /**
     * 单例模式
     */
    public static VSApplicationController getInstance()
    {
        return mInstance;
    }

    /**
     * @title 加入队列
     */
    public <T> void addToRequestQueue(Request<T> request)
    {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    /**
     * @param request
     *            请求
     * @title 加入队列
     */
    public <T> void addToRequestQueue(Request<T> request, String tag)
    {
        // A null or empty tag falls back to TAG.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    /**
     * @param tag 请求标签
     * @title 从队列中删除请求
     */
    public void cancelPendingRequest(Object tag)
    {
        // The null check avoids creating a queue just to cancel requests in it.
        if (this.requestQueue4 != null) {
            this.requestQueue4.cancelAll(tag);
        }
    }

    /**
     * 图片缓存
     *
     */
    public ImageLoader getImageLoader4()
    {
        // Called first so requestQueue4 is non-null before the ImageLoader receives the field
        // directly.
        getRequestQueue();
        if (imageLoader4 == null)
            imageLoader4 = new ImageLoader(requestQueue4, new VSLruBitmapCache());
        return imageLoader4;
    }

    public int getInsertADNum() {
        return InsertADNum;
    }


    public ArrayList getMyList(){
        return myList;
    }

    /**
     * Volley get data
     */
    public RequestQueue getRequestQueue()
    {
        if (requestQueue4 == null)
            requestQueue4 = Volley.newRequestQueue(getApplicationContext());
        return requestQueue4;
    }

    public int getlistADNum(){

        return listADNum;

    }

    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Must be set before getPreferences on the next lines, since getPreferences reaches the
        // context through getContext and mContext.
        mContext = getApplicationContext();
        resources = mContext.getResources();

        // Defaults to false when the switch has never been saved.
        isOpenEyeShield4 = getPreferences().getBoolean("sp_key_eye_shield_switch",false);
        bindActivity();

        startAlarm();

        // 异常处理
        Thread.setDefaultUncaughtExceptionHandler(VSAppException.getAppExceptionHandler(this));

        sContext = getApplicationContext();

        // The width and height are read once at startup; nothing in this class updates them
        // afterwards.
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        sScreenWidth4 = dm.widthPixels;
        sScreenHeight4 = dm.heightPixels;

    }

    public void startAlarm() {

        boolean alarmOn = getPreferences().getBoolean("sp_key_eye_shield_switch",false);
    }

    // ----- 含义 : 屏幕宽度、高度(px)
    public static int sScreenWidth4;

    public static int sScreenHeight4;

    public static Context sContext;

    public void night(Context context){

    }

    /**
     * 把所有由于夜间模式变化的资源改变回来
     * */
    public void day(){

    }

    private void bindActivity(){
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity,
                                          Bundle savedInstanceState) {
                // Created and resumed set the field and paused clears it, so it is null between
                // one activity pausing and the next resuming.
                mActivity4 = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                mActivity4 = null;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity4 = activity;
            }

            @Override
            public void onActivitySaveInstanceState(
                    Activity activity, Bundle outState) {
            }


            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    public PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to an empty PackageInfo, so callers never get null, though its fields are
        // unset.
        if (pi == null) {
            pi = new PackageInfo();
        }
        return pi;
    }

    private static final String SharePref = "share.pref";
    private static Context mContext;
    private static final String NIGHT_SWITCH = "night_switch";
    private static final String FIRST_START = "first_start";

    /**
     * The cast holds because an Application's application context is that Application itself.
     */
    public static VSApplicationController getContext() {
        return (VSApplicationController) mContext;
    }

    /**
     * 得到夜色主题的开关状态
     */
    public static boolean getNightSwitch() {
        return getPreferences().getBoolean(NIGHT_SWITCH, false);
    }

    /**
     * Opens the same private file on each call, so every helper here shares one store.
     */
    public static SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(SharePref, Context.MODE_PRIVATE);
    }

    /**
     * 设置夜间模式的开关
     */
    public static void setNightSwitch(boolean iswitch) {
        // commit writes to disk synchronously and blocks the calling thread until the write is
        // done.
        getPreferences().edit().putBoolean(NIGHT_SWITCH, iswitch).commit();
    }

    /**
     * 得到是否第一次打开app
     */
    public boolean isFirstOpenApp() {
        // Returns false when the key was never written, so a fresh install reads false until
        // setFirstStart stores a value.
        return getPreferences().getBoolean(FIRST_START, false);
    }

    /*
     * 设置是否第一次打开app
     */
    public void setFirstStart(boolean firstStart) {
        getPreferences().edit().putBoolean(FIRST_START, firstStart).commit();
    }

    // 存IntSP
    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        // Saves with commit like the other setters, so the value is on disk when this returns.
        getPreferences().edit().putInt(key, value).commit();
    }

}
