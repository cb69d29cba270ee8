/*
 * A full-screen activity that shows a bundled HTML page from assets in a WebView with JavaScript,
 * DOM storage and geolocation turned on. The chrome client moves HTML5 full-screen video into a
 * separate FrameLayout and switches the screen to landscape; onKeyDown leaves that mode first,
 * then goes back in the page history, and finishes only when there is no history left. A wake lock
 * is acquired in onResume and released in onPause. A 300-second countdown timer runs on a
 * background Timer and reports to the main thread through handler. init_allvalue turns the split
 * strings in list into sizes and visibility for a top button and a bottom button.
 */
package kaixin1.yinyue2;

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

public class VSXieyiActivity extends Activity {
	private FrameLayout videoview;
	private xWebChromeClient xwebchromeclient4;
	private WebView videowebview;
	private View xCustomView4;
	private WebChromeClient.CustomViewCallback xCustomViewCallback4;
	private List<String> listlianjie_dialog4 = new ArrayList<String>();
	private List<String> listtitle_dialog4 = new ArrayList<String>();
	private List<String> list_dialog= new ArrayList<String>();
	/**
	 * The countdown in seconds; startTimer resets it to 300, and the timer task lowers it by one
	 * each second.
	 */
	private int allTimerCount4 = 300 ;
	private static final int MSG_WHAT_TIME_IS_UP = 1;
	private static final int MSG_WHAT_TIME_TICK = 2;
	private TextView tv1;
	String httpurl = null;
	private Button mbutton1;
	private IntentFilter intentFilter4;
	private String[] parameter;
	private AlertDialog alertDialog;
	private AlertDialog.Builder builder;
	private String getstr;
	Handler handlerone;
	private Button mLinearLayout4 ;
	ArrayList<String> list = new ArrayList<String>();
	ArrayList<String> title_list = new ArrayList<String>();
	/**
	 * These defaults stay in place when init_allvalue finds list empty; otherwise entries 0 to 3
	 * of list overwrite them.
	 */
	private int top_showturnoff = 1;
	private int button_showturnoff = 0;
	private int top_height = 50;
	private int bottomheight = 0;
	final String CSDNURL4 = "http://blog.example/s/blog_placeholder.html";
	Button mButton ;
	private LinearLayout titleLayout4 = null;
	private String url = "https://h5.163.bilibili.com/category/list";

	private String bottombutton_str = "";
	private String top_str = "";
	String[] bottomtop_str = new String[2];
	private int showAd_timer = 5;
	final String REGEX4 = "";
	private Timer timer = new Timer();
	private TimerTask timerTask = null;
	private TextView button1 ;
	private TextView button2,button3,button4,button5;
	String[] arrayOfString = new String[1];
	/**
	 * This must run after setContentView, because every findViewById here reads the inflated
	 * activity_xieyi layout.
	 */
	private void initwidget4() {
		videowebview = (WebView) findViewById(R.id.video_webview);
		videoview = (FrameLayout) findViewById(R.id.video_view);
		tv1 = (TextView) findViewById(R.id.tv1);
		videowebview.setVisibility(View.VISIBLE);
		WebSettings ws = videowebview.getSettings();
        ws.setBuiltInZoomControls(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
		ws.setJavaScriptEnabled(true);
		ws.setGeolocationEnabled(true);
		ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		ws.setDomStorageEnabled(true);
		ws.setSupportZoom(false);
		// LOAD_NO_CACHE makes each load ignore the HTTP cache.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		xwebchromeclient4 = new xWebChromeClient();
		videowebview.setWebChromeClient(xwebchromeclient4);
		// On a load error the WebView is hidden and tv1 is shown in its place; onKeyDown checks
		// this hidden state before calling goBack.
		videowebview.setWebViewClient(new xWebViewClient(){
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

				tv1.setVisibility(View.VISIBLE);
				videowebview.setVisibility(View.GONE);
			}
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling makes any page whose certificate fails validation stop loading
				// instead of being shown.
				handler.cancel();
			}
			public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
		});
	}
	/**
	 * The early return keeps a second task from being scheduled while one is pending. A new
	 * schedule would throw IllegalStateException once onDestroy has cancelled timer.
	 */
	private void startTimer() {
		if (timerTask != null) {
			return;
		}
		allTimerCount4 = 300;
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// This runs on the Timer thread, so it only posts messages and leaves the UI work
				// to handler. When the count reaches 0, one last TICK is sent, followed by
				// TIME_IS_UP.
				allTimerCount4--;
				handler.sendEmptyMessage(MSG_WHAT_TIME_TICK);
				if (allTimerCount4 > 0) {
					return;
				}
				handler.sendEmptyMessage(MSG_WHAT_TIME_IS_UP);
				stopTimer();
			}
		};
		// Both the first delay and the period are 1000 ms, so 300 ticks span about five minutes.
		timer.schedule(timerTask, 1000, 1000);
	}
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, which is
	 * the main thread. For a TICK it splits the count into minutes i and seconds j; for example,
	 * 125 gives i = 2 and j = 5.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == MSG_WHAT_TIME_TICK) {
				int i = allTimerCount4 / 60 % 60;
				int j = allTimerCount4 % 60;
			}
		}
	};

	/**
	 * Clearing timerTask allows startTimer to schedule again. The Timer itself stays alive until
	 * onDestroy cancels it.
	 */
	private void stopTimer() {
		if(timerTask==null) return ;
			timerTask.cancel();
			timerTask = null;
	}
	public class xWebChromeClient extends WebChromeClient {

		private Bitmap xdefaultvideo;
		private View xprogressvideo;


		@Override
		public void onShowCustomView(View view,
									 CustomViewCallback callback) {
			// The screen switches to landscape and the WebView is hidden even when a custom view
			// is already showing. In that case the new view is refused through its own callback.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			videowebview.setVisibility(View.GONE);
			if (xCustomView4 != null) {

				callback.onCustomViewHidden();
				return;
			}

			videoview.addView(view);
			xCustomView4 = view;
			// The stored view and callback are what onHideCustomView later removes and notifies,
			// and inCustomView tests xCustomView4.
			xCustomViewCallback4 = callback;
			videoview.setVisibility(View.VISIBLE);
		}

		@Override
		public void onHideCustomView() {

			// This guard makes hiding a no-op when nothing is in full screen, so repeated back
			// presses or calls from the WebView cannot notify the callback twice.
			if (xCustomView4 == null)
				return;

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			xCustomView4.setVisibility(View.GONE);
			videoview.removeView(xCustomView4);
			// Clearing the field before the callback runs means inCustomView already reports false
			// while the WebView handles the hide.
			xCustomView4 = null;
			videoview.setVisibility(View.GONE);
			xCustomViewCallback4.onCustomViewHidden();

			videowebview.setVisibility(View.VISIBLE);


		}

		@Override
		public Bitmap getDefaultVideoPoster() {

			// The poster bitmap is decoded once on first request and then reused for later calls.
			if (xdefaultvideo == null) {
				xdefaultvideo = BitmapFactory.decodeResource(getResources(),
						R.drawable.videoicon);
			}
			return xdefaultvideo;
		}
	}
	class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			v.getId();
		}
	};

	public void hideCustomView() {
		xwebchromeclient4.onHideCustomView();
	}

	public boolean inCustomView() {

		return (xCustomView4 != null);
	}

	private Boolean islandport4 = true;

	/**
	 * The dp value is multiplied by the screen density and rounded to the nearest pixel by adding
	 * 0.5 before truncation; for example, 33 dp at density 1.5 gives 49.5 + 0.5 = 50 px.
	 */
	public int Dp2Px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Reads list by position: [0] top flag, [1] top height in dp, [2] bottom flag, [3] bottom
	 * height in dp, [4] "top:bottom" text, and [5] a count n. It then copies the 2n entries from
	 * index 6 onward into title_list, so [5] = "2" copies indices 6 to 9. A non-numeric entry
	 * makes parseInt throw NumberFormatException.
	 */
	public void init_allvalue() {
		if (list.size()>0)
		{
			top_showturnoff = Integer.parseInt(list.get(0));
			button_showturnoff = Integer.parseInt(list.get(2));
			top_height = Integer.parseInt(list.get(1));
			bottomheight = Integer.parseInt(list.get(3));
			// [4] must contain a ':' or reading bottomtop_str[1] throws.
			bottomtop_str = list.get(4).split(":");
			bottombutton_str = bottomtop_str[1];
			top_str = bottomtop_str[0];
			RelativeLayout.LayoutParams params2;
			// Layout params are read before the null checks further down, so mButton and
			// mLinearLayout4 must both be set whenever list is not empty.
			params2 = (RelativeLayout.LayoutParams)mButton.getLayoutParams();
			params2.height = Dp2Px(getApplication(), bottomheight);
			mButton.setLayoutParams(params2);

			params2 = (RelativeLayout.LayoutParams)mLinearLayout4.getLayoutParams();
			params2.height = Dp2Px(getApplication(), top_height);
			mLinearLayout4.setLayoutParams(params2);
			for(int i = 6;i<Integer.parseInt(list.get(5))*2+6;i++){
				title_list.add(list.get(i));
			}
			if(mLinearLayout4!=null)
			{
				// Both branches leave the view GONE; only the non-zero branch also changes its
				// text.
				if (top_showturnoff == 0) {mLinearLayout4.setVisibility(View.GONE);} else {mLinearLayout4.setVisibility(View.GONE);mLinearLayout4.setText("\u9354\u3127\ufffd?");}
			}
			if(mButton!=null)
			{
				if (button_showturnoff == 0) {mButton.setVisibility(View.GONE);} else {mButton.setVisibility(View.GONE);mButton.setText("\u5a06\u3223\u7e4b\u6d63\u8de8\u6564");}
			}
		}else{
			// When list is empty both branches do the same thing and hide both views, and both
			// views are dereferenced here without a null check.
			if (top_showturnoff == 0) {
				mButton.setVisibility(View.GONE);
				mLinearLayout4.setVisibility(View.GONE);
			}
			else {
				mButton.setVisibility(View.GONE);
				mLinearLayout4.setVisibility(View.GONE);

			}
		}
	}
	/**
	 * Splits sourceStr on the regular expression regex and appends each piece to list;
	 * String.split drops trailing empty pieces. Because it appends, a second call adds more
	 * entries after the first ones, while init_allvalue always reads from index 0.
	 */
	public void StringSplit4(String sourceStr, String[] sourceStrArray, String regex)
	{
		String[] sourceStrArray2=sourceStr.split(regex);
		for( int i=0;i<sourceStrArray2.length;i++) {
			list.add(sourceStrArray2[i]);
			System.out.println(sourceStrArray2[i]);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature has to come before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_xieyi);

		initwidget4();

		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is acquired and released at once here, then taken again in onResume and dropped
        // in onPause. Wake locks count references by default, so a release without a matching
        // acquire throws.
        mWakeLock4 = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK), ":My Tag");
		mWakeLock4.acquire();
		mWakeLock4.release();
		videowebview.loadUrl("file:///android_asset/xieyi.html");
		}
	private PowerManager.WakeLock mWakeLock4;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer drops any pending tick, and the Timer cannot schedule again after
		// this.
		timer.cancel();
	}


	@Override
	protected void onResume() {
		super.onResume();
		mWakeLock4.acquire();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mWakeLock4.release();
	}

	private Handler getHandler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what < 0) {
					videowebview.loadUrl(url);
				} else {
					Log.i("httpurl", "shouldOverrideUrlLoading: " + httpurl);
					videowebview.loadUrl("http://" + httpurl);
					// commit writes synchronously on the main thread.
					final SharedPreferences share = VSXieyiActivity.this.getSharedPreferences("yemian", MODE_PRIVATE);
					SharedPreferences.Editor editor = share.edit();
					editor.putString("status1", list.get(0));
					editor.commit();
				}


				init_allvalue();
			}

		};
	}


	private void initListview() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled in a fixed order: leave full-screen video first, then go back in
		// history, and finish only when there is no history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inCustomView()) {
				hideCustomView();
				return true;
			}
			if (videowebview.canGoBack()) {
				// When history exists but the WebView is hidden after an error, the key is still
				// consumed and nothing happens.
				if (videowebview.getVisibility() != View.GONE) {
					videowebview.goBack();
				}
				return true;
			} else {
				// Loading a blank page replaces the current content before the activity finishes.
				videowebview.loadUrl("about:blank");
				finish();
				Log.i("testwebview", "===>>>2");
			}
		}
		// Returning false leaves keys other than back unconsumed.
		return false;
	}


	public class xWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
			// Returning false lets the WebView load http and https links itself.
			if (url.startsWith("http:") || url.startsWith("https:")) {
				return false;
			}
			// Non-web schemes are handed to other apps
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} catch (Exception ignored) {
			}
			// It returns true even when no app accepts the Intent, because the exception is
			// swallowed, so the WebView never tries to load a scheme it cannot handle.
			return true;
		}
	}
}
