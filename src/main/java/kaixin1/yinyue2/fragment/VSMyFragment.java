/*
 * Shows a fixed list of six identical title rows and opens the auto list screen when one is
 * tapped. onCreateView fills two lists in step, the adapter's maps and mlist, so a tapped position
 * indexes both. A tap records the chosen name and a search flag through VSKeys, then starts
 * VSAutolistactivity.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSAutolistactivity;
import kaixin1.yinyue2.VSUIHelper;
import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSMyFragment extends Fragment {

	private ListView listView;

	private ArrayList myADList4;
	private int InsertNum4;
	private int itemShowNum4;
	/**
	 * Filled in step with the adapter's rows; onItemClick reads it by row position.
	 */
	private List<VSMlist> mlist = new ArrayList<VSMlist>();
	private List<VSMlist> mlist1=new ArrayList<VSMlist>();
	private List<VZuowen> mdatalist;
	private VSreadjson mreadjson4;
	private VSListViewAdapter adapter;

 	public VSMyFragment() {
	}

	public VSMyFragment(List<VZuowen> list) {
		this.mdatalist = list;
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		View localView = paramLayoutInflater.inflate(R.layout.subfragment, paramViewGroup, false);
		// Six placeholder rows, each with only a "titles" entry, and the VSMlist entry a row tap reads.
		ArrayList<HashMap> list4 = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			HashMap map = new HashMap();
			map.put("titles", "生命之声");
			list4.add(map);
			mlist.add(new VSMlist(0, 0, 0, null, null, "生命之声", 0));
		}
		listView = (ListView) localView.findViewById(R.id.ListView1);

		// A transparent selector means a pressed row shows no highlight colour.
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// Mode 1 hides the numbered badge and keeps the image view, but the rows have no "images"
		// entry to load.
		adapter = new VSListViewAdapter(getActivity(), list4,1);


		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ItemClickListener4());

		return localView;
	}


	/**
	 * 根据传入的参数设定跳转的activity<br>
	 */
	protected void sendRedirect4(Context context, String imagepath, String title,
			ArrayList<VMusicItem> mylists4) {

		VSUIHelper.startsublistActivity(context, imagepath, title, mylists4);

	}

	/**
	 * Same hand-off as sendRedirect4, but through startsubdhlistActivity.
	 */
	protected void sendRedirect_dh4(Context context, String imagepath, String title,
			ArrayList<VMusicItem> mylists4) {

		VSUIHelper.startsubdhlistActivity(context, imagepath, title, mylists4);

	}

	class ItemClickListener4 implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int pos, long id) {

			// Stores the tapped row's name under "cur_nianji" and "0" under "cur_search", so both
			// are written before the activity starts.
			VSKeys.putStrsharevalue("cur_nianji", mlist.get(pos).getName());
			VSKeys.putStrsharevalue("cur_search", "0");

			startActivity(new Intent(getActivity(), VSAutolistactivity.class));


		}

	}


}
