package kaixin1.yinyue2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import gdtong.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kaixin1.yinyue2.utils.VSNetworkUtils;

/**
 * Acts as its own listener for the unified banner, so the banner built in getBanner reports its
 * events to the callbacks near the end of this class.
 */
public class VSWebActivity extends Activity implements UnifiedBannerADListener{
    /**
     * Retry button in the centre of the screen; it is shown together with tv1 when a page fails to
     * load, and tapping it opens the network-settings dialog from setNetworkMethod1.
     */
    private Button mbutton1;

    /**
     * Bound to the top_bar view as a Button; init_allvalue sets its height from the configuration,
     * and every branch that touches it leaves it hidden.
     */
    private Button mLinearLayout4;
    TextView speak;
    /**
     * Matches connectivity-change broadcasts for mNetworkChange; the receiver is registered in
     * onCreate and must be unregistered in onDestroy so the activity is not leaked.
     */
    private IntentFilter intentFilter4;
    private VSNetworkChange mNetworkChange;
    /**
     * Held while the activity is in the foreground: onResume acquires it and onPause releases it,
     * so acquire and release stay paired over each resume-pause cycle.
     */
    PowerManager.WakeLock mWakeLock4;
    Button mButton;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * Container for the full-screen view that the page hands over for video; it is hidden again by
     * onHideCustomView.
     */
    private FrameLayout videoview;
    private WebView videowebview;
    /**
     * Non-null exactly while a full-screen view is attached to videoview; inCustomView and the
     * back-key handling both depend on it being reset to null on hide.
     */
    private View xCustomView4;
    /**
     * Kept so onHideCustomView can tell the WebView that the full-screen view was closed and let
     * the page leave its full-screen state.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback4;
    private xWebChromeClient xwebchromeclient4;
    /**
     * Filled by initTitle4 with the odd-position entries of title_list, that is the address half
     * of each name and address pair.
     */
    private List<String> listlianjie_dialog4 = new ArrayList<String>();           // 上方连接名字
    /**
     * Filled by initTitle4 with the even-position entries of title_list, the name half of each
     * pair.
     */
    private List<String> listtitle_dialog4 = new ArrayList<String>();             // 上方标题
    private List<String> list_dialog = new ArrayList<String>();                   // 提示内容

    private TextView button1;
    private TextView button2;
    private TextView button3;
    private TextView button4;
    private TextView button5;

    /**
     * Message codes sent by the timer task to handler: one for each tick and one when the
     * countdown reaches zero.
     */
    private static final int MSG_WHAT_TIME_IS_UP = 1;
    private static final int MSG_WHAT_TIME_TICK = 2;

    /**
     * Countdown in seconds, 60 * 5 = 300, so five minutes; startTimer resets it and the timer task
     * decrements it once per second on the timer thread.
     */
    private int allTimerCount4 = 60 * 5;
    // 批处理所有变量
    String httpurl = null;                // 待配置链接保存
    /**
     * Holds the configuration fields in their download order, as init_allvalue reads them: 0
     * top-bar flag, 1 top height in dp, 2 bottom-bar flag, 3 bottom height in dp, 4 "top:bottom"
     * text, 5 the pair count N, then 2N entries alternating name and address. With
     * "1,50,1,40,T:B,2,A,hostA,B,hostB" the pair count is 2 and index 7 is hostA, the address
     * ThreadStart loads first.
     */
    ArrayList<String> list = new ArrayList<String>();        // 存放待配置链接 0标识1-----9
    /**
     * Receives list entries 6 through 6 + 2N - 1 in init_allvalue, so name k sits at index 2k and
     * its address at 2k + 1.
     */
    ArrayList<String> title_list = new ArrayList<String>();  // 存放描述信息 0-----9

    /**
     * Defaults used only until init_allvalue overwrites them from a downloaded configuration.
     */
    private int top_showturnoff = 0;                          // 是否显示最上方
    private int button_showturnoff = 0;                       // 是否显示最下方
    private int top_height = 50;                               // 上方高度
    private int bottomheight = 0;                              // 最下方高度
    private LinearLayout titleLayout4 = null;                    // 上方标题所在layout
    private String bottombutton_str="欢迎来到动画课堂";                                       // 下方提示信息
    private String top_str="动画";                                // 上方提示信息
    /**
     * Receives the parts of configuration field 4 after it is split on ':'.
     */
    String[] bottomtop_str= new String[2] ;
    private String getstr;
    private String[]  parameter=null;                                    // 匹配正则表达式使用
    private int showAd_timer =5;
    /**
     * One Timer thread serves every task that startTimer schedules; onDestroy cancels it, which
     * ends the thread and any pending task.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask = null;
    String[] arrayOfString = new String[1];
    private Constants mconstant;

    /**
     * Created on the main thread, so the tick messages sent from the timer thread are handled
     * here. Only the tick code is inspected; for 185 seconds left, minute is 185 / 60 % 60 = 3 and
     * second is 185 % 60 = 5.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WHAT_TIME_TICK) {
                int minute = allTimerCount4 / 60 % 60;
                int second = allTimerCount4 % 60;

            }
        }
    };
    /**
     * Read by onShowCustomView when it picks the orientation for full-screen video.
     */
    private Boolean islandport4 = true;


    /**
     *
     *  批处理测试
     */
    private Handler mHandler4=new Handler()
    {
        // Receives the page text that getHtmlSource's task posts with what 0; msg.obj must be
        // non-null because toString is called on it twice.
        public void handleMessage(Message msg){
            switch(msg.what)
            {
                case 0:
                    //取网络上的数据显示到页面上
                    Log.e("----------------",msg.obj.toString());
                    handleStr(msg.obj.toString());
                    break;
            }
        }

    };

    // 上方点击事件
    View.OnClickListener titleClick4 = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            VSTitleView vstitle=(VSTitleView)v;
            changeTitleState4(vstitle.getIndex());
            videowebview.loadUrl("http://"+title_list.get(2*(vstitle.getIndex())+1));
            Log.d("InterstitialAd", "InterstitialAd" + vstitle.getIndex());
        }
    };

    /**
     * Hands mHandler4 to VSMyTask together with one source address, so that handleStr can receive
     * the downloaded text on the main thread.
     */
    private void getHtmlSource(){
        VSMyTask task=new VSMyTask(mHandler4);
        String sss= "http://blog.example/s/blog_source.html";
        String[] arrayOfString = { sss};
        task.execute( arrayOfString);
    }
    /**
     *   处理正则提取字符
     */
    private void handleStr(String str){
        // Marker text that must appear right before the wanted address; the address starts at the
        // first character after the marker.
        String BeginStr="\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????";
        String endStr="\u00e7\u00ac\u2018\u00e8\u00af?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00e7\u00bb\u201c\u00e6\u009d?";
        try {
            // Takes the text between the first start marker and the first end marker. When the end
            // marker is missing its indexOf is -1 and substring throws, and the same happens when
            // the end marker comes before the start marker; either case falls into the catch.
            String str2 =str.substring(str.indexOf(BeginStr)+BeginStr.length(), str.indexOf(endStr));
            videowebview.loadUrl("http://" + str2);
        } catch (Exception e) {
            // Any failure to extract an address loads a fixed fallback page instead, so the
            // WebView is not left blank.
            videowebview.loadUrl("http://m.qingting.fm");
        }
    }

    private void handleStr2(String str){
        str.indexOf("\u00e7\u00ac\u2018\u00e8\u00af?1\u00e2\u20ac?\u00ef\u00bf???");
    }

    /**
     * 监听
     */
    private void initListener()
    {

    }
    // init上方一行
    private void initTitle4() {
        // title_list.size() / 2 rounds down, so an unpaired last entry is skipped; for [A, a, B,
        // b] the loops give names [A, B] and addresses [a, b].
        ArrayList<String> title_listtt = new ArrayList<String>();
        int z=0;
        for (int i = 0; i < title_list.size()/2; i++) {
                title_listtt.add(title_list.get(z));
                z+=2;
        }
       //电台名----0
        int z2=0;
        // Appends to the dialog lists without clearing them first, so a second call adds every
        // pair again.
        for (int i = 0; i < title_list.size()/2; i++) {
            listtitle_dialog4.add(title_list.get(z2));
            z2+=2;
        }
        //电台连接----1
        int z3=1;
        for (int i = 0; i < title_list.size()/2; i++) {
            listlianjie_dialog4.add(title_list.get(z3));
            z3+=2;
        }
        Log.d("InterstitialAd", "InterstitialAd" + title_listtt.size());
        // Each view stores its position as its index, which titleClick4 and changeTitleState4 use
        // to find the paired address and the selected entry; the first view starts selected.
        for (int i = 0; i < title_listtt.size(); i++) {
            VSTitleView titleView = new VSTitleView(this);
            titleView.setText(title_listtt.get(i));
            titleView.setTextSize(17);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setIndex(i);
            if (i == 0) {
                titleView.setSelectedState4(1);
            }
            titleView.setOnClickListener(titleClick4);
        }
    }

    //init上方一栏的状态
    private void changeTitleState4(int location) {
        // Marks the child whose index equals location as selected (state 1) and every other child
        // as unselected (state 0). Every child of titleLayout4 must be a VSTitleView or the cast
        // throws.
        for (int i = 0; i < titleLayout4.getChildCount(); i++) {
            VSTitleView titleView = (VSTitleView) titleLayout4.getChildAt(i);
            if (location == titleView.getIndex()) {
                titleView.setSelectedState4(1);
            } else {
                titleView.setSelectedState4(0);
            }

        }

    }
    // 初始化控件
    private void initwidget4(){
        // Must run after setContentView in onCreate, since each lookup searches the inflated
        // layout.
        videoview=(FrameLayout)findViewById(R.id.video_view);
        videowebview = (WebView) findViewById(R.id.video_webview);
        mLinearLayout4=(Button)findViewById(R.id.top_bar);
        videowebview.setVisibility(View.VISIBLE);
        WebSettings webSettings = videowebview.getSettings();
        // Built-in zoom is turned on here, but setSupportZoom(false) further down turns zooming
        // off for the page.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // JavaScript must stay enabled for the hiding scripts injected in onProgressChanged to
        // run.
        webSettings.setJavaScriptEnabled(true);
        // enable navigator.geolocation
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
        //关闭webview中缩放按钮
        webSettings.setSupportZoom(false);
        //关闭缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许https页面加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // onCreate later sets the mixed-content mode again after this method has run, so that
            // later value is the one in effect.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        xwebchromeclient4 = new xWebChromeClient();
        videowebview.setWebChromeClient(xwebchromeclient4);
        // Anonymous subclass of xWebViewClient, so the scheme routing in shouldOverrideUrlLoading
        // still applies alongside these overrides.
        videowebview.setWebViewClient(new xWebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 联网失败
                tv1.setVisibility(View.VISIBLE);
                mbutton1.setVisibility(View.VISIBLE);
                videowebview.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           final SslErrorHandler handler, SslError error) {
                // Cancelling stops the load for any certificate error, so such pages are never
                // shown.
                handler.cancel();
            }
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
            }
        });

    }
    /**
     * Does nothing while a task is already scheduled, so repeated calls never start a second
     * countdown. The first run comes after 1000 ms and then every 1000 ms, so reaching zero from
     * 300 takes about 300 seconds; the task then posts the time-up message and cancels itself.
     */
    private void startTimer() {
        if (null == timerTask) {
            allTimerCount4 = 60 * 5;

            timerTask = new TimerTask() {
                @Override
                public void run() {
                    allTimerCount4--;
                    handler.sendEmptyMessage(MSG_WHAT_TIME_TICK);
                    if (allTimerCount4 <= 0) {
                        handler.sendEmptyMessage(MSG_WHAT_TIME_IS_UP);
                        stopTimer();
                    }
                }
            };
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Clearing timerTask lets a later startTimer schedule a fresh task; the Timer itself keeps
     * running until onDestroy.
     */
    private void stopTimer() {
        if (null == timerTask) {
            return;
        }
        timerTask.cancel();
        timerTask = null;
    }

    public void hideCustomView() {
        xwebchromeclient4.onHideCustomView();
    }
    public boolean inCustomView() {
        return (xCustomView4 != null);
    }
    //根据屏幕dp高度
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    /**
     * 配置变量值
     */
    public void init_allvalue(){
        // An empty list means no configuration was split, for example when the download failed, so
        // only the hiding branch below runs. Otherwise the list needs at least 6 + 2N
        // numeric-where-expected entries or parseInt and get throw on the main thread.
        if (list.size() > 0) {
            // 设置配置参数
            top_showturnoff=Integer.parseInt(list.get(0));
            button_showturnoff=Integer.parseInt(list.get(2));
            top_height=Integer.parseInt(list.get(1));
            bottomheight=Integer.parseInt(list.get(3));
            // Field 4 needs at least one ':' or str[1] throws; "T:B" gives the top text T and the
            // bottom text B, and any text after a second ':' is dropped.
            String[] str=list.get(4).split(":");
            bottomtop_str=str;
            bottombutton_str=str[1];
            top_str=str[0];
            // mButton is found in onCreate before the fetch thread starts, so it is set by the
            // time handlerone calls this method.
            RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) mButton.getLayoutParams();
            buttonParams.height = Dp2Px(getApplication(),bottomheight);
            mButton.setLayoutParams(buttonParams);
            // 获取上方布局的大小及宽度
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) mLinearLayout4.getLayoutParams();
            topParams.height = Dp2Px(getApplication(),top_height);
            mLinearLayout4.setLayoutParams(topParams);
            // 获取描述信息
            for(int i=6;i<(Integer.parseInt(list.get(5))*2+6);i++){
                title_list.add(list.get(i));
            }
            if(mLinearLayout4 !=null){
                // Either flag value leaves the top bar hidden; a non-zero flag only changes its
                // label.
                if (top_showturnoff==0){
                    mLinearLayout4.setVisibility(View.GONE);
                }else {
                    mLinearLayout4.setVisibility(View.GONE);
                    mLinearLayout4.setText("动画");
                }
            }
            if (mButton != null) {
                // Works like the top-bar block: the bar stays hidden and a non-zero flag only sets
                // its text.
                if (button_showturnoff==0){
                    mButton.setVisibility(View.GONE);
                }else {
                    mButton.setVisibility(View.GONE);
                    mButton.setText("欢迎使用");
                }
            }
            // 上方描述信息初始化
            initTitle4();
        }else {
            // Both flag values hide both bars here, so with no configuration the page alone is
            // shown.
            if (top_showturnoff==0){
                mButton.setVisibility(View.GONE);
                mLinearLayout4.setVisibility(View.GONE);
            }else {
                mButton.setVisibility(View.GONE);
                mLinearLayout4.setVisibility(View.GONE);
            }

        }
    }//初始化列表完成

    /**
     * 正则匹配截取字符串,并存放到数组里方便调用
     * @param s           提取到的整个字符串
     * @param parameter  承接数据
     * @param FieldFlag  匹配使用的正则
     */
    public void StringSplit4(String s,String[] parameter,String FieldFlag){
        // FieldFlag is used as a regular expression, and String.split drops trailing empty parts:
        // "a,,b," gives "a", "", "b". The parts are appended to list, so a second call adds after
        // the entries already there.
        String[] strings =s.split(FieldFlag);
        for (String x:strings){
            list.add(x);
            System.out.println(x);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        /***
         * 保持屏幕常亮
         */
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);
        // Assigns the WebView and the top bar, so it must run before the visibility calls on
        // mLinearLayout4 below.
        initwidget4();
        initListener();


        intentFilter4 = new IntentFilter();//实例化一个意图过滤器
        intentFilter4.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//添加动作
        mNetworkChange = new VSNetworkChange();
        // Registered for the activity's lifetime and unregistered in onDestroy.
        this.registerReceiver(mNetworkChange, intentFilter4);//注册广播接收器


        // 下方显示的值及大小的初始化
        mButton=(Button)this.findViewById(R.id.bottom_button);
        mbutton1=(Button)this.findViewById(R.id.center_bar);
        mButton.setText(bottombutton_str);
        mButton.setVisibility(View.GONE);
        mLinearLayout4.setVisibility(View.GONE);
        tv1=(TextView) findViewById(R.id.tv1);
        tv1.setVisibility(View.GONE);
        mbutton1.setVisibility(View.GONE);
        mbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNetworkMethod1(VSWebActivity.this);
            }
        });

        PowerManager pm4 =(PowerManager)getSystemService(Context.POWER_SERVICE);
        mWakeLock4 = pm4.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "myapp:mywakelocktag");
        // Acquiring and releasing at once leaves the lock released here, so the acquire in
        // onResume is the one that holds it during use.
        mWakeLock4.acquire();
        mWakeLock4.release();
        //主界面广告
        bannerContainer = (ViewGroup)this.findViewById(R.id.bannerContainer);
        // bannerContainer has to be found first, because getBanner adds the new banner view to it.
        this.bv = getBanner();
        this.bv.loadAD();
        //主界面广告结束
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 以上开启混合模式，加载Http 和 Https混合的页面
            videowebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //配置文件测试
        if (!VSNetworkUtils.isNetworkAvailable(VSWebActivity.this)) {
            return;
        }
        // handlerone is assigned before the fetch thread starts, so the thread always has a
        // handler to post its result to.
        handlerone =getHandler();
        ThreadStart();
    }
    /**
     * 开启广告
     */
    ViewGroup bannerContainer;
    UnifiedBannerView bv;
    String posId;
    private TextView tv1;
    Constants mgdt;
    /**
     * Returns the current banner when its position id already matches, and otherwise removes and
     * destroys the old banner before building a new one. On the first call this.bv is null, so the
     * && stops before this.posId, which is still null, is read.
     */
    private UnifiedBannerView getBanner() {
        String posId = "YOUR_POS_ID";
        if (this.bv != null && this.posId.equals(posId)) {
            return this.bv;
        }
        if (this.bv != null) {
            bannerContainer.removeView(this.bv);
            this.bv.destroy();
        }
        this.posId = posId;
        UnifiedBannerView bv = new UnifiedBannerView(this, "YOUR_APP_ID", posId, this);

        // The banner gets the full screen width and the height from getUnifiedBannerLayoutParams.
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        this.bv = bv;


        return this.bv;
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        // Height is width / 6.4, rounded: a 1080-pixel-wide screen gives 168.75, so 169.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }


    //广告结束
    protected void onDestroy() {
        // Releases what onCreate set up: cancelling the Timer ends its thread, the banner is
        // destroyed, and the receiver registered in onCreate is unregistered.
        super.onDestroy();
        timer.cancel();
        if (this.bv != null) {
            this.bv.destroy();
        }
        this.unregisterReceiver(mNetworkChange);//注销掉广播接收器
    }
    /**
     * 提示打开网络设置
     */
    public void setNetworkMethod4(final Context context) {
        //提示对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be dismissed with back or an outside tap, so the user must pick one of
        // the two buttons, and both finish the activity.
        builder.setCancelable(false);
        builder.setTitle(R.string.title).setMessage(R.string.action_settings).setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        //判断手机系统的版本  即API大于10 就是3.0或以上版本
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                            intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction(Intent.ACTION_VIEW);
                        }
                        context.startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }
    /**
     * Opened by the retry button; it builds the same dialog as setNetworkMethod4, where either
     * choice finishes the activity.
     */
    public void setNetworkMethod1(final Context context) {
        //提示对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.title).setMessage(R.string.action_settings).setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        //判断手机系统的版本  即API大于10 就是3.0或以上版本
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                            intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction(Intent.ACTION_VIEW);
                        }
                        context.startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }
    protected void onResume() {
        super.onResume();
        // Pairs with the release in onPause, so the lock is held only while the activity is in the
        // foreground.
        mWakeLock4.acquire();
    }
    protected void onPause() {
        super.onPause();
        mWakeLock4.release();
    }

    //获取txt标准.内容--测试
    Handler handlerone;
    private Handler getHandler() {
        return new Handler() {
            // 接收子线程传递过来的消息并更新页面
            public void handleMessage(Message msg) {
                // 更新主线程的UI
                if (msg.what < 0) {
                    videowebview.loadUrl("http://m.qingting.fm");
                } else {
                    Log.i("httpurl", "shouldOverrideUrlLoading: " + httpurl);
                    videowebview.loadUrl("http://" + httpurl);
                    SharedPreferences share = getSharedPreferences("yemian", MODE_PRIVATE);
                    SharedPreferences.Editor editor = share.edit();
                    editor.putString("status", list.get(0));
                    editor.commit();
                }
                // Runs on both paths, so a failed fetch still reaches the branch that hides both
                // bars.
                init_allvalue();
            }
        };
    }
    private void ThreadStart() {
        // Network work runs off the main thread; getstr, list and httpurl are written here and
        // read by handlerone only after the message is posted.
        new Thread() {
            public void run() {
                Message msg = new Message();
                try {
                    // Fetches the configuration page and keeps the text captured by the lazy group
                    // between the two marker phrases of the pattern.
                    getstr=VSDMethod.getBlogNetData("http://config.example/csdnurlfour.html","电台7软件开始(.*?)电台7软件结束");
                    StringSplit4(getstr,parameter,",");
                    // Index 7 is the address of the first name and address pair, six fixed fields
                    // plus one name before it. With fewer than eight fields get throws, the catch
                    // sets what to -1, and the fallback page is loaded.
                    if (list.get(7)!=null){
                        httpurl=list.get(7);
                    }
                    if (httpurl == null) {
                        msg.what = -1;
                    } else {
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                // Sent on every path, success or failure, so handlerone always runs once per
                // fetch.
                handlerone.sendMessage(msg);
            }
        }.start();
    }
    //获取txt标准.内容--测试完成
    /**
     * 初始化列表
     */
    private void initListview(){
    }

    /**
     * Back first closes a full-screen video, then steps back in history, and only at the first
     * page blanks the WebView and finishes. Other keys, and the finishing case, return false so
     * the system's default handling also runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode == KeyEvent.KEYCODE_BACK)){
            if(inCustomView()){
                hideCustomView();

                return true;
            }else if(videowebview.canGoBack()){
                // With the WebView hidden after a load error, back is consumed without navigating,
                // so the error screen stays until the retry button is used.
                if (videowebview.getVisibility()!=View.GONE) {
                    videowebview.goBack(); // goBack()表示返回WebView的上一页面
                }
                return true;
            }else {
                videowebview.loadUrl("about:blank");
                finish();
                Log.i("testwebview","===>>>2" );
            }
        }

        return false;
    }
    //首页广告回调
    @Override
    public void onADReceive() {

    }

    /**
     * The banner callbacks are empty, so load, exposure, click and close events do not change this
     * screen.
     */
    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * A failed banner load is ignored; the view added in getBanner stays in its container.
     */
    @Override
    public void onNoAD(AdError adError) {

    }

//首页广告回调 结束

    public class xWebViewClient extends WebViewClient {
        /**
         * Links whose scheme is neither http nor https are handed to another app with a browsable
         * VIEW intent, and true keeps the WebView from loading them. setComponent(null) leaves the
         * target to intent resolution, and a failure such as no app for the scheme is swallowed.
         * http and https return false, so the WebView loads them itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: "+url);
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
            return false;
        }
    }

    public class xWebChromeClient extends WebChromeClient {
        private Bitmap xdefaultvideo;
        private View  xprogressvideo;

        /**
         * 视频播放相关的方法
         */

        public Bitmap getDefaultVideoPoster() {
            // Decoded once and cached, so later calls reuse the same poster bitmap.
            if (xdefaultvideo == null) {
                xdefaultvideo = BitmapFactory.decodeResource(
                        getResources(), R.drawable.videoicon);
            }
            return xdefaultvideo;
        }

        public View getVideoLoadingProgressView() {
            // Inflated once without a parent and reused for every video.
            if (xprogressvideo==null) {
                LayoutInflater inflater = LayoutInflater.from(VSWebActivity.this);
                xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return xprogressvideo;
        }

        /**
         * Both branches request landscape. The WebView is hidden before the check, so if a view is
         * already shown the new one is refused through its callback and the existing view stays on
         * screen.
         */
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (islandport4 ) {
                //横向
                VSWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                VSWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            videowebview.setVisibility(View.GONE);
            if (xCustomView4 != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The view goes into videoview, and both it and its callback are stored so
            // onHideCustomView can undo the change later.
            videoview.addView(view);
            xCustomView4 = view;
            xCustomViewCallback4 = callback;
            videoview.setVisibility(View.VISIBLE);
        }

        public void onHideCustomView() {
            // Returns at once when nothing is shown, so the back key and the page can both call it
            // safely.
            if (xCustomView4 == null) {
                return;
            }
            VSWebActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView4.setVisibility(View.GONE);
            videoview.removeView(xCustomView4);
            // Clearing the field makes inCustomView false, so the next back press goes back to
            // history handling.
            xCustomView4 = null;
            videoview.setVisibility(View.GONE);
            // Tells the WebView that the full-screen view was closed, so the page leaves its
            // full-screen state before the WebView is shown again.
            xCustomViewCallback4.onCustomViewHidden();
            videowebview.setVisibility(View.VISIBLE);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            VSWebActivity.this.setTitle(title);
        }

            /**
             * Called again and again during each load as progress changes, and each call injects
             * every script below. Each script defines a page function and then runs it once or
             * every few hundred milliseconds to hide or remove page elements by class name;
             * repeating timers keep running until the page is replaced.
             */
            public void onProgressChanged(WebView webView, int i) {
                 // 页面加载过程中注入脚本，隐藏logo、下载和打开app等提示
                String javascripua1 = "javascript:function hideOther() {" +
                            "try{document.getElementsByClassName('btn')[0].innerHTML = '欢迎收听';}catch(e){}" +

                        "try{document.getElementsByClassName('app-ad-bar')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('copyright')[0].style.display='none';}catch(e){}" +
                        "}";
                 // A javascript: address runs its text in the current page, so this defines a
                 // global hideOther in the page.
                 webView.loadUrl(javascripua1);
                 // setInterval gets the function as it stands now, so this timer keeps running
                 // this version even after the next block redefines hideOther.
                 webView.loadUrl("javascript:setInterval(hideOther,300);");

                    // Without try/catch, a missing element makes this version throw on each tick,
                    // which ends only that run; the other timers are not affected.
                    String javascripuy4 = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('float-bot-btn')[0].style.display='none';" +
            "}";
            webView.loadUrl(javascripuy4);
            webView.loadUrl("javascript:setInterval(hideOther,300);");


        String javascripuy5 = "javascript:function hideOther() {" +
                "try{document.getElementsByClassName('logo')[0].style.display='none';}catch(e){}" +
                "try{document.getElementsByClassName('copyright')[0].style.display='none';}catch(e){}" +
                "}";
        webView.loadUrl(javascripuy5);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        // getElementsByClassName returns a live list, so each remove shrinks it and the loop ends
        // once no element with that class is left.
        String javascripuy6 = "javascript:function hideOther() {" +
                "var box=document.getElementsByClassName('download-modal-wrapper');" +
                "while(box.length>0){" +
                    "box[0].remove();" +
                "}" +
                "}";
        webView.loadUrl(javascripuy6);
        webView.loadUrl("javascript:setInterval(hideOther,300);");

        String javascripuy6k = "javascript:function hideOther() {" +
                "document.getElementsByClassName('modal-wrapper')[0].style.display='none';" +
                "}";
        webView.loadUrl(javascripuy6k);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        // A class string with a space matches only elements that carry both classes, here 'topbar'
        // and 'undefined'.
        String javascripuy7k = "javascript:function hideOther() {" +
                "try{document.getElementsByClassName('topbar undefined')[0].style.display='none';}catch(e){}" +
                "try{document.getElementsByClassName('m-com-pod-info-basic-info-right')[0].style.display='none';}catch(e){}" +
                "try{document.getElementsByClassName('m-com-open-app')[0].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('float-btn')[0].style.display='none';}catch(e){}" +
                "}";
        webView.loadUrl(javascripuy7k);
        webView.loadUrl("javascript:setInterval(hideOther,300);");

        String javascripuy7kk = "javascript:function hideOther() {" +
                "var box=document.getElementsByClassName('m-channel-like');" +
                "while(box.length>0){" +
                "box[0].remove();" +
                "}" +
                "}";
        webView.loadUrl(javascripuy7kk);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        // Index 1 picks the second element with the class, leaving the first one visible.
        String javascripuy7kkk = "javascript:function hideOther() {" +
                "try{document.getElementsByClassName('logo')[1].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('btn')[1].style.display='none';}catch(e){}" +
                    "}";
        webView.loadUrl(javascripuy7kkk);
        webView.loadUrl("javascript:setInterval(hideOther,300);");

        String javascripuy7kkkk = "javascript:function hideOther() {" +
                "var box=document.getElementsByClassName('m-page-channel-list-like');" +
                "while(box.length>0){" +
                "box[0].remove();" +
                "}" +
                "}";
        webView.loadUrl(javascripuy7kkkk);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        String javascripuy7kkkkk = "javascript:function hideOther() {" +
                "document.getElementsByClassName('float-btn')[0].style.display='none';" +
                "}";
        webView.loadUrl(javascripuy7kkkkk);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
//              弹出下载和专辑
        String javascripuy7 = "javascript:function hideOther() {" +
                "try{document.getElementsByClassName('download-btn')[0].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('block')[0].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('line-clamp')[0].style.display='none';}catch(e){}" +
                "try{document.getElementsByClassName('open-app')[0].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('find-more')[0].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('hot-comments')[0].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('btn-container')[1].style.display='none';}catch(e){}" +
                "}";
        webView.loadUrl(javascripuy7);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
//              弹出评论
        String javascripuy7j = "javascript:function hideOther() {" +
                "try{document.getElementsByClassName('btn-container')[1].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('hot-comments')[0].style.display='none';}catch(e){}" +
                "}";
        webView.loadUrl(javascripuy7j);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
//                 下载按钮 去除
        String javascripuy8 = "javascript:function hideOther() {" +
                "var box=document.getElementsByClassName('download-icon');" +
                "while(box.length>0){" +
                "box[0].remove();" +
                "}" +
                "}";
        webView.loadUrl(javascripuy8);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        String javascripuy8j = "javascript:function hideOther() {" +
                "var box=document.getElementsByClassName('app-tag');" +
                "while(box.length>0){" +
                "box[0].remove();" +
                "}" +
                "}";
        webView.loadUrl(javascripuy8j);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
////              去除打开app提示
        String javascripuy9 = "javascript:function hideOther() {" +
                "var box=document.getElementsByClassName('open-app');" +
                "while(box.length>0){" +
                "box[0].remove();" +
                "}" +
                "}";
        webView.loadUrl(javascripuy9);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        String javascripts = "javascript:function hideOther() {" +
                "try{document.getElementsByClassName('topbar no-fix')[0].style.display='none';}catch(e){}" +
                "try{document.getElementsByClassName('find-more')[0].style.display='none';}catch(e){}" +
                "try{document.getElementsByClassName('copyright')[0].style.display='none';}catch(e){}" +
                "}";
        webView.loadUrl(javascripts);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        String javascriptsj = "javascript:function hideOther() {" +
            "try{document.getElementsByClassName('btn-pannel')[0].style.display='none';}catch(e){}" +
            "try{document.getElementsByClassName('download-all')[0].style.display='none';}catch(e){}" +
            "try{document.getElementsByClassName('program-list-btn')[0].style.display='none';}catch(e){}" +
           "}";
        webView.loadUrl(javascriptsj);
        webView.loadUrl("javascript:setInterval(hideOther,300);");

//                    关注的删除
        String javascriptk = "javascript:function hideOther() {" +
                    "var box=document.getElementsByClassName('follow');" +
                    "while(box.length>0){" +
                        "box[0].remove();" +
                    "}" +
            "}";
            webView.loadUrl(javascriptk);
            webView.loadUrl("javascript:setInterval(hideOther,300);");

        String javascriptk1 = "javascript:function hideOther() {" +
                "var box=document.getElementsByClassName('download-little');" +
                "while(box.length>0){" +
                "box[0].remove();" +
                "}" +
                "}";
        webView.loadUrl(javascriptk1);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        String javascriptk2 = "javascript:function hideOther() {" +
            "try{document.getElementsByClassName('download-btn')[1].style.display='none';}catch(e){}" +
            "try{document.getElementsByClassName('download-btn')[2].style.display='none';}catch(e){}" +
            "try{document.getElementsByClassName('download-btn')[3].style.display='none';}catch(e){}" +
            "try{document.getElementsByClassName('headertitle')[3].style.display='none';}catch(e){}" +
            "try{document.getElementsByClassName('ting-comments-root')[0].style.display='none';}catch(e){}" +
            "}";
        webView.loadUrl(javascriptk2);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        String javascriptk3 = "javascript:function hideOther() {" +
            "var box=document.getElementsByClassName('care-btn');" +
            "while(box.length>0){" +
            "box[0].remove();" +
            "}" +
            "}";
        webView.loadUrl(javascriptk3);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
        String javascripua12 = "javascript:function hideOther() {" +
                "var box=document.getElementsByClassName('open-app-btn');" +
                "while(box.length>0){" +
                "box[0].remove();" +
                "}" +
                "}";
        webView.loadUrl(javascripua12);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascriptk6k = "javascript:function hideOther() {" +
            "document.getElementsByClassName('find-more')[0].style.display='none';" +
                        "}";
                    webView.loadUrl(javascriptk6k);
                    webView.loadUrl("javascript:setInterval(hideOther,300);");
        String javascriptkc = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('btn download')[0].style.display='none';" +
                "}";
            webView.loadUrl(javascriptkc);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
        String javascriptkc1 = "javascript:function hideOther() {" +
            "document.getElementsByClassName('sub-radio-down-btn')[0].style.display='none';" +
            "}";
        webView.loadUrl(javascriptkc1);
        webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascriptkc2 = "javascript:function hideOther() {" +
                "document.getElementsByClassName('other')[0].style.display='none';" +
                        "}";
                    webView.loadUrl(javascriptkc2);
                    webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascriptkck1 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('full-btn')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('btn')[2].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('more-btn')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('more-btn')[1].style.display='none';}catch(e){}" +
                             "}";
                    webView.loadUrl(javascriptkck1);
                    webView.loadUrl("javascript:setInterval(hideOther,300);");
        // Keeps the first three 'btn' elements and removes the rest: with five, box[3] is removed
        // twice and three remain.
        String javascriptkck11 = "javascript:function hideOther() {" +
                    "var box=document.getElementsByClassName('btn');" +
                        "while(box.length>3){" +
                                "box[3].remove();" +
                            "}" +
                "}";
            webView.loadUrl(javascriptkck11);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
////                        下载弹出
        String javascriptkck12 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('batch-download')[0].style.display='none';" +
                        "}";
                    webView.loadUrl(javascriptkck12);
                    webView.loadUrl("javascript:setInterval(hideOther,300);");

       /**
        * 清除广告和弹窗提示
        */
        String javascripuy = "javascript:function hideOther() {" +
                "var box=document.getElementsByClassName('downloadLayer hide');" +
                "while(box.length>0){" +
                "box[0].remove();" +
                "}" +
                "}";
        webView.loadUrl(javascripuy);
        webView.loadUrl("javascript:setInterval(hideOther,300);");

                String javascripua11 = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('img-pr')[0].style.display='none';" +
                    "}";
                // Called once instead of on a timer, so an element added after this point stays
                // visible.
                webView.loadUrl(javascripua11);
                webView.loadUrl("javascript:hideOther();");
                String javascripua3 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('logo')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripua3);
                webView.loadUrl("javascript:hideOther();");

                String javascripua4 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('foot')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripua4);
                webView.loadUrl("javascript:hideOther();");
                String javascripuy15 = "javascript:function hideOther() {" +
                        "var box=document.getElementsByClassName('app-bar down-load');" +
                        "while(box.length>0){" +
                        "box[0].remove();" +
                        "}" +
                        "}";
                webView.loadUrl(javascripuy15);
                webView.loadUrl("javascript:setInterval(hideOther,300);");

        String javascripuy16 = "javascript:function hideOther() {" +
            "var box=document.getElementsByClassName('app-bar');" +
            "while(box.length>0){" +
            "box[0].remove();" +
            "}" +
            "}";
            webView.loadUrl(javascripuy16);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripua17 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('rss-btn down-load')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripua17);
                webView.loadUrl("javascript:hideOther();");
                String javascripua18 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('title_right')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripua18);
                webView.loadUrl("javascript:hideOther();");
                String javascripua19 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('down-load')[2].style.display='none';" +
                        "}";
                webView.loadUrl(javascripua19);
                webView.loadUrl("javascript:hideOther();");
                String javascripua20 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('down-load')[3].style.display='none';" +
                        "}";
                webView.loadUrl(javascripua20);
                webView.loadUrl("javascript:hideOther();");

                String javascripua21 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('subjectRight')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripua21);
                webView.loadUrl("javascript:hideOther();");
                String javascripua22 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('subject-item')[1].style.display='none';" +
                        "}";
                webView.loadUrl(javascripua22);
                webView.loadUrl("javascript:hideOther();");
                // Hiding with display none keeps elements in the document, so the fixed indexes
                // such as the second and third li point at the same elements on every tick, unlike
                // the removal loops, where indexes shift.
                String javascript = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('top')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('logo-i')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('login left')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('banner')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('footer')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('classify')[1].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('classify')[3].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('classify')[5].style.display='none';}catch(e){}" +
                        "try{document.getElementsByTagName('li')[1].style.display='none';}catch(e){}" +
                        "try{document.getElementsByTagName('li')[2].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascript);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascript1 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('footer')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('login left')[0].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascript1);
                webView.loadUrl("javascript:setInterval(hideOther,300);");

                String javascript2 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('left')[1].style.display='none';" +
                        "}";
                webView.loadUrl(javascript2);
                webView.loadUrl("javascript:setInterval(hideOther,300);");

                String javascript3 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('login left')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('footer')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('div-recommend')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('div-share')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('div-comment')[0].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascript3);
                webView.loadUrl("javascript:setInterval(hideOther,300);");

                String javascript4 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('item need-touch')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('item need-touch')[1].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('item need-touch')[2].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('item need-touch')[3].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascript4);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                //              图标
                String javascripua15 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('ttfm-share')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripua15);
                webView.loadUrl("javascript:hideOther();");

                //              弹窗
                String javascripua16 = "javascript:function hideOther() {" +
                        "var box=document.getElementsByClassName('discover-pay');" +
                        "while(box.length>0){" +
                        "box[0].remove();" +
                        "}" +
                        "}";
                webView.loadUrl(javascripua16);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
//               弹窗
                String javascripuak7 = "javascript:function hideOther() {" +
                        "var box=document.getElementsByClassName('flow-open');" +
                        "while(box.length>0){" +
                        "box[0].remove();" +
                        "}" +
                        "}";
                webView.loadUrl(javascripuak7);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
//               关注
                String javascripuak8 = "javascript:function hideOther() {" +
                        "var box=document.getElementsByClassName('fllow-btn');" +
                        "while(box.length>0){" +
                        "box[0].remove();" +
                        "}" +
                        "}";
                webView.loadUrl(javascripuak8);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
            // Targets the forty-third element with class 'pic' only; the rest stay visible.
            String javascripuak8k = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('pic')[42].style.display='none';" +
                    "}";
            webView.loadUrl(javascripuak8k);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
                //              弹窗
                String javascripuak9 = "javascript:function hideOther() {" +
                        "var box=document.getElementsByClassName('message-box');" +
                        "while(box.length>0){" +
                        "box[0].remove();" +
                        "}" +
                        "}";
                webView.loadUrl(javascripuak9);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripuak10 = "javascript:function hideOther() {" +
                        "var box=document.getElementsByClassName('anchor-share');" +
                        "while(box.length>0){" +
                        "box[0].remove();" +
                        "}" +
                        "}";
                webView.loadUrl(javascripuak10);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripuakk11 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('pay-detail')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripuakk11);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                //              图标
                String javascripuakk12 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('logo router-link-active')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('ttfm-share')[0].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascripuakk12);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripuakk13 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('open-float')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripuakk13);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                // Numbered names keep these one-shot functions separate from the shared hideOther
                // that the later blocks redefine.
                String javascript5 = "javascript:function hideOther5() {" +
                        "document.getElementsByClassName('app-brand')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascript5);
                webView.loadUrl("javascript:hideOther5();");
                String javascript6 = "javascript:function hideOther6() {" +
                        "document.getElementsByClassName('btn-link')[1].style.display='none';" +
                        "}";
                webView.loadUrl(javascript6);
                webView.loadUrl("javascript:hideOther6();");
                // Both statements share one function without try/catch, so if the first element is
                // missing the tabbar line is not reached.
                String javascript7 = "javascript:function hideOther7() {" +
                        "document.getElementsByClassName('mask-box')[1].style.display='none';" +
                        "document.getElementsByClassName('tabbar')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascript7);
                webView.loadUrl("javascript:hideOther7();");
                String javascript8 = "javascript:function hideOther8() {" +
                        "document.getElementsByClassName('mask-box')[0].style.display='none';" +
                        "document.getElementsByClassName('tabbar')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascript8);
                webView.loadUrl("javascript:hideOther8();");
                String javascript9 = "javascript:function hideOther9() {" +
                        "document.getElementsByClassName('cm-summary')[0].style.display='none';" +
                        "document.getElementsByClassName('bm-nav')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascript9);
                webView.loadUrl("javascript:hideOther9();");
                String javascript10 = "javascript:function hideOther10() {" +
                        "document.getElementsByClassName('mask-box')[2].style.display='none';" +
                        "}";
                webView.loadUrl(javascript10);
                webView.loadUrl("javascript:hideOther10();");
                String javascript11 = "javascript:function hideOther11() {" +
                        "document.getElementsByClassName('mask-box')[3].style.display='none';" +
                        "}";
                webView.loadUrl(javascript11);
                webView.loadUrl("javascript:hideOther11();");
                String javascripuak12 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('page-footer')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripuak12);
                webView.loadUrl("javascript:setInterval(hideOther,300);");

                String javascripuak13 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('icon icon--collect')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('icon icon--download')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('block block--cmt')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('btn btn--sec')[2].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('btn btn--sec')[3].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascripuak13);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripuak14 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('quality quality--group')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('btn btn--sec')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('btn btn--sec')[1].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascripuak14);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                // Removes every open pop-up carrying both the 'pop' and 'show' classes on each 300
                // ms tick.
                String javascripuak15 = "javascript:function hideOther() {" +
                        "var box=document.getElementsByClassName('pop show');" +
                        "while(box.length>0){" +
                        "box[0].remove();" +
                        "}" +
                        "}";
                webView.loadUrl(javascripuak15);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripuak16 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('quality quality--selector')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripuak16);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripuak17 = "javascript:function hideOther() {" +
                        "var box=document.getElementsByClassName('pop show');" +
                        "while(box.length>0){" +
                        "box[0].remove();" +
                        "}" +
                        "}";
                webView.loadUrl(javascripuak17);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripuak18 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('info__txt')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('op')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('btn btn--sec')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('btn btn--sec')[1].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascripuak18);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripuak19 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('paid-bar__inner')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('inner-txt')[1].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascripuak19);
                webView.loadUrl("javascript:setInterval(hideOther,300);");

                // Hides the first element with class 'timer_modal_root' every 300 ms, including
                // after a later render adds it again.
                String javascripuak20 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('timer_modal_root')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripuak20);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
                String javascripuak21 = "javascript:function hideOther() {" +
                        "document.getElementsByClassName('cmd_hoc')[0].style.display='none';" +
                        "}";
                webView.loadUrl(javascripuak21);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak22 = "javascript:function hideOther() {" +
                "try{document.getElementsByClassName('down_button_red_fill cmd_hoc')[0].style.display='none';}catch(e){}" +
                    "try{document.getElementsByClassName('about_us_root')[0].style.display='none';}catch(e){}" +
                    "}";
                webView.loadUrl(javascripuak22);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak23 = "javascript:function hideOther() {" +
                    "try{document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('down_button down_button_red_fill cmd_hoc')[1].style.display='none';}catch(e){}" +
                    "}";
            webView.loadUrl(javascripuak23);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak231 = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('banner_com')[0].style.display='none';" +
                    "}";
            webView.loadUrl(javascripuak231);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak24 = "javascript:function hideOther() {" +
                    "var box=document.getElementsByClassName('down');" +
                    "while(box.length>0){" +
                        "box[0].remove();" +
                    "}" +
                    "}";
            // This removal loop runs every 200 ms rather than 300.
            webView.loadUrl(javascripuak24);
            webView.loadUrl("javascript:setInterval(hideOther,200);");
                String javascripuak25 = "javascript:function hideOther() {" +
                        "try{document.getElementsByClassName('ani_nav')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('opt_component_root')[0].style.display='none';}catch(e){}" +
                        "try{document.getElementsByClassName('down_modal_root')[0].style.display='none';}catch(e){}" +
                        "}";
                webView.loadUrl(javascripuak25);
                webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak251 = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('watch cmd_hoc')[0].style.display='none';" +
                    "}";
            webView.loadUrl(javascripuak251);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak2511 = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('player_root_similar')[0].style.display='none';" +
                    "}";
            webView.loadUrl(javascripuak2511);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak26 = "javascript:function hideOther() {" +
                    "var box=document.getElementsByClassName('app_btn');" +
                    "while(box.length>0){" +
                    "box[0].remove();" +
                    "}" +
                    "}";
            webView.loadUrl(javascripuak26);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak27 = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('down_button_red_fill')[1].style.display='none';" +
                    "}";
            webView.loadUrl(javascripuak27);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak28 = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('player_root_comment')[0].style.display='none';" +
                    "}";
            webView.loadUrl(javascripuak28);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
            String javascripuak29 = "javascript:function hideOther() {" +
                    "document.getElementsByClassName('down_button_red_fill')[0].style.display='none';" +
                    "}";
            webView.loadUrl(javascripuak29);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
//                    弹出下载
            String javascripuak30 = "javascript:function hideOther() {" +
                    "var box=document.getElementsByClassName('downLoad');" +
                    "while(box.length>0){" +
                    "box[0].remove();" +
                    "}" +
                    "}";
            // Last injection of the callback; the defined function removes every 'downLoad'
            // element each 300 ms tick.
            webView.loadUrl(javascripuak30);
            webView.loadUrl("javascript:setInterval(hideOther,300);");
            }
    }

    class Listener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // Reads the clicked view's id and takes no further action.
                int what  = v.getId();
            }
        }

}
