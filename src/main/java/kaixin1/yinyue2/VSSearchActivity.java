/*
 * Shows search results for one query on a full-screen screen. The query string from the launching
 * intent's "data" extra becomes the only topic, and one VSSearchFragment page is built for it
 * inside a ViewPager whose tab strip stays hidden. showsecflayout switches between the loading
 * spinner and the results layout. The banner ad callbacks show or hide bannerContainer depending
 * on whether an ad arrived.
 */
package kaixin1.yinyue2;

import android.content.Intent;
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

import kaixin1.yinyue2.fragment.lazyloadfragment.VSFmPagerAdapter;
import kaixin1.yinyue2.fragment.lazyloadfragment.VSSearchFragment;

public class VSSearchActivity extends VSBaseActivity implements UnifiedBannerADListener {
    private ViewPager viewPager;
    private TabLayout tabLayout4;
    private ArrayList<Fragment> fragments4=new ArrayList<>();
    private final int middlePadding4 = 20;
    private ProgressBar loading4;
    private LinearLayout msecfllayout4;
    /**
     * Has exactly one slot, and onCreate overwrites slot 0 with the query, so init4 always builds
     * one page.
     */
    public String[] topics={""};
    private ViewPager mViewPager;
    private RelativeLayout ll_layout;
    ViewGroup bannerContainer;
    UnifiedBannerView bv;
    String posId;
    public int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏顶部导航栏
        setContentView(R.layout.sec_flactivity);
        Intent intent=getIntent();
        // Set to 0 before init4 runs, so the pager opens on its single page.
        position=0;
        topics[0]=intent.getStringExtra("data");
        init4();
    }


    @Override
    public void showsecflayout(boolean value){
        loading4=findViewById(R.id.loading);
        msecfllayout4=findViewById(R.id.secfllayout);
        if(value){loading4.setVisibility(View.GONE);msecfllayout4.setVisibility(View.VISIBLE);}
        else{loading4.setVisibility(View.VISIBLE);msecfllayout4.setVisibility(View.GONE);}
    }
    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }
    private void init4(){
        viewPager=findViewById(R.id.secviewpager);
        tabLayout4=findViewById(R.id.tablayout);
        tabLayout4.setVisibility(View.GONE);

        viewPager.setOffscreenPageLimit(1);
        for(int i=0;i<topics.length;i++){
            tabLayout4.addTab(tabLayout4.newTab());
            fragments4.add(new VSSearchFragment());
        }
        viewPager.setAdapter(new VSFmPagerAdapter(fragments4,getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set afterwards.
        // getTabAt(i) relies on the adapter having one page per topic.
        tabLayout4.setupWithViewPager(viewPager);
        for(int i=0;i<topics.length;i++) { tabLayout4.getTabAt(i).setText(topics[i]);}
        viewPager.setCurrentItem(position);
    }




    @Override
    public void onNoAD(AdError error) {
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
