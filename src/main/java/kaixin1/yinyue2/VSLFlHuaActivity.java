/*
 * Fullscreen screen showing one tab whose title comes from the "fenleitext" intent extra and whose
 * single page is a VSLFlHuaFragment served through VSFmPagerAdapter. onCreate sets the layout
 * before init4 runs, because init4 looks up the pager and tab views in that layout.
 */
package kaixin1.yinyue2;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;

import kaixin1.yinyue2.fragment.lazyloadfragment.VSLFlHuaFragment;

public class VSLFlHuaActivity extends VSBaseActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout4;

    public ArrayList<Fragment> fragments4 = new ArrayList<Fragment>();  //ViewPager数据

    public String topics;

    public int position;// 当前位置

    UnifiedBannerView bv;
    String posId;
    ViewGroup bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);

        init4();
    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    public void init4(){
        topics = getIntent().getStringExtra("fenleitext");

        viewPager = (ViewPager) findViewById(R.id.secviewpager);

        tabLayout4 = (TabLayout) findViewById(R.id.tablayout);

        // With one page there is no neighbouring page to keep; the limit only matters if more
        // fragments are added to fragments4.
        viewPager.setOffscreenPageLimit(1);//设置缓存页数
        tabLayout4.addTab(tabLayout4.newTab());
        fragments4.add(new VSLFlHuaFragment());
        //设置适配器
        viewPager.setAdapter(new VSFmPagerAdapter(fragments4,
                getSupportFragmentManager()));
        //Tablayout关联viewpager
        tabLayout4.setupWithViewPager(viewPager);
        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page title, so
        // the title has to be set here, after that call. getTabAt(0) is non-null because the
        // adapter reports one page.
        tabLayout4.getTabAt(0).setText(topics);
        //设置默认选中
        viewPager.setCurrentItem(0);
    }

}
