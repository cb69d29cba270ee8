/*
 * Shows a grid of category names read from local data and opens VSLFlHuaActivity for the tapped
 * one. onCreateView inflates the layout, looks up the views and then calls getResult4. getResult4
 * fills bos from VLDocUtil.getzuowenhuatibendidata, wraps each name in a map under fenlei, and
 * sets a VSGridViewAdapter. A Handler can instead rebuild the grid through initdata4 from a JSON
 * string carried by a MSG_IS_OK message.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSLFlHuaActivity;
import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.ldb.VLDocUtil;
import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSLFLTabFragment extends Fragment {
	private int InsertNum4;
	private GridView gridView;
	private EditText edit_search4;
	private VSreadjson mreadjson4;
	private String mfile;
	private VSGridViewAdapter adapter;
	private ImageView msearch4;
	private ProgressBar loading4;
	private TextView mtitle;
	// 搜索数据的标志位
	private boolean search_flag4 = false;
	private ArrayList myADList4;
	List<String> bos = new ArrayList<>();
	private static final int MSG_IS_FAIL = 0x0000;
	private static final int MSG_IS_OK = 0X0001;
	private static final int MSG_IS_GEN = 0X0002;
	List<VZuowen> mzuowen4 = new ArrayList<VZuowen>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.qimeng_tab_fragment, container,
				false);
		// The application controller supplies the list and insert count kept in myADList4 and
		// InsertNum4.
		myADList4 = VSApplicationController.getInstance().getMyList();
		InsertNum4 = VSApplicationController.getInstance().getInsertADNum();
		loading4 = (ProgressBar) view.findViewById(R.id.loading);
		gridView = (GridView) view.findViewById(R.id.galv_grroup);
		mtitle = (TextView) view.findViewById(R.id.mtitle);
		// Runs after gridView and loading4 are found, since it sets the adapter and visibility on
		// them; called earlier it would throw NullPointerException.
		getResult4();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(getActivity(), VSLFlHuaActivity.class);
				// mays was built from bos in the same order, so a grid position is also the index
				// of its name in bos.
				intent.putExtra("fenleitext", bos.get(position));
				startActivity(intent);
				// Replaces the default activity transition with a fade.
				getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private void getResult4() {
		ArrayList<HashMap> mays = new ArrayList<HashMap>();
		VLDocUtil mDocUtil=new VLDocUtil(getActivity());
		// Cleared first so bos holds only this read, keeping positions aligned with the new
		// adapter.
		bos.clear();
		bos.addAll(mDocUtil.getzuowenhuatibendidata());
		for (int j = 0; j < bos.size(); j++) {
			HashMap<Object, Object> map = new HashMap<Object, Object>();
			map.put("fenlei", bos.get(j));
			mays.add(map);
		}
		adapter = new VSGridViewAdapter(getActivity(), mays);
		 gridView.setAdapter(adapter);
		// The progress bar is hidden and the grid shown once the adapter is set.
		loading4.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);

	}

	/**
	 * Only MSG_IS_OK is acted on; other message codes are ignored. The no-argument constructor
	 * binds the handler to the looper of the thread that creates the fragment.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Object obj = msg.obj;
			switch (msg.what) {
			case MSG_IS_OK:
				// obj must be non-null; its toString is taken as the JSON text.
				initdata4(obj.toString());
				break;
			}
		};
	};

	private void initdata4(String jsonResult) {
		mzuowen4.clear();
		ArrayList<HashMap> mays = new ArrayList<HashMap>();
		// The parsed list replaces mzuowen4. Each entry gives a map with its content under images
		// and its category under fenlei.
		mzuowen4=VSreadjson.getzwlist4(jsonResult);
		for (int j = 0; j < mzuowen4.size(); j++) {
			HashMap<Object, Object> map = new HashMap<Object, Object>();
			map.put("images", mzuowen4.get(j).getContent());
			map.put("fenlei", mzuowen4.get(j).getFenlei4());
			mays.add(map);
		}
		adapter = new VSGridViewAdapter(getActivity(), mays);
		gridView.setAdapter(adapter);
		loading4.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
	}

	protected void sendRedirect4(Context context, String imgpath, String title,
			ArrayList<VMusicItem> datas) {
	}

	protected void sendRedirect_dh4(Context context, String imgpath,
			String title, ArrayList<VMusicItem> datas) {
	}

}
