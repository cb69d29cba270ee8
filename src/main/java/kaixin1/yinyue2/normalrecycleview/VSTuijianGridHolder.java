/*
 * Holds one recommend cell's NetworkImageView and TextView, looked up once at creation;
 * VSTuiJianAdapter casts to this class to set the image URL, text and click listener.
 */
package kaixin1.yinyue2.normalrecycleview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin1.yinyue2.R;

public class VSTuijianGridHolder extends ViewHolder {
    TextView mtext;
    NetworkImageView localNetworkImageView4;

    public VSTuijianGridHolder(Context context, View itemView) {
        super(context, itemView);
        localNetworkImageView4 = itemView.findViewById(R.id.itemImageNetworkGrid);
        mtext = itemView.findViewById(R.id.mtext);
    }
}
