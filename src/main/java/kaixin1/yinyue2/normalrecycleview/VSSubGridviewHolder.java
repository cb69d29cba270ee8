package kaixin1.yinyue2.normalrecycleview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin1.yinyue2.R;

/**
 * Holds the views of one grid cell: the NetworkImageView and TextView that VSSubGridviewAdapter
 * binds, plus an mmiaosu4 TextView it does not set. The fields are package-private, so only
 * classes in this package can reach them.
 */
public class VSSubGridviewHolder extends ViewHolder {

    TextView mtext, mmiaosu4;
    NetworkImageView localNetworkImageView4;

    public VSSubGridviewHolder(Context context, View itemView) {
        super(context, itemView);
        localNetworkImageView4 = itemView.findViewById(R.id.itemImageNetworkGrid);
        mtext = itemView.findViewById(R.id.mtext);
        mmiaosu4=itemView.findViewById(R.id.mmiaosu4);
    }
}
