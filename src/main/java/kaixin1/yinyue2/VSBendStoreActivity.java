/*
 * Full-screen activity that hosts one VSBendStoreFragment page in a ViewPager, with the tab bar
 * hidden. The bottom play control comes from VSBaseActivity, and binding to the play service is
 * requested on every resume. It also listens for unified banner ad events and shows or hides
 * bannerContainer in response. showsecflayout is overridden so that the loading spinner and the
 * content container swap visibility.
 */
package kaixin1.yinyue2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.fragment.lazyloadfragment.VSBendStoreFragment;
import kaixin1.yinyue2.fragment.lazyloadfragment.VSFmPagerAdapter;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSBendStoreActivity extends VSBaseActivity implements UnifiedBannerADListener {

    private ViewPager mViewPager;
    private VSCenterShowHorizontalScrollView mScrollView;
    ViewGroup bannerContainer;
    //标题
    public String[] topics = new String[]{""};
    //用于碎片加载界面
    public ArrayList<Fragment> fragments4 = new ArrayList<>();
    private final int middlePadding4 = 20;
    //tablayout用于显示标题还有下面的小短横线
    public TabLayout tabLayout4;
    public ViewPager viewPager;
    public List<tingshulist> datalist = new ArrayList<tingshulist>();
    private VSreadjson mreadjson4;
    private LinearLayout msecfllayout4;
    private ProgressBar loading4;
    private RelativeLayout ll_layout;
    ArrayList localArrayList4 = new ArrayList();
    public int position;
    String posId;
    UnifiedBannerView bv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        init4();
    }

    @Override
    public void showsecflayout(boolean value) {
        loading4 = (ProgressBar) findViewById(R.id.loading);
        msecfllayout4 = (LinearLayout) findViewById(R.id.secfllayout);
        if (value) {

            loading4.setVisibility(View.GONE);
            msecfllayout4.setVisibility(View.VISIBLE);
        } else {
            loading4.setVisibility(View.VISIBLE);
            msecfllayout4.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding is requested on each resume. After the connection is made, onServiceConnected
        // hooks the listener and syncs the bottom control.
        allowBindService();
    }

    public void init4() {
        // Read from the Intent, defaulting to 0, and kept in a public field.
        position = getIntent().getIntExtra("position", 0);

        viewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout4 = (TabLayout) findViewById(R.id.tablayout);
        // The tab bar stays hidden. topics has one entry, so this creates one tab and one
        // VSBendStoreFragment page.
        tabLayout4.setVisibility(View.GONE);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        for (int i = 0; i < topics.length; i++) {
            tabLayout4.addTab(tabLayout4.newTab());
            fragments4.add(new VSBendStoreFragment());
        }
        viewPager.setAdapter(new VSFmPagerAdapter(fragments4, getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter's pages.
        tabLayout4.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);



    }



    @Override
    public void onNoAD(AdError adError) {
        // No ad is available, so the container is hidden. onADReceive and onADExposure show it
        // again.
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


}
