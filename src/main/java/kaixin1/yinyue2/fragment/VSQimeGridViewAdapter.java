/*
 * Grid adapter that binds each map to a cell with a plain ImageView and a caption. Instead of
 * using a NetworkImageView, it asks the shared image loader for the URL directly and lets Volley's
 * image listener put the bitmap into the cell's view.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;

/**
 * Grid adapter over maps keyed "images" (the topic's picture URL, loaded through imageLoader4)
 * and "fenlei" (its name).
 */
public class VSQimeGridViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap> listitem4;
	private ImageLoader imageLoader4;

	public VSQimeGridViewAdapter(Context context, ArrayList<HashMap> listitems) {
		this.context = context;
		this.listitem4 = listitems;
		if (imageLoader4 == null) {
			imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
		}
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

		TextView itemName;
		ImageView gridview;

		// Inflates only when no recycled cell is supplied.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.qimengriditeminfo, null);

		}

		itemName = (TextView) convertView.findViewById(R.id.mitemNameGrid);
		gridview = (ImageView) convertView.findViewById(R.id.mgridview);


		HashMap<String, Object> item = listitem4.get(position);


		// Zero resource ids mean no placeholder or error drawable is set, so the view keeps
		// whatever it showed before until a response arrives.
		imageLoader4.get((String) item.get("images"), ImageLoader.getImageListener(gridview, 0, 0));

		itemName.setText((CharSequence) item.get("fenlei"));

		return convertView;
	}

}
