/*
 * Adapts a list of maps to grid cells. Each cell shows a network image loaded from the map's
 * "images" URL through the application's shared Volley ImageLoader, and a caption from its
 * "fenlei" entry.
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

public class VSFenleiGridViewAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<HashMap> listitem4;
    public ImageLoader imageLoader4;

    public VSFenleiGridViewAdapter(Context paramContext, ArrayList<HashMap> paramListitem) {
        this.context = paramContext;
        this.listitem4 = paramListitem;
        if (this.imageLoader4 == null)
            this.imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
    }

    /**
     * One cell per map, so an empty list gives an empty grid.
     */
    @Override
    public int getCount() {
        return this.listitem4.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return this.listitem4.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        NetworkImageView localNetworkImageView4;
        TextView mtext;
        // A recycled cell is reused without re-inflating. The image URL and caption are both set
        // on every call, so the cell shows the current row and not the one it held before.
        if (paramView == null)
            paramView = LayoutInflater.from(this.context).inflate(R.layout.fenleigriditeminfo, null);
        localNetworkImageView4 = (NetworkImageView) paramView.findViewById(R.id.itemImageNetworkGrid);
        mtext = (TextView) paramView.findViewById(R.id.mtext);
        // Values are cast to String and CharSequence, so a map entry of another type throws
        // ClassCastException.
        Map localMap = this.listitem4.get(paramInt);
        localNetworkImageView4.setImageUrl((String) localMap.get("images"), this.imageLoader4);
        mtext.setText((CharSequence) localMap.get("fenlei"));
        return paramView;
    }
}
