/*
 * Feeds a ListView from a list of maps, one row per map, reusing recycled row views. getView finds
 * the row's image, title, more icon and badge views, applies the wcategory mode chosen at
 * construction, then fills the image URL and the title. In mode 0 the badge colour comes from the
 * index field, which advances on every getView call, so it follows drawing order rather than the
 * row's position.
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
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;

/**
 * List adapter over maps keyed "images" and "titles" (or "fenlei"). With wcategory 0 it shows a numbered
 * coloured badge instead of the image and the more icon.
 */
public class VSListViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap> listitem4;
	private ImageLoader imageLoader4;

	private int wcategory;
	/**
	 * Badge backgrounds; index walks slots 1 to 4 of this array.
	 */
	private int[] shuziimage4 = { R.drawable.cycle_bule, R.drawable.cycle_purple,
			R.drawable.cycle_orange, R.drawable.cycle_red, R.drawable.cycle_green };

	/**
	 * Shared by all getView calls; starts at 1 and wraps back to 1.
	 */
	private int index = 1;

	public VSListViewAdapter(Context context, ArrayList<HashMap> listitems, int mwcategory) {
		this.context = context;
		this.listitem4 = listitems;
		this.wcategory = mwcategory;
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
		ImageView gengduoimageview;
		TextView shuzView;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.listiteminfo, null);
		}

		itemImage = (NetworkImageView) convertView.findViewById(R.id.itemImageNetworkList);

		itemName = (TextView) convertView.findViewById(R.id.itemNameList);
		gengduoimageview = (ImageView) convertView.findViewById(R.id.Gengduo);
		shuzView = (TextView) convertView.findViewById(R.id.shuzView);

		if (wcategory == 0) {

			// The badge shows the 1-based position, so position 0 reads "1".
			shuzView.setText(String.valueOf(position+1));
			// Wraps after the last slot: index 4 picks cycle_green and becomes 5, so the next call
			// resets it to 1, giving 1, 2, 3, 4, 1 and so on.
			if (index >= shuziimage4.length) {
				index = 1;
			}
			shuzView.setBackgroundResource(shuziimage4[index++]);
			gengduoimageview.setVisibility(View.GONE);
			itemImage.setVisibility(View.GONE);

		} else {
			shuzView.setVisibility(View.GONE);
		}

		HashMap<String, Object> item = listitem4.get(position);

		itemImage.setImageUrl((String) item.get("images"), imageLoader4);

		// Prefers "titles"; a map without that key falls back to "fenlei".
		itemName.setText((CharSequence) (item.containsKey("titles") ? item.get("titles") : item.get("fenlei")));

		return convertView;
	}

}
