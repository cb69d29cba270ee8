/*
 * Builds the home tab from a single network fetch. onCreateView inflates the layout once, starts
 * the fetch through VSGetNetworkData and registers a callback. When entryactivity receives the
 * items, it sorts them by their first-level category name and appends sections to the shared
 * LinearLayout box in this order: a sliding banner, a recommended grid, then one section per
 * remaining name in shouye. Item taps open VSthreelistActivity or VSSecFlActivity with the chosen
 * item's category and image as extras. The host must be a VSFirstImplementionsActivity, because
 * onAttach casts it and its showloading drives the loading state.
 */
package kaixin1.yinyue2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSFirstImplementionsActivity;
import kaixin1.yinyue2.VSLMyListView;
import kaixin1.yinyue2.VSLayoutGridView;
import kaixin1.yinyue2.VSMyGridView;
import kaixin1.yinyue2.VSSecFlActivity;
import kaixin1.yinyue2.VSSlideViewPager;
import kaixin1.yinyue2.VSUIHelper;
import kaixin1.yinyue2.VSthreelistActivity;
import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSGetNetworkData;
import kaixin1.yinyue2.utils.VSNetworkUtils;
import kaixin1.yinyue2.utils.VSreadjson;

/**
 * 首页标签的fragment
 */
public class VSLHomeTabFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Set in onAttach by casting the host activity, and used to show and hide loading.
     * onCreateView relies on it, which works because a fragment is always attached before its view
     * is created.
     */
    public VSFirstImplementionsActivity mActivity4;
    /**
     * Cached root view. Once it is non-null, later onCreateView calls skip inflation and the
     * network request and return the sections already built.
     */
    private View localView;
    private ProgressBar loading4;
    private VSreadjson mreadjson4;
    public ImageLoader imageLoader4;
    private VSGetNetworkData mtingshudata4;
    /**
     * layout (the box view) is the container that every section is appended to with addView, so
     * sections appear in the order their init methods run.
     */
    private LinearLayout mLinearLayout4, layout;
    private LinearLayout mLineargvLayout;
    private XRecyclerView recyclerView4;
    private VSGridViewAdapter adapter;
    private VSOGridViewAdapter oadapter;
    private GridView ogridView;
    private VSLayoutGridView mLayoutGridView;
    private ViewPager viewPager;
    private VSSlideViewPager mSlideViewPager1;
    private int itemShowNum4, InsertNum4;
    private ArrayList myADList4;
    private ArrayList<View> views;
    private List<tingshulist> sliderimages4 = new ArrayList<tingshulist>();
    private List<tingshulist> tuijiandata4 = new ArrayList<tingshulist>();
    private List<tingshulist> fenleidata = new ArrayList<tingshulist>();
    /**
     * Index 0 selects the slider items and index 1 the recommended items. Each entry from index 2
     * on becomes one section, in array order. The callback chooses list or grid layout by index,
     * so reordering this array changes which layout each category gets.
     */
    private String[] shouye = new String[]{"轮播", "推荐", "日谈公园", "情话", "英语", "生活常识", "睡前故事", "勇敢走下去", "其实我还好"};
    /**
     * Holds the full fetched result. entryactivity replaces its contents and loadmoredata appends
     * to them.
     */
    public List<tingshulist> networkdata = new ArrayList<tingshulist>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle paramBundle) {
        if (localView == null) {
            localView = inflater.inflate(R.layout.main_tab2_fragment, container, false);
            ArrayList localArrayList1 = new ArrayList();
            loading4 = (ProgressBar) localView.findViewById(R.id.loading);
            layout = (LinearLayout) localView.findViewById(R.id.box);
            if (imageLoader4 == null) {
                imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
            }
            mtingshudata4 = new VSGetNetworkData(getActivity());
            // Loading is shown before the request starts and is hidden again by entryactivity or
            // showlayout.
            mActivity4.showloading(true);
            mtingshudata4.getResult4("首页", "", "", "1", "0");
            setNetworkDataCallback();
        }
        // A cached view can still be attached to the container from an earlier call, and Android
        // refuses to add a view that already has a parent, so it is detached from that old parent.
        ViewGroup localViewGroup = (ViewGroup) localView.getParent();
        if (localViewGroup != null) {
            // This branch runs when a cached view is reused, and no new request is made then, so
            // the loading indicator is turned off here.
            mActivity4.showloading(false);
            localViewGroup.removeView(localView);
        }
        return localView;
    }

    @Override
    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        // Uses getActivity() rather than the parameter; after super.onAttach both refer to the
        // host. A host of any other type throws ClassCastException here.
        mActivity4 = (VSFirstImplementionsActivity) getActivity();
    }

    /**
     * Returns a new list of the items whose first-level category equals fenlei exactly, kept in
     * input order, or an empty list when none match. For items with categories A, B, A and fenlei
     * A, items 0 and 2 are returned. An item with a null category throws NullPointerException,
     * because equals is called on that value.
     */
    private List<tingshulist> fenleidata(List<tingshulist> data, String fenlei) {
        List<tingshulist> mdata = new ArrayList<tingshulist>();
        mdata.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFirstfenlei4().equals(fenlei)) {
                mdata.add(data.get(i));
            }
        }
        return mdata;
    }

    private void setNetworkDataCallback() {
        mtingshudata4.setCallBack(new VSGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<tingshulist> mdata) {
                // A result that arrives after the host has gone builds nothing.
                if (getActivity() == null) {
                    return;
                }
                // networkdata is cleared before refilling, so a repeated delivery replaces the
                // items instead of duplicating them. The slider and recommended lists are reset
                // the same way.
                networkdata.clear();
                networkdata.addAll(mdata);
                sliderimages4.clear();
                tuijiandata4.clear();
                sliderimages4.addAll(fenleidata(networkdata, shouye[0]));
                tuijiandata4.addAll(fenleidata(networkdata, shouye[1]));
                // The order matters because each call appends to layout: the banner comes first,
                // then the recommended grid, then the categories.
                initslideview();
                InitFirstUI();
                for (int i = 2; i < shouye.length; i++) {
                    // Indexes 2, 3, 4, 7 and 8 get the vertical list layout and 5 and 6 get the
                    // 2x3 grid; for example, i=5 builds a grid and i=7 a list.
                    if (i == 2 || i == 4 || i == 3 || i == 7 || i == 8) {
                        initlistview(fenleidata(networkdata, shouye[i]));
                    } else {
                        initgridview4(fenleidata(networkdata, shouye[i]));
                    }
                }
                // Loading is hidden only after every section has been appended.
                mActivity4.showloading(false);
            }

            @Override
            public void loadmoredata(List<tingshulist> data) {
                // Appends the next page to networkdata instead of replacing it, then notifies the
                // recycler view that the load-more step is finished.
                networkdata.addAll(data);
                adapter.notifyDataSetChanged();
                recyclerView4.loadMoreComplete();
            }

            @Override
            public void showlayout() {
                // adapter, recyclerView4 and mActivity4 are each null-checked, so this can run
                // before any of them has been set.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (recyclerView4 != null) {
                    recyclerView4.refreshComplete();
                }
                if (mActivity4 != null) {
                    mActivity4.showloading(false);
                }
            }
        });
    }

    //顶部轮播的模块
    public void initslideview() {
        mSlideViewPager1 = new VSSlideViewPager(getActivity());
        // getinitimageview returns the sliderimages4 field itself, not a copy, so the slider reads
        // the list filled by the callback. The click position is used directly as an index into
        // that same list.
        mSlideViewPager1.setonslidelister(new VSSlideViewPager.setslidelister() {
            @Override
            public void onclick(int position) {
                Intent intent = new Intent(getActivity(), VSthreelistActivity.class);
                intent.putExtra("data", sliderimages4.get(position).getThreefenlei());
                intent.putExtra("tupian", sliderimages4.get(position).getTupian());
                startActivity(intent);
            }

            @Override
            public List<tingshulist> getinitimageview() {
                return sliderimages4;
            }
        });
        mSlideViewPager1.initUI4();
        layout.addView(mSlideViewPager1);
    }

    public void InitFirstUI() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_1x6, null);
        LinearLayout mLinearLayout4 = (LinearLayout) view.findViewById(R.id.mfirstgridview);
        GridView share_grroup = (GridView) view.findViewById(R.id.mshare_grroup);
        // initFirstdata builds one cell per recommended item in tuijiandata4 order, so a clicked
        // position indexes both the cells and tuijiandata4.
        share_grroup.setAdapter(new VSTujFirstGridViewAdapter(getActivity(), initFirstdata()));
        share_grroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Navigation is skipped with a toast when no network is available.
                if (!VSNetworkUtils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<VMusicItem> mList = new ArrayList<VMusicItem>();
                Intent intent = new Intent(getActivity(), VSSecFlActivity.class);
                // The next screen gets every recommended item's second-level name plus the tapped
                // position. For example, three items and a tap on the second give position 1 and a
                // three-entry array.
                String[] data = new String[tuijiandata4.size()];
                for (int i = 0; i < tuijiandata4.size(); i++) {
                    data[i] = tuijiandata4.get(i).getSecondfenlei4();
                }
                intent.putExtra("position", position);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        layout.addView(mLinearLayout4);
    }

    /**
     * Maps each recommended item to a HashMap holding its image under "images" and its
     * second-level name under "fenlei". An empty tuijiandata4 yields an empty list.
     */
    public ArrayList<HashMap> initFirstdata() {
        ArrayList<HashMap> localArrayList4 = new ArrayList<HashMap>();
        for (int k = 0; k < tuijiandata4.size(); k++) {
            HashMap localHashMap1 = new HashMap();
            localHashMap1.put("images", tuijiandata4.get(k).getTupian());
            localHashMap1.put("fenlei", tuijiandata4.get(k).getSecondfenlei4());
            localArrayList4.add(localHashMap1);
        }
        return localArrayList4;
    }

    /**
     * Maps each item to a HashMap with "images", its third-level name under "fenlei" and its
     * second-level name under "miaoshu", keeping the input order.
     */
    public ArrayList<HashMap> inittwodata(List<tingshulist> threedata) {
        ArrayList<HashMap> localArrayList4 = new ArrayList<HashMap>();
        for (int k = 0; k < threedata.size(); k++) {
            HashMap localHashMap1 = new HashMap();
            localHashMap1.put("images", threedata.get(k).getTupian());
            localHashMap1.put("fenlei", threedata.get(k).getThreefenlei());
            localHashMap1.put("miaoshu", threedata.get(k).getSecondfenlei4());
            localArrayList4.add(localHashMap1);
        }
        return localArrayList4;
    }

    private ImageView[] points;
    private int currentIndex;
    /**
     * Reassigned by every initgridview4 and initlistview call, so after the callback it refers to
     * the header of the last section built.
     */
    private TextView mtextView;

    public void initgridview4(final List<tingshulist> threedata) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_2x3, null);
        mtextView = (TextView) view.findViewById(R.id.mtextView);
        // The section header comes from the first item's first-level name. An empty category list
        // leaves the layout's default text.
        if (threedata.size() > 0) {
            mtextView.setText(threedata.get(0).getFirstfenlei4());
        }
        LinearLayout mLinearLayout4 = (LinearLayout) view.findViewById(R.id.mtwogridview);
        VSMyGridView share_grroup = (VSMyGridView) view.findViewById(R.id.share_grroup);
        share_grroup.setAdapter(new VSTuijianGridViewAdapter(getActivity(), inittwodata(threedata)));
        share_grroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!VSNetworkUtils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<VMusicItem> mList = new ArrayList<VMusicItem>();
                Intent intent = new Intent(getActivity(), VSthreelistActivity.class);
                // position indexes threedata directly, because the adapter was built by
                // inittwodata in the same order.
                intent.putExtra("data", threedata.get(position).getThreefenlei());
                intent.putExtra("tupian", threedata.get(position).getTupian());
                startActivity(intent);
            }
        });
        layout.addView(mLinearLayout4);
    }

    /**
     * Builds a section the same way initgridview4 does, but uses a list view with
     * VSListViewAdapter in place of the 2x3 grid.
     */
    public void initlistview(final List<tingshulist> threedata) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tuijianlistview, null);
        mtextView = (TextView) view.findViewById(R.id.mtextView);
        if (threedata.size() > 0) {
            mtextView.setText(threedata.get(0).getFirstfenlei4());
        }
        LinearLayout mLinearLayout4 = (LinearLayout) view.findViewById(R.id.mlistview);
        VSLMyListView share_grroup = (VSLMyListView) view.findViewById(R.id.VSFlowLayout);
        share_grroup.setAdapter(new VSListViewAdapter(getActivity(), inittwodata(threedata), 1));
        share_grroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!VSNetworkUtils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<VMusicItem> mList = new ArrayList<VMusicItem>();
                Intent intent = new Intent(getActivity(), VSthreelistActivity.class);
                intent.putExtra("data", threedata.get(position).getThreefenlei());
                intent.putExtra("tupian", threedata.get(position).getTupian());
                startActivity(intent);
            }
        });
        layout.addView(mLinearLayout4);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    class ItemClickListener4 implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }

        protected void sendRedirect4(Context context, String imagepath, String title, ArrayList<VMusicItem> list) {
        }

        protected void sendRedirect_dh4(Context context, String imagepath, String title, ArrayList<VMusicItem> list) {
        }
    }

    protected void sendRedirect4(Context context, String imagepath, String title, ArrayList<VMusicItem> list) {
    }

    protected void sendRedirect_dh4(Context context, String imagepath, String title, ArrayList<VMusicItem> list) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Replaced on each getAllDatas or getFirstDatas call with the list that VSreadjson returns.
     */
    private List<VSMlist> mlist1 = new ArrayList<VSMlist>();

    /**
     * Reads entries from url with fenlei 0 and keeps only those whose getWcategory equals
     * category, converting each one to a VMusicItem. For example, category 3 keeps only entries
     * reporting 3.
     */
    protected ArrayList getAllDatas(String url, int category) {
        ArrayList localArrayList4 = new ArrayList();
        mreadjson4 = new VSreadjson();
        mlist1 = mreadjson4.getMlist(url, 0);
        for (int k = 0; k < mlist1.size(); k++) {
            if (mlist1.get(k).getWcategory() == category) {
                localArrayList4.add(VMusicItem.frommlist4(mlist1.get(k)));
            }
        }
        return localArrayList4;
    }

    /**
     * Passes fenlei through to getMlist and maps every returned entry, without filtering, to a
     * HashMap with "images" and "titles".
     */
    protected ArrayList getFirstDatas(String url, int fenlei) {
        ArrayList localArrayList4 = new ArrayList();
        mreadjson4 = new VSreadjson();
        mlist1 = mreadjson4.getMlist(url, fenlei);
        for (int k = 0; k < mlist1.size(); k++) {
            HashMap localHashMap1 = new HashMap();
            localHashMap1.put("images", mlist1.get(k).getImages());
            localHashMap1.put("titles", mlist1.get(k).getName());
            localArrayList4.add(localHashMap1);
        }
        return localArrayList4;
    }

    /**
     * position is an index into list and is handed unchanged to VSUIHelper.startMusicActivity4.
     */
    protected void sendRedirectmusic(Context context, int position, ArrayList<VMusicItem> list) {
        VSUIHelper.startMusicActivity4(context, position, list);
    }
}
