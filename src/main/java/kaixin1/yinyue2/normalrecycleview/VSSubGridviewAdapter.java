/*
 * Fills one horizontal row with tingshulist items: each cell shows the item's tupian image, loaded
 * by Volley's NetworkImageView through the application's shared ImageLoader, and its secondfenlei4
 * text. Tapping the image opens VSthreelistActivity with both values as extras. The adapter keeps
 * its own copy of the items, so the caller may reuse or clear the list it passed in.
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
import kaixin1.yinyue2.VSthreelistActivity;
import kaixin1.yinyue2.serializable.tingshulist;

public class VSSubGridviewAdapter extends CommonAdapter {
    public List<tingshulist> datas;
    private ImageLoader imageLoader4;
    private Context context;
    private LayoutInflater inflater;

    public VSSubGridviewAdapter(Context context, int layoutId, List<tingshulist> datas) {
        super(context, layoutId, datas);
        // The copy decouples this adapter from the caller's list, which VSExampleAdapter clears
        // and refills on later binds.
        this.datas = new ArrayList<>();
        this.datas.addAll(datas);
        // imageLoader4 is always null at this point, so each adapter fetches the loader from
        // VSApplicationController.
        if (imageLoader4 == null) {
            imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
        }
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions at or past the end of the copied items are left unbound.
        if (position < datas.size()) {
            ((VSSubGridviewHolder) holder).localNetworkImageView4.setImageUrl(datas.get(position).getTupian(), imageLoader4);
            ((VSSubGridviewHolder) holder).mtext.setText(datas.get(position).getSecondfenlei4());
            ((VSSubGridviewHolder) holder).localNetworkImageView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "data" carries the item's secondfenlei4 text and "tupian" its image URL,
                    // both read from the copy at click time using the position captured at bind.
                    Intent intent = new Intent(context, VSthreelistActivity.class);
                    intent.putExtra("data", datas.get(position).getSecondfenlei4());
                    intent.putExtra("tupian",datas.get(position).getTupian());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            // context is first set here from the parent, and the click listener's startActivity
            // uses it.
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.tuijiangriditeminfo, parent, false);
        return new VSSubGridviewHolder(context, view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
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
