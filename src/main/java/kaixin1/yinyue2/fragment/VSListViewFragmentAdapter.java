/*
 * Binds rows the same way as the list adapter, including the numbered badge mode, but takes the
 * title only from "titles" and singles out one fixed title with red, larger, bold text. Every
 * other row has its colour, size and boldness written back explicitly, because a recycled row view
 * may still carry the highlight from an earlier item.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.text.TextPaint;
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

public class VSListViewFragmentAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap> listitem4;
	private ImageLoader imageLoader4;

	private int wcategory;
	private int[] shuziimage4 = { R.drawable.cycle_bule, R.drawable.cycle_purple,
			R.drawable.cycle_orange, R.drawable.cycle_red, R.drawable.cycle_green };

	/**
	 * Not tied to position: it advances once per getView call in mode 0 and wraps from 5 back to
	 * 1.
	 */
	private int index = 1;

	public VSListViewFragmentAdapter(Context context, ArrayList<HashMap> listitems,
			int mwcategory) {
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

		// Mode 0 swaps the image and the more icon for a numbered badge, so position 2 shows "3".
		if (wcategory == 0) {

			shuzView.setText(String.valueOf(position+1));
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

		itemName.setText((CharSequence) item.get("titles"));
		// Each item needs a "titles" value here, because equals is called on it directly.
		if (item.get("titles").equals("动画片大全")) {
			itemName.setTextColor(context.getResources().getColor(R.color.red));
			// The float overload takes scaled pixels, so this is 25 against 16 for ordinary rows.
			itemName.setTextSize(25);
			TextPaint tp = itemName.getPaint();
			tp.setFakeBoldText(true);
		} else {
			// Opaque dark grey in ARGB, which replaces any red left on a reused view.
			itemName.setTextColor(0xFF333333);
			itemName.setTextSize(16);
			itemName.getPaint().setFakeBoldText(false);
		}

		return convertView;
	}

}
