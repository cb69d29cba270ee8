/*
 * Adapts a list of maps to grid cells that show each map's "fenlei" text. It appends one extra
 * trailing cell with no text, whose background depends on the tiaopinmore flag.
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

public class VSFenleiButtonGridViewAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<HashMap> listitem4;
    public ImageLoader imageLoader4;
    private int tiaopinmore4;


    /**
     * The flag is private and has no setter, so it is fixed for this adapter's life, and a new
     * adapter is needed to change the trailing cell's look.
     */
    public VSFenleiButtonGridViewAdapter(Context paramContext, ArrayList<HashMap> paramListitem,int tiaopinmore) {
        this.context = paramContext;
        this.listitem4 = paramListitem;
        this.tiaopinmore4 = tiaopinmore;
        if (this.imageLoader4 == null)
            this.imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
    }

    /**
     * One more than the data size: with 5 maps the grid has 6 cells, and position 5 is the
     * trailing cell.
     */
    @Override
    public int getCount() {
        return this.listitem4.size()+1;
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
        TextView mtext;
        if (paramView == null)
            paramView = LayoutInflater.from(this.context).inflate(R.layout.fenleigriditeminfo, null);
        mtext = (TextView) paramView.findViewById(R.id.mtext);

        // Data cells clear any background because a recycled view may previously have been the
        // trailing cell.
        if(paramInt<listitem4.size()) {
            mtext.setText((CharSequence) this.listitem4.get(paramInt).get("fenlei"));
            mtext.setBackgroundResource(0);
        }else{
            mtext.setText("");
            // A flag of exactly 1 selects title_selected; any other value selects
            // title_selectedopen.
            if (tiaopinmore4==1){
                mtext.setBackgroundResource(R.drawable.title_selected);
            }else
                mtext.setBackgroundResource(R.drawable.title_selectedopen);
        }
        return paramView;
    }

}
