/*
 * Grid adapter that shows one cell per map: the "images" URL loads into a NetworkImageView through
 * the shared application image loader, and "titles" fills the caption. Cells are recycled through
 * convertView and rebound on each getView call.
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

public class VSOGridViewAdapter extends BaseAdapter {
	private Context context;
	private ImageLoader imageLoader4;
	/**
	 * Held by reference, so changes to the caller's list show after notifyDataSetChanged.
	 */
	private ArrayList<HashMap> listitem4;

	public VSOGridViewAdapter(Context context, ArrayList<HashMap> listitems) {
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

		NetworkImageView itemImage;
		TextView itemName;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.ogriditeminfo, null);

		}

		itemImage = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkGrid);
		itemName = (TextView) convertView.findViewById(R.id.mwenben);


		HashMap<String, Object> item = listitem4.get(position);

		// NetworkImageView takes the URL and the loader together and runs the request for this
		// cell.
		itemImage.setImageUrl((String) item.get("images"), imageLoader4);

		itemName.setText((CharSequence) item.get("titles"));

		return convertView;
	}

}
