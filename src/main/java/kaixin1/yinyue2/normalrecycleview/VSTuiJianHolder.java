/*
 * Holds the child RecyclerView of the recommend row, looked up once from the item view so
 * VSExampleAdapter can set its layout, spacing and adapter.
 */
package kaixin1.yinyue2.normalrecycleview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin1.yinyue2.R;

public class VSTuiJianHolder extends ViewHolder {
    public RecyclerView rv;

    public VSTuiJianHolder(Context context, View itemView) {
        super(context, itemView);
        rv = itemView.findViewById(R.id.recyclerview);
    }
}
