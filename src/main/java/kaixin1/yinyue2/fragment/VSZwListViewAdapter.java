/*
 * Binds a list of VZuowen entries to rows, one entry per row, with row position equal to list
 * index. Rows reuse recycled views, and the only thing set on each row is its name text, taken
 * from getBiaoti4.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.mdoel.VZuowen;

public class VSZwListViewAdapter extends BaseAdapter {
	private ArrayList<VZuowen> listitem4;
	private Context context;
	private ImageLoader imageLoader4;

	public VSZwListViewAdapter(Context context, ArrayList<VZuowen> listitem,
                               int flag1) {

		this.context = context;
		this.listitem4 = listitem;
		if (imageLoader4 == null)
			imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
	}

	/**
	 * The count follows the live list the caller passed in, so changes to that list show on the
	 * next redraw.
	 */
	public int getCount() {

		return listitem4.size();
	}
	public Object getItem(int item) {
		return listitem4.get(item);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View view, ViewGroup viewgroup) {
		// A recycled row keeps its earlier image view and number text untouched, because only the
		// name is reset.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.zwlistiteminfo, null);
		}

		NetworkImageView img_item = (NetworkImageView) view.findViewById(R.id.itemImageNetworkList);
		TextView name = (TextView) view.findViewById(R.id.itemNameList);
		TextView shuzList = (TextView) view.findViewById(R.id.shuzView);
		name.setText(listitem4.get(position).getBiaoti4());

		return view;
	}
}
