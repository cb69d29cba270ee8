/*
 * Hosts a full-screen WebView that opens a page bundled in the app's assets, and holds a dim wake
 * lock plus the keep-screen-on flag while the activity is in the foreground. initwidget4
 * configures the WebView and installs two clients: xWebChromeClient swaps the page for a container
 * during HTML5 full-screen video, and the other client hands non-web schemes to other apps. A
 * Handler built by getHandler can load a page, save the first entry of the shared list, and then
 * run init_allvalue, which reads that list by index to size and label a top control and a bottom
 * control. The back key leaves full-screen video first, then walks page history, then finishes.
 */
package kaixin1.yinyue2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VSYinshiActivity extends Activity {
    private  Button mbutton1;
    //顶端的布局 默认不显示
    private LinearLayout titleLayout4=null;
    private  String[]  parameter;
    private  String getstr;
    private Button mLinearLayout4;
    Button mButton;
    Handler handlerone;
    private WebView videowebview;
    private FrameLayout videoview;
    /**
     * Non-null exactly while a full-screen video view is attached to videoview; inCustomView and
     * the back key depend on this.
     */
    private View xCustomView4;
    private WebChromeClient.CustomViewCallback xCustomViewCallback4;
    /**
     * Kept so hideCustomView can call onHideCustomView on the same client the WebView uses.
     */
    private xWebChromeClient xwebchromeclient4;
    private List<String> listlianjie_dialog4=new ArrayList<>();
    private List<String> listtitle_dialog4=new ArrayList<>();
    private  List<String>list_dialog=new ArrayList<>();
    final String CSDNURL4="http://blog.example/s/blog_post.html";
    private IntentFilter intentFilter4;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private String url="https://h5.163.bilibili.com/category/list";
    private  int showAd_timer=5;
    final String REGEX4="";//正则表达式
    private TextView button1,button2,button3,button4,button5,tv1;
    private String bottombutton_str="";//底部按钮的链接
    private String top_str="";//顶部按钮的链接
    String [] bottomtop_str=new String[2];
    /**
     * Seconds left in the countdown; startTimer resets it to 300 and the timer thread lowers it
     * once per second.
     */
    private int allTimerCount4=300;
    TextView speak;
    String [] arrayOfString=new String[1];
    PowerManager.WakeLock mWakeLock4;
    private Timer timer=new Timer();
    /**
     * Null when no countdown is scheduled; startTimer and stopTimer use it as the running flag.
     */
    private TimerTask timerTask=null;
    String httpurl=null;
    private static final int MSG_WHAT_TIME_IS_UP =1;//倒计时时间到
    private static final int MSG_WHAT_TIME_TICK =2;//倒计时到了1秒 表示经过了1秒
    /**
     * Filled by StringSplit4 in split order; init_allvalue and getHandler read it by fixed index,
     * so each position carries a meaning.
     */
    ArrayList<String> list=new ArrayList<>();
    /**
     * Receives the 2n entries that follow the count stored at index 5 of list.
     */
    ArrayList<String> title_list=new ArrayList<>();
    private int top_showturnoff=1;//是否显示顶部的悬浮窗标识
    private int button_showturnoff=0;//是否显示底部的按钮
    private int top_height=50;//存放高度
    private int bottomheight=0;
    private Boolean islandport4=true;
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only tick messages are examined here; for example allTimerCount4 = 125 gives minutes
            // (125/60)%60 = 2 and seconds 125%60 = 5.
            if (msg.what==MSG_WHAT_TIME_TICK){
                int minutes = (allTimerCount4/60)%60;
                int	seconds = allTimerCount4%60;

            }
        }
    };
    /**
     * 初始化控件
     */
    private void initwidget4(){
        // These views come from the layout set in onCreate, so this method has to run after
        // setContentView.
        videowebview=findViewById(R.id.video_webview);
        videoview=findViewById(R.id.video_view);
        videowebview.setVisibility(View.VISIBLE);
        WebSettings websettings = videowebview.getSettings();
        // 支持缩放
        websettings.setBuiltInZoomControls(true);
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 自适应
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        // 保存密码
        websettings.setSavePassword(true);
        // 保存表单数据
        websettings.setSaveFormData(true);
        // 开启javascript
        websettings.setJavaScriptEnabled(true);
        //启动定位
        websettings.setGeolocationEnabled(true);
        // 定位的数据库路径
        websettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        // DOM存储
        websettings.setDomStorageEnabled(true);
        // 设备不支持里面缩放
        websettings.setSupportZoom(false);

        // Every load skips the HTTP cache and goes to the network.
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        xwebchromeclient4= new xWebChromeClient();
        videowebview.setWebChromeClient(xwebchromeclient4);
        //客户端打开
        videowebview.setWebViewClient(new xWebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the WebView; onHideCustomView is the path in this class that
                // makes it visible again.
                videowebview.setVisibility(View.GONE);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

    }
    private void startTimer() {
        // Prevents a second task from being scheduled while one runs, which would lower the count
        // twice per second.
        if (timerTask != null) return;
        allTimerCount4=300;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread; the UI side only learns of the count
                // through handler messages.
                allTimerCount4--;
                handler.sendEmptyMessage(MSG_WHAT_TIME_TICK);
                // Starting from 300 with one run per second after a one-second delay, this fires
                // on the 300th run, about 300 seconds after start.
                if (allTimerCount4 <= 0) {
                    handler.sendEmptyMessage(MSG_WHAT_TIME_IS_UP);
                    // stopTimer nulls timerTask, so a later startTimer can schedule a fresh
                    // countdown.
                    stopTimer();
                }
            }
        };
        timer.schedule(timerTask,1000,1000);
    }

    private void stopTimer() {
        if (timerTask == null) return;
        timerTask.cancel();
        timerTask = null;
    }
    /**
     * 处理视频全屏的问题
     */
    public void hideCustomView() {
        // Goes through the chrome client, so the view removal, the orientation reset and the
        // callback stay in one place.
        xwebchromeclient4.onHideCustomView();
    }

    public class xWebChromeClient extends WebChromeClient {
        /**播放网络视频时双击出现全屏的播放的处理**/
        private View xprogressvideo;
        private Bitmap xdefaultvideo;
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            //转横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videowebview.setVisibility(View.GONE);
            // Only one custom view is kept; a second request while one is attached is reported as
            // hidden at once and is not added.
            if (xCustomView4 != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoview.addView(view);
            xCustomView4 = view;
            xCustomViewCallback4 = callback;
            videoview.setVisibility(View.VISIBLE);
        }
        @Override
        public void onHideCustomView() {
            // Returns before touching orientation or views when nothing is full screen, so
            // repeated calls do nothing.
            if (xCustomView4 == null)
                return;

            // Hide the custom view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView4.setVisibility(View.GONE);
            // Remove the custom view from its container.
            videoview.removeView(xCustomView4);
            // Cleared so that inCustomView reports false and the next onShowCustomView is
            // accepted.
            xCustomView4 = null;
            videoview.setVisibility(View.GONE);
            // Notifies the WebView that its full-screen view has been dismissed.
            xCustomViewCallback4.onCustomViewHidden();
            videowebview.setVisibility(View.VISIBLE);
        }
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded on the first request and reused for every later poster.
            if (xdefaultvideo == null)
                xdefaultvideo= BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
            return xdefaultvideo;
        }
    }
    public class xWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest","shouldOverrideUrlLoading: "+url);
            // Schemes other than http and https go to whatever app handles ACTION_VIEW; returning
            // true keeps the WebView from loading them itself, even when no app accepts the intent
            // and the exception is swallowed.
            if (!url.startsWith("http:") &&!url.startsWith("https:")){
                try {
                    Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }catch (Exception e){

                }
                return true;
            }else {
                // Web URLs return false, so the WebView loads them in place.
                return false;
            }
        }
    }

    /**
     * 判断是否为全屏
     * @return
     */
    public boolean inCustomView() {
        return (xCustomView4 != null);
    }

    /**
     * 根据分辨率换算
     * @param context
     * @param dpValue
     * @return
     */
    public  int Dp2Px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 33 dp at density 1.5 is 49.5,
        // plus 0.5 gives 50 px rather than 49.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Expects list as [0] top flag, [1] top height in dp, [2] bottom flag, [3] bottom height in
     * dp, [4] two links joined as top:bottom, [5] a count n, then 2n entries from index 6; entries
     * 0, 1, 2, 3 and 5 must parse as integers.
     */
    public  void init_allvalue(){//判断状态
           if(list.size()>0){//代表值插入成功
               top_showturnoff=Integer.parseInt(list.get(0));//是否显示顶部的悬浮窗标识
               button_showturnoff=Integer.parseInt(list.get(2));//是否显示底部的按钮标识
               top_height=Integer.parseInt(list.get(1));//存放高度 顶部悬浮窗
               bottomheight=Integer.parseInt(list.get(3));//底部悬浮窗
               // Index 4 needs a colon with non-empty text after it; otherwise split returns one
               // element and reading index 1 throws.
               bottomtop_str=list.get(4).split(":");
               bottombutton_str=bottomtop_str[1];
               top_str=bottomtop_str[0];
               RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)mButton.getLayoutParams();
               lp.height=Dp2Px(getApplication(),bottomheight);
               mButton.setLayoutParams(lp);//设置了底部的按钮的高度
               lp=(RelativeLayout.LayoutParams)mLinearLayout4.getLayoutParams();
               lp.height=Dp2Px(getApplication(),top_height);
               mLinearLayout4.setLayoutParams(lp);//设置了顶部悬浮窗口的高度
               // Copies indices 6 through 5+2n; with n = 2 it copies entries 6 to 9, so list needs
               // at least 10 entries, and because title_list is not cleared first, each call
               // appends again.
               for (int ss=6;ss<6+Integer.parseInt(list.get(5))*2;ss++){
                    title_list.add(list.get(ss));
               }
               // Both branches leave the top control hidden; a non-zero flag only changes the text
               // it carries.
               if(mLinearLayout4!=null){
                   if (top_showturnoff==0){
                         //不显示
                         mLinearLayout4.setVisibility(View.GONE);
                   }else {
                       mLinearLayout4.setVisibility(View.GONE);
                       mLinearLayout4.setText("\u9354\u3127\ufffd?");
                   }
               }
              // As with the top control, both branches hide the button and a non-zero flag only
              // sets its text.
              if (mButton!=null){
                  if (button_showturnoff==0){
                         //不显示底部按钮
                       mButton.setVisibility(View.GONE);
                  }else {
                       mButton.setVisibility(View.GONE);
                       mButton.setText("\u5a06\u3223\u7e4b\u6d63\u8de8\u6564");
                  }
              }
              }else {
                   //链接是空的数组
               if (top_showturnoff==0){
                   // With an empty list both controls are hidden whatever top_showturnoff holds.
                   mButton.setVisibility(View.GONE);
                   mLinearLayout4.setVisibility(View.GONE);
               }else {
                   mButton.setVisibility(View.GONE);
                   mLinearLayout4.setVisibility(View.GONE);
               }
           }
    }

    /**
     * 按正则拆分字符串并加入list
     */
    public void StringSplit4(String sourceStr, String[] sourceStrArray, String regex) {
        // String.split drops trailing empty strings, so a source that ends in separators adds no
        // empty entries; results are appended after any earlier ones.
        String[] ss1 = sourceStr.split(regex);
        for (int i = 0; i < ss1.length; i++) {
            list.add(ss1[i]);
            System.out.println(ss1[i]);
        }
    }


    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕唤醒状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    //隐藏状态栏
        setContentView(R.layout.activity_xieyi);
        initwidget4();
        //屏幕唤醒
        PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock4=mPowerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,":My Tag");//创建保持唤醒锁

        // The lock is taken and let go at once here; it is then held only between onResume and
        // onPause.
        mWakeLock4.acquire();//唤醒操作
        mWakeLock4.release();//禁止操作
        videowebview.loadUrl("file:///android_asset/yinshi.html");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled Timer cannot schedule again, so startTimer must not run after this point.
        timer.cancel();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //唤醒锁定
        mWakeLock4.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //释放
        mWakeLock4.release();
    }

    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        return new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what<0){
                    //网络不通
                 videowebview.loadUrl(url);
                }else {
                    Log.i("httpurl","shouldOverrideUrlLoading: "+httpurl);
                    videowebview.loadUrl("http://"+httpurl);
                    SharedPreferences share =getSharedPreferences("yemian",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=share.edit();
                    // list must already hold at least one entry, or get(0) throws; commit writes
                    // synchronously before returning.
                    editor.putString("status1",list.get(0));
                    editor.commit();
                }
                // Runs for both outcomes, after the page load has been started.
                init_allvalue();//根据获取得数据动态设置值
            }
        };
    }


    private void initListview() {

    }

    
    class Listener implements View.OnClickListener {
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: leave full-screen video, then step back in page history, and
        // only when neither applies, clear the page and close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCustomView()){
                hideCustomView();
                return true;
            }else{
                //如果网页可以返回，则返回上一页　
                if (videowebview.canGoBack()){
                    // While the page is hidden after a load error, the press is still consumed but
                    // no navigation happens.
                    if (videowebview.getVisibility()!=View.GONE){
                        videowebview.goBack();
                    }
                    return true;
                }else {
                    videowebview.loadUrl("about:blank");
                    finish();
                    Log.i("testwebview","===>>>2");
                }
            }
        }
        // Other keys and the closing back press return false, so they are not consumed here.
        return false;
    }

}
