/*
 * Shows a list of tingshulist records, one row per record, each row inflated from R.layout.item.
 * Each row gets its title from getThreefenlei and its image from getTupian, loaded through the
 * ImageLoader that VSApplicationController provides. Tapping a row starts VSthreelistActivity with
 * that record's title and image URL as extras. The list is held by reference, so the count
 * reflects the list as it is at each getItemCount call.
 */
package kaixin1.yinyue2.recyclenestdemo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSthreelistActivity;
import kaixin1.yinyue2.serializable.tingshulist;

public class VSRvvAdapter extends RecyclerView.Adapter<VSRvvAdapter.ViewHolder> {

    private List<tingshulist> mList;

    private Context mContext;

    private int mPosition;

    private ImageLoader imageLoader4;

    public VSRvvAdapter(Context context, List<tingshulist> mlist, int position) {
        mContext = context;
        mList = mlist;
        mPosition = position;
        // imageLoader4 is taken from the VSApplicationController singleton rather than created per
        // adapter.
        if (imageLoader4 == null) {
            imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //输入文字
        holder.mitemtitle.setText(mList.get(position).getThreefenlei());

        // This is the same view that ButterKnife bound to mitemImageNetworkGrid. setImageUrl
        // receives the loader from the constructor.
        NetworkImageView tupian = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);
        tupian.setImageUrl(mList.get(position).getTupian(), imageLoader4);

        //设置监听
        holder.mllItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VSthreelistActivity.class);
                // The extras use the keys "data" and "tupian", and any reader must use the same
                // keys.
                intent.putExtra("data", mList.get(position).getThreefenlei());
                intent.putExtra("tupian", mList.get(position).getTupian());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemImageNetworkGrid)
        NetworkImageView mitemImageNetworkGrid;
        @BindView(R.id.itemtitle)
        TextView mitemtitle;
        @BindView(R.id.itemmiaosu)
        TextView mitemmiaosu;
        @BindView(R.id.itemrenshu)
        TextView mitemrenshu;
        @BindView(R.id.itemriqi)
        TextView mitemriqi;
        @BindView(R.id.llItem)
        LinearLayout mllItem;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
