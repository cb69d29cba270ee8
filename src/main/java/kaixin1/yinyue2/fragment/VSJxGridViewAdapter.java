/*
 * Adapts a list of maps to grid cells. getCount and getItem read listitem4 directly, and getItemId
 * is the position. getView reuses convertView when it is given, otherwise inflates
 * jxfenleigriditeminfo, then sets the cell text from the map's fenlei key.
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

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;

public class VSJxGridViewAdapter extends BaseAdapter {
	private Context context;
	private ImageLoader imageLoader4;
	private ArrayList<HashMap> listitem4;

	public VSJxGridViewAdapter(Context context, ArrayList<HashMap> listItem) {
		this.context = context;
		this.listitem4 = listItem;
		// imageLoader4 is always null at this point in a new instance, so the application-wide
		// loader is taken.
		if(imageLoader4==null)
			imageLoader4= VSApplicationController.getInstance().getImageLoader4();
	}

	@Override
	public int getCount() {
		return listitem4.size();
	}

	@Override
	public Object getItem(int position) {
		return listitem4.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.jxfenleigriditeminfo, null);
		}
		NetworkImageView imageView4 = (NetworkImageView) convertView.findViewById(R.id.mjximageview);
		TextView textView =(TextView) convertView.findViewById(R.id.mjxtextView);
		// The fenlei value is cast to CharSequence; a non-text value there throws
		// ClassCastException.
		textView.setText((CharSequence) listitem4.get(position).get("fenlei"));
		return convertView;
	}

}
