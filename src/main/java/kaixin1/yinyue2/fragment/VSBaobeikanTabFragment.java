/*
 * Builds a tab strip over a ViewPager whose pages come from the child fragment list mFragments4.
 * onCreateView inflates the layout, reads a status string, and calls initLayout4 to bind the four
 * tab labels and the pager and hide tabs; only then are the adapter and page listener attached,
 * since both need mPager. Tab taps and page swipes both call resetColor4 and then turn one label
 * green, so each path leaves a single highlighted tab. The status value decides whether the last
 * tab stays visible.
 */
package kaixin1.yinyue2.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.utils.VSKeys;

public class VSBaobeikanTabFragment extends Fragment implements View.OnClickListener {
    private List<Fragment> mFragments4 = new ArrayList<>();
    private FragmentPagerAdapter mAdapter4;
    private ViewPager mPager;
    private TextView tv_footable4,tv_midfield4,tv_forward4,tv_guard4;
    private View view;
    private GridView gridView_hotVideo;
    private GridView gridView_newVideo;
    private Display display;
    private int itemWidth;
    private List<VSMlist> mmlist=new ArrayList<>();
    String status;

    /**
     * Status must be read before initLayout4, which parses it to decide tab visibility.
     * initLayout4 must run before the adapter is set because it assigns mPager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_baobaokan_main, container, false);

        status= VSKeys.getstatus();
        initLayout4();

        // Pages are served from mFragments4 by position, and the page count follows the list size,
        // so the pager shows whatever the list holds when it queries the adapter.
        mAdapter4 = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments4.get(i);
            }
            @Override
            public int getCount() {
                return mFragments4.size();
            }
        };
        mPager.setAdapter(mAdapter4);
        //为viewpage设置Change事件
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentIndex;
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
            // Greys every label, then greens the one for the new page. Indexes 0 to 3 map to the
            // four tabs in layout order, and any other index falls back to the first label.
            @Override
            public void onPageSelected(int index) {
                resetColor4();
                switch (index) {
                    case 0:
                        tv_footable4.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 1:
                        tv_midfield4.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 2:
                        tv_forward4.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 3:
                        tv_guard4.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    default:
                        tv_footable4.setTextColor(Color.rgb(87, 153, 8));
                        break;
                }
                currentIndex = index;
            }
        });
        return view;
    }

    /*
    / 初始化TextView和ViewPage
     */
    public void initLayout4() {
        // Each label is wired to this fragment's onClick, which routes by view id.
        tv_footable4 = (TextView) view.findViewById(R.id.tv_youngfootable);
        tv_midfield4 = (TextView) view.findViewById(R.id.tv_midfield);
        tv_forward4 = (TextView) view.findViewById(R.id.tv_forward);
        tv_guard4 = (TextView) view.findViewById(R.id.tv_guard);
        mPager=(ViewPager) view.findViewById(R.id.mview_pager);
        tv_footable4.setOnClickListener(this);
        tv_midfield4.setOnClickListener(this);
        tv_forward4.setOnClickListener(this);
        tv_guard4.setOnClickListener(this);

        mFragments4.clear();
        // The first three tabs are hidden unconditionally, so at most the guard tab is visible.
        tv_footable4.setVisibility(View.GONE);
        tv_midfield4.setVisibility(View.GONE);
        tv_forward4.setVisibility(View.GONE);
        // The guard tab stays visible only when status parses to exactly 1. A null or non-numeric
        // status makes Integer.parseInt throw NumberFormatException, which aborts onCreateView.
        if (Integer.parseInt(status)!=1){
            tv_guard4.setVisibility(View.GONE);
        }
    }

    /**
     * Grey (56,56,56) is the unselected color; every highlight path calls this first so no earlier
     * green label stays lit.
     */
    public void resetColor4(){
        tv_footable4.setTextColor(Color.rgb(56,56,56));
        tv_midfield4.setTextColor(Color.rgb(56,56,56));
        tv_forward4.setTextColor(Color.rgb(56,56,56));
        tv_guard4.setTextColor(Color.rgb(56,56,56));
    }
    /**
     * Each tap greys all labels, greens the tapped one and moves the pager to the matching index:
     * tv_youngfootable to 0, tv_midfield to 1, tv_forward to 2, tv_guard to 3. The label is
     * highlighted here as well as in onPageSelected, so its color does not depend on the pager
     * reporting a page change.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_youngfootable:
                resetColor4();
                tv_footable4.setTextColor(Color.rgb(87, 153, 8));
                mPager.setCurrentItem(0);
                break;
            case R.id.tv_midfield:
                resetColor4();
                tv_midfield4.setTextColor(Color.rgb(87, 153, 8));
                mPager.setCurrentItem(1);
                break;
            case R.id.tv_forward:
                resetColor4();
                tv_forward4.setTextColor(Color.rgb(87, 153, 8));
                mPager.setCurrentItem(2);
                break;
            case R.id.tv_guard:
                resetColor4();
                tv_guard4.setTextColor(Color.rgb(87, 153, 8));
                mPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * A view-based pager adapter whose page count is the size of the supplied activity list and
     * which matches pages to objects by identity.
     */
    public class VSMyPagerAdapter extends PagerAdapter {
        public List<Activity> mListViews;

        public VSMyPagerAdapter(List<Activity> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void finishUpdate(View arg0) {
        }
        @Override
        public int getCount() {
            return mListViews.size();
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }
        @Override
        public Parcelable saveState() {
            // Returns no saved state, and restoreState is empty, so nothing carries across
            // recreation.
            return null;
        }
        @Override
        public void startUpdate(View arg0) {
        }
    }
}
