/*
 * Third-level screen with two tabs, a details page and a programme list, served by one ViewPager.
 * It reads the category and image extras from the launching intent, builds both fragments, titles
 * the tabs from topics and opens on the list tab. Binding to the playback service is requested on
 * each resume.
 */
package kaixin1.yinyue2;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kaixin1.yinyue2.fragment.lazyloadfragment.VSFmPagerAdapter;
import kaixin1.yinyue2.fragment.lazyloadfragment.VSThreeFragment;
import kaixin1.yinyue2.fragment.lazyloadfragment.VSThreeMitemFragment;

//第三级页面：详情（VSThreeMitemFragment）与节目列表（VSThreeFragment）
public class VSthreelistActivity extends VSBaseActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout4;
    //[0] 详情，[1] 节目
    public ArrayList<Fragment> fragments4 = new ArrayList<>();
    public String[] topics = {"详情", "节目"};
    //节目分类，作为请求关键字
    public String threefenlei;
    public String tupian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is drawn without the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏顶部导航栏
        setContentView(R.layout.sec_flactivity);
        init4();
    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    public void init4() {
        Intent intent = getIntent();
        // Either field is null if the launching intent did not include that extra.
        threefenlei = intent.getStringExtra("data");
        tupian = intent.getStringExtra("tupian");
        viewPager = findViewById(R.id.secviewpager);
        tabLayout4 = findViewById(R.id.tablayout);
        fragments4.add(new VSThreeMitemFragment());
        fragments4.add(new VSThreeFragment());
        // With a limit equal to the page count, neither fragment is destroyed while the other tab
        // is shown.
        viewPager.setOffscreenPageLimit(fragments4.size());
        viewPager.setAdapter(new VSFmPagerAdapter(fragments4, getSupportFragmentManager()));
        tabLayout4.setupWithViewPager(viewPager);
        // Tab order follows fragments4, so topics must stay index-aligned with it; getTabAt
        // returns null for an index past the adapter's page count.
        for (int i = 0; i < topics.length; i++) { tabLayout4.getTabAt(i).setText(topics[i]);}
        //先显示节目列表，详情取自节目列表的数据
        viewPager.setCurrentItem(1);
    }
}
