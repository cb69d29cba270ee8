/*
 * Hosts a tabbed pager of category pages. The launching intent supplies the tab titles as a string
 * array under "data" and the starting tab under "position". init4 creates one VSPageFragment per
 * title, links the tabs to the pager and opens the requested page. It must run after
 * setContentView because it looks up the pager and tab views.
 */
package kaixin1.yinyue2;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;

import kaixin1.yinyue2.fragment.lazyloadfragment.VSFmPagerAdapter;
import kaixin1.yinyue2.fragment.lazyloadfragment.VSPageFragment;

public class VSSecFlActivity extends VSBaseActivity{
    public ViewPager viewPager;
    public TabLayout tabLayout4;
    public ArrayList<Fragment> fragments4=new ArrayList<>();
    public String[] topics={""};
    public int position;
    ViewGroup bannerContainer;
    UnifiedBannerView bv;
    String posId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏顶部导航栏
        setContentView(R.layout.sec_flactivity);
        init4();
    }
    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    public void init4(){
        Intent intent=getIntent();
        topics=intent.getStringArrayExtra("data");
        position=intent.getIntExtra("position",0);
        viewPager=findViewById(R.id.secviewpager);
        tabLayout4=findViewById(R.id.tablayout);
        // The offscreen limit equals the page count, so every page stays alive once created. For
        // example, with titles {"A","B","C"} and position 2, three pages exist and the third is
        // shown first. The "data" extra must be present, because topics.length is read here.
        viewPager.setOffscreenPageLimit(topics.length);
        for(int i=0;i<topics.length;i++){
            tabLayout4.addTab(tabLayout4.newTab());
            fragments4.add(new VSPageFragment());
        }
        viewPager.setAdapter(new VSFmPagerAdapter(fragments4,getSupportFragmentManager()));
        tabLayout4.setupWithViewPager(viewPager);
        // Labels are set after setupWithViewPager because that call recreates the tabs from the
        // adapter.
        for(int i=0;i<topics.length;i++) { tabLayout4.getTabAt(i).setText(topics[i]);}
        viewPager.setCurrentItem(position);
    }


}
