/*
 * Fills a grid from a list of maps, one map per cell. Each cell shows a network image, loaded and
 * cached through the application's shared Volley image loader, plus two text lines. The adapter
 * holds the caller's list itself, not a copy, so grid position i is list index i.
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
import java.util.HashMap;
import java.util.Map;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;

public class VSTuijianGridViewAdapter extends BaseAdapter {
	private ArrayList<HashMap> listitem4;
	private Context context;
	private ImageLoader imageLoader4;

	public VSTuijianGridViewAdapter(Context context,
			ArrayList<HashMap> listitem) {

		this.context = context;
		this.listitem4 = listitem;
		if (imageLoader4 == null)
			imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
	}

	public int getCount() {

		return listitem4.size();
	}

	public Object getItem(int item) {

		return listitem4.get(item);
	}

	/**
	 * The id is simply the position, so ids change if the list is reordered.
	 */
	public long getItemId(int id) {

		return id;
	}

	public View getView(int position, View view, ViewGroup viewgroup) {
		// A recycled cell is reused as it is. Every field is set again below, so no old content
		// stays.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.tuijiangriditeminfo, null);
		}
		
		NetworkImageView img_item = (NetworkImageView) view.findViewById(R.id.itemImageNetworkGrid);
		TextView mtext = (TextView) view.findViewById(R.id.mtext);
		TextView mmiaosu = (TextView) view.findViewById(R.id.mmiaosu4);

		// Each map must hold a String under "images" and CharSequence values under "fenlei" and
		// "miaoshu". Any other type fails the casts with a ClassCastException.
		Map<String, Object> map4 = listitem4.get(position);

		// 加载和缓存图片
		img_item.setImageUrl((String) map4.get("images"), imageLoader4);
		mtext.setText((CharSequence) map4.get("fenlei"));
		mmiaosu.setText((CharSequence) map4.get("miaoshu"));

		return view;
	}
}
