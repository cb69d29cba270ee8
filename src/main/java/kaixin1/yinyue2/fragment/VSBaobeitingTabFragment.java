/*
 * Builds a three-tab screen whose ViewPager pages are VSSubFragment instances, each created with
 * its own JSON file name, plus a search bar handled by VSSearchListener. onCreateView inflates the
 * layout and calls initLayout4, which binds views, wires the search listener and fills
 * mFragments4; the pager adapter then serves those fragments by position. Tab taps and page swipes
 * both grey the labels via resetColor4 and then green one. onStart relies on the listener created
 * during onCreateView.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSSearchListener;

public class VSBaobeitingTabFragment extends Fragment implements View.OnClickListener {
    private List<Fragment> mFragments4 = new ArrayList<>();
    private FragmentPagerAdapter mAdapter4;
    private ViewPager mPager;
    private TextView tv_footable4,tv_midfield4,tv_forward4,tv_guard4,mtitle;
    private ImageView msearch4;
    private EditText edit_search4;
    private View view;
    private GridView gridView_hotVideo;
    private GridView gridView_newVideo;
    private Display display;
    private VSSearchListener mSearchListener4;
    private int itemWidth;
    private TextView tv_wuqu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initLayout4 runs before the adapter is set because it assigns mPager and fills
        // mFragments4, which getItem and getCount read.
        view = inflater.inflate(R.layout.activity_home_main, container, false);

        initLayout4();

        // Page i is mFragments4.get(i). With the three fragments added in initLayout4, the pager
        // has pages 0, 1 and 2.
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
            @Override
            public void onPageSelected(int index) {
                // Greys the three labels, then greens the label for the new page: 0 is
                // tv_footable4, 1 is tv_midfield4 and 2 is tv_guard4. An index with no case falls
                // back to the first label.
                resetColor4();
                switch (index) {
                    case 0:
                        tv_footable4.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 1:
                        tv_midfield4.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 2:
                        tv_guard4.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 4:
                        tv_wuqu.setTextColor(Color.rgb(87, 153, 8));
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

    /**
     * onStart follows onCreateView in the fragment lifecycle, so mSearchListener4 already exists
     * here, and hideeditsearch4 runs on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        mSearchListener4.hideeditsearch4();
    }

    /*
    / 初始化TextView和ViewPage及3页的Fragment
     */
    public void initLayout4() {
        tv_footable4 = (TextView) view.findViewById(R.id.tv_youngfootable);
        tv_midfield4 = (TextView) view.findViewById(R.id.tv_midfield);
        tv_guard4 = (TextView) view.findViewById(R.id.tv_guard);
        mPager=(ViewPager) view.findViewById(R.id.view_pager);
        msearch4= (ImageView) view.findViewById(R.id.search_bar);
        edit_search4=(EditText) view.findViewById(R.id.edit_search);
        mtitle=(TextView) view.findViewById(R.id.mtitle);
        // One listener handles both the search icon click and the editor action on the text field.
        // It also receives the activity, the title view and a fixed label string.
        mSearchListener4=new VSSearchListener(getActivity(),msearch4,edit_search4,mtitle,"年级");
        msearch4.setOnClickListener(mSearchListener4);
        edit_search4.setOnEditorActionListener(mSearchListener4);
        tv_footable4.setOnClickListener(this);
        tv_midfield4.setOnClickListener(this);
        tv_guard4.setOnClickListener(this);
        // Each page fragment is built from the JSON file name it is given. The add order below
        // sets which tab shows which file: erge.json at 0, gushi.json at 1, taijiao.json at 2.
        VSSubFragment fragment1 = new VSSubFragment("erge.json"); //创建Fragment子类对象
        VSSubFragment fragment2 = new VSSubFragment("gushi.json"); //创建Fragment子类对象
        VSSubFragment fragment4 = new VSSubFragment("taijiao.json"); //创建Fragment子类对象
        // The list field outlives the view. If onCreateView runs again for the same fragment, the
        // list would grow from 3 to 6 entries without this clear, and the pager would show
        // duplicate pages.
        mFragments4.clear();
        mFragments4.add(fragment1);
        mFragments4.add(fragment2);
        mFragments4.add(fragment4);
    }

    public void resetColor4(){
        tv_footable4.setTextColor(Color.rgb(56,56,56));
        tv_midfield4.setTextColor(Color.rgb(56,56,56));
        tv_guard4.setTextColor(Color.rgb(56,56,56));
    }
    /**
     * Maps each tapped label to a page index (tv_youngfootable to 0, tv_midfield to 1, tv_guard to
     * 2), matching the order the fragments were added. The label is colored here directly, so it
     * updates even if the pager reports no page change.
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
            case R.id.tv_guard:
                resetColor4();
                tv_guard4.setTextColor(Color.rgb(87, 153, 8));
                mPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * A view-based pager adapter that counts pages from the supplied activity list, matches pages
     * to objects by identity and keeps no saved state.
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
            return null;
        }
        @Override
        public void startUpdate(View arg0) {
        }
    }
}
