/*
 * Adapter that shows one text cell per map in listitem, built from the griditeminfo layout and
 * labelled with the map's "fenlei" value. The constructor keeps the list reference it is given, so
 * changes to that list appear once the grid refreshes.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;

public class VSGridViewAdapter extends BaseAdapter {
    private ArrayList<HashMap> listitem;
    private Context context;
    private ImageLoader imageLoader4;

    public VSGridViewAdapter(Context paramContext, ArrayList<HashMap> paramArrayList) {
        this.context = paramContext;
        this.listitem = paramArrayList;
        if(imageLoader4==null){
            imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
        }
    }

    public int getCount() {
        return this.listitem.size();
    }

    public Object getItem(int paramInt) {
        return this.listitem.get(paramInt);
    }

    /**
     * The item id is simply the position.
     */
    public long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * Reuses the recycled view when one is passed and inflates a new cell otherwise; only the
     * label is set, so a reused cell always has its text overwritten.
     */
    public View getView(int position, View paramView, ViewGroup paramViewGroup) {
        View inflate = paramView;
        if (inflate == null)
            inflate = LayoutInflater.from(this.context).inflate(R.layout.griditeminfo, null);

        TextView localTextView = (TextView) inflate.findViewById(R.id.mitemNameGrid);
        localTextView.setText((CharSequence) this.listitem.get(position).get("fenlei"));
        return inflate;
    }
}
