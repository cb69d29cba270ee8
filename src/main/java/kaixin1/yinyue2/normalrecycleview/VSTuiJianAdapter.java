/*
 * Fills the recommend row that VSExampleAdapter puts at position 1: each cell, inflated from
 * tujfirstriditeminfo, shows an item's tupian image through the shared Volley ImageLoader and its
 * secondfenlei4 text, and tapping the image opens VSSecFlActivity. Items are copied into the
 * adapter's own list, which starts empty.
 */
package kaixin1.yinyue2.normalrecycleview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSSecFlActivity;
import kaixin1.yinyue2.serializable.tingshulist;

public class VSTuiJianAdapter extends CommonAdapter {
    private ImageLoader imageLoader4;
    public List<tingshulist> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public VSTuiJianAdapter(Context context, int layoutId, List<tingshulist> datas) {
        super(context, layoutId, datas);
        if (imageLoader4 == null) {
            imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
        }
        // Null or empty input returns early, leaving datas as the empty list it was initialised
        // to, so getItemCount is 0.
        if (datas == null || datas.size() == 0) {
            return;
        }
        this.datas.addAll(datas);
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
    }

    /**
     * There is no bounds check here, so binding relies on RecyclerView requesting only positions
     * below getItemCount.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ((VSTuijianGridHolder) holder).localNetworkImageView4.setImageUrl(datas.get(position).getTupian(), imageLoader4);
        ((VSTuijianGridHolder) holder).mtext.setText(datas.get(position).getSecondfenlei4());
        ((VSTuijianGridHolder) holder).localNetworkImageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click passes the same "data" and "tupian" extras as the grid cells do, but
                // to VSSecFlActivity.
                Intent intent = new Intent(context, VSSecFlActivity.class);
                intent.putExtra("data", datas.get(position).getSecondfenlei4());
                intent.putExtra("tupian",datas.get(position).getTupian());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context comes from the first parent seen, and the click listener uses it to start the
        // activity.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.tujfirstriditeminfo, parent, false);
        return new VSTuijianGridHolder(context, view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView4) {
        super.onAttachedToRecyclerView(recyclerView4);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
