/*
 * Builds a home tab from a single category list fetched over the network. onCreateView inflates
 * the layout once, caches it in localView, starts VSGetNetworkData.getResult4 and registers a
 * callback. onAttach must run first because it sets mActivity4, which onCreateView uses for the
 * loading indicator. When entryactivity delivers items, fenleidata splits them by first-level
 * category against shouye. The shouye[0] items fill a VSSlideViewPager, the shouye[1] items fill a
 * recommendation grid, and each later name gets its own section grid, all appended in that order
 * to the box LinearLayout. Taps on these views start VSthreelistActivity or VSSecFlActivity with
 * strings from the tapped item.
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

public class VSHomeTabFragment extends Fragment implements AdapterView.OnItemClickListener {
	public VSFirstImplementionsActivity mActivity4;
	private ProgressBar loading4;
	private VSreadjson mreadjson4;
	private ArrayList myADList4;
	private VSGetNetworkData mtingshudata4;
	private LinearLayout mLinearLayout4;
	private TextView mtextView;
	private int InsertNum4;
	private GridView ogridView;
	private XRecyclerView recyclerView4;
	private VSGridViewAdapter adapter;
	private VSOGridViewAdapter oadapter;
	public ImageLoader imageLoader4;
	private List<tingshulist> sliderimages4 = new ArrayList<tingshulist>();
	/**
	 * Items of the shouye[1] category, in delivery order. Both the recommendation grid and the
	 * array sent to VSSecFlActivity come from this list, so their positions match.
	 */
	private List<tingshulist> tuijiandata4 = new ArrayList<tingshulist>();
	private List<tingshulist> fenleidata = new ArrayList<tingshulist>();
	private int currentIndex;
	private LinearLayout layout;
	private View localView;
	/**
	 * Category names matched against getFirstfenlei4. Index 0 feeds the slider, index 1 the
	 * recommendation grid, and indexes 2 to 8 one section grid each.
	 */
	private String[] shouye={"轮播","推荐", "轻松段子", "情话", "日谈公园", "小胖子相声", "睡前故事", "勇敢走下去","其实我还好"};
	private int itemShowNum4;
	public List<tingshulist> networkdata=new ArrayList<>();
	private ImageView[] points;
	private ViewPager viewPager;
	private ArrayList<View> views;
	private LinearLayout mLineargvLayout;
	private VSLayoutGridView mLayoutGridView;
	private VSSlideViewPager mSlideViewPager1;
	private List<VSMlist> mlist1 = new ArrayList<VSMlist>();

	public VSHomeTabFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 避免多次从服务器加载数据
		if (localView == null) {
			localView = inflater.inflate(R.layout.main_tab2_fragment,container, false);
			loading4 = (ProgressBar) localView.findViewById(R.id.loading);
			layout= (LinearLayout) localView.findViewById(R.id.box);
			if(imageLoader4==null)
				imageLoader4= VSApplicationController.getInstance().getImageLoader4();
			mtingshudata4=new VSGetNetworkData(getActivity());
			// The loading indicator stays on until a callback turns it off in entryactivity or
			// showlayout.
			mActivity4.showloading(true);
			mtingshudata4.getResult4("首页","","","1","0");
			setNetworkDataCallback();
		}
		// The cached view may still be attached to the previous container. It has to be detached
		// before it is returned, or adding it to a new parent throws IllegalStateException.
		ViewGroup parent = (ViewGroup) localView.getParent();
		if (parent != null) {
			// A parent means the view was built on an earlier call, so the loading indicator is
			// turned off here rather than by a new request.
			mActivity4.showloading(false);
			parent.removeView(localView);
		}
		return localView;

	}

	@Override
	public void onAttach( Activity activity) {
		super.onAttach(activity);
		// The host must be a VSFirstImplementionsActivity; any other host makes this cast throw
		// ClassCastException.
		mActivity4 = (VSFirstImplementionsActivity) getActivity();
	}

	//分类数据
	private List<tingshulist> fenleidata(List<tingshulist> networkdata, String fenleiname){
		// Collects, in original order, the items whose first-level category equals fenleiname. For
		// items categorized A, B, A and the name A, it returns items 0 and 2; it returns an empty
		// list when none match. A null first category on an item throws NullPointerException.
		List<tingshulist> fenleidatas=new ArrayList<>();
		fenleidatas.clear();
        for(int i=0;i<networkdata.size();i++){
			if(networkdata.get(i).getFirstfenlei4().equals(fenleiname))
				fenleidatas.add(networkdata.get(i));
		}
		return fenleidatas;
	}

	//获取网络数据
	private void setNetworkDataCallback() {
		// entryactivity rebuilds the page from a fresh result. loadmoredata appends to networkdata
		// and ends a load-more. showlayout ends refresh and loading, null-checking each target.
		mtingshudata4.setCallBack(new VSGetNetworkData.EntryActivityCallback() {
			@Override
			public void entryactivity(List<tingshulist> datas) {
				// A result that arrives after the host has gone builds nothing.
				if (getActivity() == null) {
					return;
				}
				networkdata.clear();
				networkdata.addAll(datas);

				// Both lists are emptied before refilling, so a second delivery does not carry
				// over items from the first.
				sliderimages4.clear();
				tuijiandata4.clear();

				sliderimages4.addAll(fenleidata(networkdata,shouye[0]));
				tuijiandata4.addAll(fenleidata(networkdata,shouye[1]));
				//初始化UI
				initslideview();
				//添加推荐gridview
				InitFirstUI();

				// Starts at 2 because indexes 0 and 1 went to the slider and the recommendation
				// grid. With nine names this adds seven sections, one per name, even when a name's
				// list is empty.
				for(int i =2;i<shouye.length;i++){
					initgridview4(fenleidata(networkdata,shouye[i]));
				}

				mActivity4.showloading(false);
			}
			@Override
			public void loadmoredata(List<tingshulist> datas) {
				// Appended items are not split by category, so the slider and grids built by
				// entryactivity keep their earlier contents.
				networkdata.addAll(datas);
				adapter.notifyDataSetChanged();
				recyclerView4.loadMoreComplete();

			}
			@Override
			public void showlayout() {
				if(adapter!=null)
				adapter.notifyDataSetChanged();
				if(recyclerView4!=null)recyclerView4.refreshComplete();
				if(mActivity4!=null)
				mActivity4.showloading(false);
			}
		});
	}

	public void initslideview() {
		// Each call creates and appends a new slider. getinitimageview returns the sliderimages4
		// field itself, so the slider sees that list as entryactivity filled it.
		mSlideViewPager1=new VSSlideViewPager(getActivity());
		//设置监听，获取当前对象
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
		//设置滑动
		mSlideViewPager1.initUI4();
		layout.addView(mSlideViewPager1);
	}

	//推荐分类布局初始化
	public void InitFirstUI(){
		// Inflated with a null parent; only the inner LinearLayout is attached, at the end of this
		// method.
		View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_1x6, null);
		LinearLayout layout = (LinearLayout) viewV.findViewById(R.id.mfirstgridview);
		GridView mgridview = (GridView) viewV.findViewById(R.id.mshare_grroup);
		mgridview.setAdapter(new VSTujFirstGridViewAdapter(getActivity(),initFirstdata()));
		mgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(!VSNetworkUtils.isNetworkAvailable(getActivity())){
					Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
				}
				else
					{
					ArrayList<tingshulist> mtuijiandata1=new ArrayList<tingshulist>();
					Intent mIntent=new Intent(getActivity(), VSSecFlActivity.class);

					// The array holds each recommendation item's second-level category in list
					// order, so the tapped position sent with it indexes the same entry. Tapping
					// the third cell sends position 2 along with the whole array.
					String[] tuijianfenlei=new String[tuijiandata4.size()];
						for(int i=0;i<tuijiandata4.size();i++){
							tuijianfenlei[i]=tuijiandata4.get(i).getSecondfenlei4();
						}
					mIntent.putExtra("position",position);
					mIntent.putExtra("data",tuijianfenlei);
					startActivity(mIntent);
				}
			}
		});
		// The local variable layout shadows the field, so this.layout is needed to reach the box
		// container.
		this.layout.addView(layout);
	}

	public ArrayList<HashMap> initFirstdata(){

		ArrayList<HashMap> mays=new ArrayList<HashMap>();
		for(int j=0;j<tuijiandata4.size();j++){
			HashMap<Object,Object> map=new HashMap<Object,Object>();
			map.put("images",tuijiandata4.get(j).getTupian());
			map.put("fenlei",tuijiandata4.get(j).getSecondfenlei4());
			mays.add(map);
		}
		return mays;
	}

	//二级适配器数据
	public ArrayList<HashMap> inittwodata(List<tingshulist> threedata){
		// Same shape as initFirstdata plus miaoshu. Here fenlei holds the third-level category and
		// miaoshu the second-level one.
		ArrayList<HashMap> mays=new ArrayList<HashMap>();
		for(int j=0;j<threedata.size();j++){
			HashMap<Object,Object> map=new HashMap<Object,Object>();
			map.put("images",threedata.get(j).getTupian());
			map.put("fenlei",threedata.get(j).getThreefenlei());
			map.put("miaoshu",threedata.get(j).getSecondfenlei4());
			mays.add(map);
		}
		return mays;
	}
	public void initgridview4(List<tingshulist> threedata){
		// Adds one titled section per call. The header takes the first item's first-level
		// category; an empty list leaves the header text as inflated.
		View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.tuijiangridview_2x3, null);
		// mtextView is overwritten on every call, so after entryactivity it refers to the last
		// section's header.
		mtextView = (TextView) viewV.findViewById(R.id.mtextView);
		if(threedata.size()>0) {
			mtextView.setText(threedata.get(0).getFirstfenlei4());
		}
		LinearLayout mLinearLayout4 = (LinearLayout) viewV.findViewById(R.id.mtwogridview);
		VSMyGridView ogridView1= (VSMyGridView) viewV.findViewById(R.id.share_grroup);
		ogridView1.setAdapter(new VSTuijianGridViewAdapter(getActivity(), inittwodata(threedata)));

		ogridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(!VSNetworkUtils.isNetworkAvailable(getActivity())){
					Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
				}
				else {
					List<tingshulist> datas=new ArrayList<>();
                    Intent mIntent=new Intent(getActivity(), VSthreelistActivity.class);
					// position indexes the threedata list captured for this section, so each grid
					// opens its own items.
					mIntent.putExtra("data",threedata.get(position).getThreefenlei());
					mIntent.putExtra("tupian",threedata.get(position).getTupian());
					startActivity(mIntent);
				}
			}
		});
		layout.addView(mLinearLayout4);
	}


	class ItemClickListener4 implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}
		// 返回上级的数据
		protected void sendRedirect4(Context context, String imgpath,
				String title, ArrayList<VMusicItem> datas) {
			VSUIHelper.startsublistActivity(context, imgpath, title, datas);
		}
		// 返回上级的数据
		protected void sendRedirect_dh4(Context context, String imgpath,
				String title, ArrayList<VMusicItem> datas) {
			VSUIHelper.startsubdhlistActivity(context, imgpath, title, datas);
		}

	}
@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

	}

	// 返回上级的数据
	protected void sendRedirect4(Context context, String imgpath,
								 String title, ArrayList<VMusicItem> datas) {
		VSUIHelper.startsublistActivity(context, imgpath, title, datas);
	}
	// 返回上级的数据
	protected void sendRedirect_dh4(Context context, String imgpath,
									String title, ArrayList<VMusicItem> datas) {
		VSUIHelper.startsubdhlistActivity(context, imgpath, title, datas);
	}
	protected void sendRedirectmusic(Context context, int index,
									 ArrayList<VMusicItem> datas) {
		VSUIHelper.startMusicActivity4(context, index, datas);
	}
	//获取全部数据
	protected ArrayList getAllDatas(String fileName, int IDMenu) {
		// Reads fileName with VSreadjson at position 0, keeps the entries whose getWcategory
		// equals IDMenu, and converts each with VMusicItem.frommlist4. With IDMenu 3 only
		// category-3 entries are returned; with no match the list is empty. The parsed list also
		// replaces the mlist1 field.
		ArrayList<VMusicItem> datas = new ArrayList<VMusicItem>();
		mreadjson4 = new VSreadjson();
		mlist1 = mreadjson4.getMlist(fileName, 0);

		for (int k = 0; k < mlist1.size(); k++) {
			if (mlist1.get(k).getWcategory() == IDMenu) {
				datas.add(VMusicItem.frommlist4(mlist1.get(k)));
			}
		}
		return datas;
	}

	// 查询到的一级数据
	protected ArrayList getFirstDatas(String fileName, int mposition) {
		// Unlike getAllDatas, nothing is filtered: every entry read at mposition becomes a map
		// with keys images and titles, and mlist1 is replaced as a side effect.
		ArrayList myarraylist = new ArrayList();
		mreadjson4 = new VSreadjson();
		mlist1 = mreadjson4.getMlist(fileName, mposition);
		for (int k = 0; k < mlist1.size(); k++) {
			HashMap<String, Object> mmay = new HashMap<String, Object>();
			mmay.put("images", mlist1.get(k).getImages());
			mmay.put("titles", mlist1.get(k).getName());
			myarraylist.add(mmay);
		}
		return myarraylist;
	}


}
