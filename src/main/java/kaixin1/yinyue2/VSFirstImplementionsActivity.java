/*
 * Main screen. It hosts a FragmentTabHost with one tab per VSMainTabs value, plus a search header
 * that swaps the normal content for a search-history panel. Search history is a list of at most 10
 * strings stored by VSStorageListSPUtils under tagSearchHistory. The list is shown newest first as
 * tappable chips, and each submitted search moves its term to the end, saves the list and opens
 * VSSearchActivity. The back key first leaves search mode, otherwise it needs a second press
 * within two seconds, tracked by a static flag that a delayed handler message resets. On first
 * launch the window dims and a consent dialog appears; accepting it stops the dialog from showing
 * again.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.menu.VSMainTabs;
import kaixin1.yinyue2.utils.VSKeyBoardUtil;
import kaixin1.yinyue2.utils.VSNetworkUtils;
import kaixin1.yinyue2.utils.VSStorageListSPUtils;
import kaixin1.yinyue2.widget.VSFakeBoldTextView;
import kaixin1.yinyue2.widget.VSFlowLayout;

public class VSFirstImplementionsActivity extends VSBaseActivity implements TextView.OnEditorActionListener, View.OnClickListener {
	private static final String TAG = VSFirstImplementionsActivity.class.getSimpleName();
	
	FragmentTabHost tabHost;
	/**
	 * Static, so it is shared by all instances. The first back press sets it and mHandler4 clears
	 * it 2000 ms later.
	 */
	private static boolean isExit = false;

	/**
	 * 1 while the search panel is showing and 0 otherwise; exit() reads it to decide what the back
	 * key does.
	 */
	private int searchhistory4 = 0;
	private SharedPreferences pref;
	private SharedPreferences.Editor editor;

	private int dialog_on = 1;

	VSMyDialog mMyDialog;
	
	//************************初始化搜索**********************************************************************************
	//搜索历史
	private List<String> mSearchHistoryLists4;
	private VSStorageListSPUtils mStorageListSPUtils4;
	private static final String TAG_SEARCH_HISTORY = "tagSearchHistory";
	/**
	 * Upper limit on the stored search terms, enforced in processAction.
	 */
	private static final int DEFAULT_SEARCH_HISTORY_COUNT = 10;
	@BindView(R.id.first_content)
	LinearLayout firstContent;
	@BindView(R.id.search_header_image)
	ImageView searchHeaderImage;
	@BindView(R.id.search_header_tv)
	EditText searchHeaderTv;
	@BindView(R.id.header_back_image)
	ImageView headerBackImage;
	@BindView(R.id.header_cancel_tv)
	VSFakeBoldTextView headerCancelTv;
	@BindView(R.id.search_delete_history)
	ImageView searchDeleteHistory;
	@BindView(R.id.search_history_layout)
	LinearLayout mSearchListLayout;
	@BindView(R.id.search_history_fl)
	VSFlowLayout mSearchHistoryFl;

	// 两秒后重置退出标记
	private static Handler mHandler4 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any message clears the flag, whatever its what value.
			isExit = false;
		}

	};

	/**
	 * Example: at t=0 a back press shows the toast and sets isExit. A second press before 2000 ms
	 * stops the mintent service, finishes this activity and calls the application-wide exit. A
	 * press after the reset shows the toast again. In search mode, back only returns to the normal
	 * view.
	 */
	private void exit() {
		if (searchhistory4 == 1) {
			searchhistory4 = 0;
			showsearchkey(0);
		} else {
			if (!isExit) {
				isExit = true;
				Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
				mHandler4.sendEmptyMessageDelayed(0, 2000);
			} else {
				stopService(mintent);
				finish();
				VSSysApplication.getInstance().exit();
			}
		}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here, so the default back handling never finishes the activity
		// directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_implementions);
		// Binding must come before the listeners below, because the annotated fields stay null
		// until this call.
		ButterKnife.bind(this);
		searchHeaderTv.setOnClickListener(this);
		headerBackImage.setOnClickListener(this);
		headerCancelTv.setOnClickListener(this);
		mSearchListLayout.setOnClickListener(this);
		searchDeleteHistory.setOnClickListener(this);
		searchHeaderImage.setOnClickListener(this);
		searchHeaderTv.setOnEditorActionListener(this);
		// init4 must run before initView4, which reads history through the storage helper created
		// in init4. showsearchkey(0) then starts in normal mode.
		init4();
		initView4();
		showsearchkey(0);

		VSSysApplication.getInstance().addActivity(this);

		pref = getSharedPreferences("data", MODE_PRIVATE);
		editor=pref.edit();
		editor.putString("password","111");
		// commit writes synchronously, so the value is on disk before onCreate continues.
		editor.commit();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//透明状态栏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		initFragmentTabHost();

		/*判断是否第一次启动*/
		SharedPreferences pre = getSharedPreferences("SamSarah", MODE_PRIVATE);
		// The default "1" applies when the key is absent, so a first launch shows the dialog. The
		// only writer in this class is cunchu_shuju, which always stores "0".
		String number = pre.getString("name", "1");
		dialog_on = Integer.parseInt(number);
		if(dialog_on == 1){
			//窗口背景变暗
			initPopupWindow();
			getdialog();
		}
	}

	/**
	 * Storing "0" makes dialog_on 0 on later launches, so the consent dialog is skipped.
	 */
	public void cunchu_shuju() {
		SharedPreferences sp = getSharedPreferences("SamSarah", MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();

		editor.putString("name", "0");

		editor.commit();
	}

	private void getdialog() {
		//加载视图
		View view = getLayoutInflater().inflate(R.layout.yinsidialog_layout, null);
		mMyDialog = new VSMyDialog(this, 0, 0, view, R.style.MyUsualDialog, new VSMyDialog.LeaveMyDialogListener() {

			@Override
			public void onClick(View view) {
				// Both buttons close the dialog and restore the window. Only OK stores the flag,
				// so declining brings the dialog back on the next launch.
				switch (view.getId()) {
				case R.id.textview_ok:
					mMyDialog.cancel();
					closePopupWindow();
					cunchu_shuju();
					break;

				case R.id.textView_canel:
					mMyDialog.cancel();
					closePopupWindow();
					Toast.makeText(getApplicationContext(), "不同意会影响部分功能使用", Toast.LENGTH_SHORT).show();
					break;
				}
			}

		});
		// Not cancelable, so back or an outside tap cannot dismiss it without a button choice.
		mMyDialog.setCancelable(false);
		mMyDialog.show();
		
	}

	protected void initPopupWindow() {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Lowers the opacity of the activity's own window while the dialog is up.
		lp.alpha = 0.6f;//透明度
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		
	}

	private void closePopupWindow() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Returns the window to full opacity after either dialog button.
		params.alpha= 1;
		getWindow().setAttributes(params);
	}

	private void init4() {
		mSearchHistoryLists4 = new ArrayList<String>();
		// The storage is keyed by TAG, the simple name of this class.
		mStorageListSPUtils4 = new VSStorageListSPUtils(this, TAG);
	}

	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	private void initView4() {
		//显示历史搜索记录
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		mSearchHistoryLists4 = mStorageListSPUtils4.loadDataList4(TAG_SEARCH_HISTORY);
		if (mSearchHistoryLists4.size() != 0) {
			//有搜索记录，显示搜索记录栏
			mSearchListLayout.setVisibility(View.VISIBLE);
			// processAction appends new terms at the end, so walking backwards shows the newest
			// first; the list [a,b,c] shows as c, b, a.
			for (int i = mSearchHistoryLists4.size() - 1; i >= 0; i--) {//把搜索记录显示到TextView文本中
				// Inflated without attaching to the parent, so that addView below adds each chip
				// exactly once.
				TextView textView = (TextView ) layoutInflater.inflate(R.layout.search_history_tv, mSearchHistoryFl, false);
				final String historyStr = mSearchHistoryLists4.get(i);
				textView.setText(historyStr);
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping a chip only fills the box and puts the cursor at the end; it
						// does not start a search.
						searchHeaderTv.setText(historyStr);
						searchHeaderTv.setSelection(historyStr.length());
					}
				});
				mSearchHistoryFl.addView(textView);
			}
		}
	}
	//切换搜索状态
	private void showsearchkey(int search) {
		// Without a network only the toast appears, and neither the views nor searchhistory4
		// change. exit() has already reset searchhistory4 before calling this.
		if (!VSNetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(getApplicationContext(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
		} else
			if (search == 1) {
				//editText获取焦点，光标出现
				searchHeaderTv.setFocusableInTouchMode(true);//focus
				searchHeaderTv.requestFocus();
				//通过Context.getSystemService(Context.INPUT_METHOD_SERVICE)得到InputMethodManager的实例
				InputMethodManager inputManager =
						(InputMethodManager) searchHeaderTv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						//打开软键盘
				inputManager.showSoftInput(searchHeaderTv, 0);
				searchHeaderTv.setVisibility(View.VISIBLE);
				headerBackImage.setVisibility(View.VISIBLE);
				headerCancelTv.setVisibility(View.VISIBLE);
				mSearchListLayout.setVisibility(View.VISIBLE);
				firstContent.setVisibility(View.GONE);//隐藏布局，设置为“gone”而不是设置为“invisable”,可以不再绘制该模块，同时取消该模块所占的Layout空间
				// Records search mode so that the next back press leaves it instead of counting
				// toward exiting.
				searchhistory4 = 1;
			} else {
				//“禁用”focus，光标消失
				searchHeaderTv.setFocusableInTouchMode(false);//focus
				// Keeps the box clickable while it cannot take focus, so a tap still reaches
				// onClick and switches back to search mode.
				searchHeaderTv.setClickable(true);
				searchHeaderTv.clearFocus();
				//收起软键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The decor view's token lets the keyboard close no matter which view holds focus.
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				headerBackImage.setVisibility(View.GONE);
				headerCancelTv.setVisibility(View.GONE);
				mSearchListLayout.setVisibility(View.GONE);
				firstContent.setVisibility(View.VISIBLE);
				searchhistory4 = 0;
			}
	}

	public void setTab(int tabId) {
		tabHost.setCurrentTab(tabId);
	}

	private void initFragmentTabHost() {
		tabHost = (FragmentTabHost) findViewById(R.id.tabHost);
		// Fragments for each tab are placed into the fl_content container.
		tabHost.setup(getApplicationContext(), getSupportFragmentManager(), R.id.fl_content);
		//去掉分割线
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {//获取版本号
			tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
		}
		
		// Tabs follow the enum's declaration order, so the index passed to setTab equals the
		// value's ordinal; setTab(0) selects the first.
		VSMainTabs[] configTabs = VSMainTabs.values();
		for (int i = 0; i < configTabs.length; i++) {
			//为每一个Tab按钮设置图标、文字和内容
			VSMainTabs configTab = configTabs[i];
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(configTab.getName());
			View indicatorView = View.inflate(getApplicationContext(), R.layout.tab_indicator, null);
			TextView tv_indicator = (TextView) indicatorView.findViewById(R.id.tv_indicator);
			Drawable drawable = getApplicationContext().getResources().getDrawable(configTab.getIcon());
			tv_indicator.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
			tv_indicator.setText(configTab.getName());
			tabSpec.setIndicator(indicatorView);
			tabHost.addTab(tabSpec, configTab.getCla(), null);
		}
		setTab(0);
	}

	//********************************搜索************************************************
	// 点击软件盘的搜索按钮，回调OnEditorActionListener接口
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the IME search action on the search box is handled and consumed; anything else
		// returns false so the default handling applies.
		if (v.getId() == R.id.search_header_tv && actionId == EditorInfo.IME_ACTION_SEARCH) {
			processAction();
			View currentFocusView = getCurrentFocus();
			if (currentFocusView != null) {
				VSKeyBoardUtil.hideKeyboard4(getCurrentFocus(), this);
			}
			return true;
		}
		return false;
	}

	private void processAction() {
		String searchInput = searchHeaderTv.getText().toString().trim();
		if (TextUtils.isEmpty(searchInput)) {
			Toast.makeText(this, getResources().getString(R.string.app_search_input_empty), Toast.LENGTH_SHORT).show();
		} else {//保存到本地
			// The list reloads from storage first; the in-memory list is replaced only when the
			// stored list is not empty.
			List<String> previousLists = mStorageListSPUtils4.loadDataList4(TAG_SEARCH_HISTORY);
			if (previousLists.size() != 0) {
				mSearchHistoryLists4.clear();
				mSearchHistoryLists4.addAll(previousLists);
			}
			if (!mSearchHistoryLists4.contains(searchInput)) { //如果不包含这个关键字，则添加这个关键字
				// Example: with 10 stored terms t1..t10, a new term x drops t1 and is appended, so
				// the size stays 10.
				if (mSearchHistoryLists4.size() >= DEFAULT_SEARCH_HISTORY_COUNT) {//如果超过默认数（10），则要移除最前一个保存最后一个
					mSearchHistoryLists4.remove(0);//把最前面的移除
					mSearchHistoryLists4.add(mSearchHistoryLists4.size(), searchInput);//把最后一个输入的添加到最后
				} else {
					mSearchHistoryLists4.add(searchInput);
				}
			} else {
				//如果包含这个关键字，则移除该关键字并把这个关键字移动到最后
				int inputIndex = -1;
				// contains() above guarantees at least one match, so inputIndex is never -1 here.
				// The loop keeps the last matching index.
				for (int i = 0;i < mSearchHistoryLists4.size(); i++) {
					if (searchInput.equals(mSearchHistoryLists4.get(i))) {
						inputIndex = i;
					}
				}
				mSearchHistoryLists4.remove(inputIndex);
				// Moving an existing term to the end keeps the size the same and makes it show
				// first.
				mSearchHistoryLists4.add(mSearchHistoryLists4.size(), searchInput);
			}
			// 保存到本地
			mStorageListSPUtils4.saveDataList(TAG_SEARCH_HISTORY, mSearchHistoryLists4);//保存字符串到本地
			//跳转到搜索页
			Intent intent = new Intent(this, VSSearchActivity.class);
			intent.putExtra("data", searchInput);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_cancel_tv:
			showsearchkey(0);
			break;
		case R.id.header_back_image:
			showsearchkey(0);
			break;
		case R.id.search_delete_history:
			new AlertDialog.Builder(this)
					.setMessage(getResources().getString(R.string.app_commit_delete_history))
					.setCancelable(false)
					.setPositiveButton(getResources().getString(R.string.app_delete_confirm), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirming removes the stored key, empties the in-memory list,
							// removes the chips and hides the panel, so all four stay consistent.
							mStorageListSPUtils4.removeDataList4(TAG_SEARCH_HISTORY);
							mSearchHistoryLists4.clear();
							mSearchHistoryFl.removeAllViews();
							mSearchListLayout.setVisibility(View.GONE);
						}
					})
					.setNegativeButton(getResources().getString(R.string.app_delete_cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.create()
					.show();
			break;
		// Tapping the box enters search mode, while the search icon submits the current text right
		// away.
		case R.id.search_header_tv:
			showsearchkey(1);
			break;
		case R.id.search_header_image:
			processAction();
			break;
		}
	}
}
