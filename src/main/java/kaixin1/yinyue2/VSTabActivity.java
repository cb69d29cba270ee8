/*
 * Main full-screen tabbed activity. onCreate builds the tab pages, then parses the status string
 * from Keys.getcsjorgdtstatus() as an integer and branches on it. Status 4 hides the dragging
 * button and loads no banner. Status 1 loads an express banner into kbannerContainer through
 * CsjConstants. Any other value shows a banner through Constants. Statuses 2 and 4 also cut the
 * tabs down to two. The same status picks which fragment gets key events in onKeyDown and which
 * full-screen ad the dragging button plays. A connectivity receiver is registered for the
 * activity's lifetime, and a wake lock is held between onResume and onPause.
 */
package kaixin1.yinyue2;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import chuanshanjia.CsjConstants;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import gdtong.Constants;

import java.util.ArrayList;

import kaixin1.yinyue2.utils.Keys;

public class VSTabActivity extends FragmentActivity implements View.OnClickListener, UnifiedBannerADListener {

    PowerManager.WakeLock wakeLock;
    private String csjorgdt = "";
    private int dialog_on = 1;
    public TabLayout tabLayout4;
    public ViewPager viewPager;
    public int buttonvalue;
    public String mhttpurl;
    public int topvalue;
    VSMyDialog mMyDialog;
    CsjConstants mCsjConstants;

    public ArrayList<Fragment> fragments4 = new ArrayList<Fragment>();
    private Button mbutton1;
    private IntentFilter intentFilter;
    private VSNetworkChange mNetworkChange;
    private FrameLayout mExpressContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes first, ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);   //隐藏标题
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tab);
        mDraggingButton = (DraggingButton) findViewById(R.id.tv_dragging);
        mDraggingButton.setOnClickListener(this);

        initTabs();
        csjorgdt = Keys.getcsjorgdtstatus();
        // Integer.parseInt throws NumberFormatException when the status is not a plain integer,
        // which would stop onCreate here.
        if (Integer.parseInt(csjorgdt) == 4) {
            mDraggingButton.setVisibility(View.GONE);
        } else {
            mDraggingButton.setVisibility(View.VISIBLE);
        }

        VSTabActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保存屏幕
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //===网络监听开始
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkChange = new VSNetworkChange();
        // Registered here and unregistered in onDestroy; the two must stay paired, since
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        registerReceiver(mNetworkChange, intentFilter);
        //=====网络监听结束

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "myapp:mywakelocktag");
        // Acquire and release run back to back, so the lock is not held once onCreate ends;
        // onResume takes it again.
        wakeLock.acquire();
        wakeLock.release();
        csjorgdt = Keys.getcsjorgdtstatus();
        if (Integer.parseInt(csjorgdt) == 1) {
            mExpressContainer = (FrameLayout) findViewById(R.id.kbannerContainer);
            mCsjConstants = new CsjConstants(this, mExpressContainer);
            mCsjConstants.initTTSDKConfig();


            // Requests an express ad sized 600 by 50 into mExpressContainer, after the SDK config
            // call above.
            mCsjConstants.loadExpressAd("YOUR_CSJ_EXPRESS_AD_ID", 600, 50);
        } else if (Integer.parseInt(csjorgdt) == 4) {

        } else {


            // Every status other than 1 and 4 ends up on this path.
            RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.showBannerButton);

            Constants mLConstants = new Constants(VSTabActivity.this, bannerContainer);
            mLConstants.showBannerAD(bannerContainer);
        }
    }

    public void cunchu_shuju() {
        // Stores "0" under "name" in the SamSarah preferences; commit writes synchronously. Only
        // the dialog's OK button calls this.
        SharedPreferences sp = getSharedPreferences("SamSarah", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name", "0");
        editor.commit();//提交
    }

    private void getdialog() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.yinsidialog_layout, null);

        // The dialog cannot be cancelled by back or outside taps, so the user must press a button.
        // Both buttons restore window alpha through closePopupWindow, but only OK saves the
        // preference, and cancel shows a toast instead.
        mMyDialog = new VSMyDialog(this, 0, 0, layout, R.style.MyUsualDialog, new VSMyDialog.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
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
                    default:
                        break;
                }

            }
        });

        mMyDialog.setCancelable(false);
        mMyDialog.show();
    }

    protected void initPopupWindow() {

        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole window to 60% opacity; closePopupWindow sets alpha back to 1 but leaves
        // the dim flag set.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  //添加黑色半透明背景
    }

    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    UnifiedBannerView bv;
    String posId;
    ViewGroup bannerContainer;

    private UnifiedBannerView getBanner() {
        String posId = "YOUR_GDT_BANNER_POS_ID";
        // Reuses the current banner while the position id is unchanged; the null check on bv comes
        // first, so this.posId is only read once a banner exists.
        if (bv != null && this.posId.equals(posId)) {
            return bv;
        }
        if (bv != null) {
            // Before a new banner is made, the old one is removed from its container and
            // destroyed.
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        this.posId = posId;
        bv = new UnifiedBannerView(this, "YOUR_GDT_APP_ID", posId, this);
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Width fills the screen and height keeps a 6.4:1 ratio, e.g. a 1080 px wide screen gives
        // 1080 / 6.4 = 168.75, rounded to 169 px.
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    private DraggingButton mDraggingButton = null;
    /**
     * Two tab titles are used when the status is 2 or 4; topics holds the four-tab set for every
     * other status.
     */
    String morentopics[] = {"首页", "我的"};
    String topics[] = {"首页", "经典分类", "经典节目", "我的"};

    private void initTabs() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        tabLayout4 = (TabLayout) findViewById(R.id.tablayout);
        mbutton1 = (Button) findViewById(R.id.center_bar);
        mbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setNetworkMethod1(VSTabActivity.this);
            }
        });

        // The limit is topics.length, 4, in both layouts, so every fragment stays alive once
        // created.
        viewPager.setOffscreenPageLimit(topics.length);
        if (Integer.parseInt(Keys.getcsjorgdtstatus()) == 2 || Integer.parseInt(Keys.getcsjorgdtstatus()) == 4) {


            for (int i = 0; i < morentopics.length; i++) {
                //添加tabItem
                tabLayout4.addTab(tabLayout4.newTab());
                if (i == 0) {
                    fragments4.add(new VSSubFragment());
                } else {
                    fragments4.add(new VSWebMyTabFragment());
                }
            }
            // setupWithViewPager rebuilds the tabs from the adapter, replacing the ones added in
            // the loop, so the titles are set afterwards by index.
            viewPager.setAdapter(new VSFmPagerAdapter(fragments4, getSupportFragmentManager()));
            tabLayout4.setupWithViewPager(viewPager);
            for (int i = 0; i < morentopics.length; i++) {
                tabLayout4.getTabAt(i).setText(morentopics[i]);
            }

        } else {
            for (int i = 0; i < topics.length; i++) {
                //添加tabItem
                tabLayout4.addTab(tabLayout4.newTab());
                if (i == 0) {
                    fragments4.add(new VSSubFragment());
                } else if (i == 1) {
                    // This order fixes the indices that onKeyDown casts back: 0 VSSubFragment, 1
                    // HKRQTJFragment, 2 HDongmanFragment, 3 VSWebMyTabFragment.
                    fragments4.add(new HKRQTJFragment());
                } else if (i == 2) {
                    fragments4.add(new HDongmanFragment());

                } else {
                    fragments4.add(new VSWebMyTabFragment());

                }
            }
            viewPager.setAdapter(new VSFmPagerAdapter(fragments4, getSupportFragmentManager()));
            tabLayout4.setupWithViewPager(viewPager);
            for (int i = 0; i < topics.length; i++) {
                tabLayout4.getTabAt(i).setText(topics[i]);
            }
        }


        viewPager.setCurrentItem(0);
    }

    public void setNetworkMethod1(final Context context) {

        //提示对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Neither button leaves this screen running: both finish the activity, and the positive
        // one first opens the wireless settings.
        builder.setCancelable(false);
        builder.setTitle(R.string.title)
                .setMessage(R.string.action_settings)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        //判断手机系统的版本  即API大于10 就是3.0或以上版本
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(comp);
                            intent.setAction(Intent.ACTION_VIEW);
                        }
                        context.startActivity(intent);
                        VSTabActivity.this.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        VSTabActivity.this.finish();
                    }
                }).show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean mevent = false;
        // Forwards the key to the fragment chosen by the current page and the status. If that
        // fragment returns false, default activity handling runs; otherwise the key counts as
        // consumed.
        if (fragments4 != null && fragments4.size() >= 1) {

            if (viewPager.getCurrentItem() == 1) {
                // In the two-tab layout the key goes to the VSSubFragment at index 0 whatever page
                // is shown.
                if (Integer.parseInt(Keys.getcsjorgdtstatus()) == 2 || Integer.parseInt(Keys.getcsjorgdtstatus()) == 4) {
                    Fragment fragment = fragments4.get(0);
                    mevent = ((VSSubFragment) fragment).onKeyDown(keyCode, event);
                } else {
                    Fragment fragment = fragments4.get(1);
                    mevent = ((HKRQTJFragment) fragment).onKeyDown(keyCode, event);
                }

            } else if (viewPager.getCurrentItem() == 2) {
                if (Integer.parseInt(Keys.getcsjorgdtstatus()) == 2 || Integer.parseInt(Keys.getcsjorgdtstatus()) == 4) {
                    Fragment fragment = fragments4.get(0);
                    mevent = ((VSSubFragment) fragment).onKeyDown(keyCode, event);
                } else {
                    Fragment fragment = fragments4.get(2);
                    mevent = ((HDongmanFragment) fragment).onKeyDown(keyCode, event);
                }
            } else {
                Fragment fragment = fragments4.get(0);
                mevent = ((VSSubFragment) fragment).onKeyDown(keyCode, event);
            }
        }

        if (mevent == false) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Wake locks are reference-counted by default, so this acquire and the release in onPause
        // must stay paired.
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bv exists only if getBanner was called; it is destroyed so the banner view does not
        // outlive the activity.
        if (bv != null) {
            bv.destroy();
        }
        unregisterReceiver(mNetworkChange);
    }

    @Override
    public void onNoAD(AdError adError) {
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClosed() {
        // Closing the ad hides its container here, while VSSubFenLeiActivity leaves it as is.
        bannerContainer.setVisibility(View.GONE);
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
    public void onClick(View v) {

        if (v.getId() == R.id.tv_dragging) {

            // Status 4 hides this button in onCreate, so this path runs only for the other
            // statuses.
            csjorgdt = Keys.getcsjorgdtstatus();

            // Status 1 loads a full-screen ad through CsjConstants; any other status plays a video
            // through Constants. Both are built with a null container.
            if (Integer.parseInt(csjorgdt) == 1) {
                CsjConstants mCsjConstants = new CsjConstants(this, null);
                mCsjConstants.initTTSDKConfig();
                mCsjConstants.loadFullScreenAd("YOUR_CSJ_FULLSCREEN_AD_ID", 1);
            } else {
                Constants mConstants = new Constants(this, null);
                mConstants.loadVideo();
            }

        }

    }


}
