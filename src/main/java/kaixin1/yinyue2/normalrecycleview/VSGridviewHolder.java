/*
 * Holds the views of one outer row: the child RecyclerView that VSExampleAdapter fills and a title
 * TextView, both looked up once when the holder is created.
 */
package kaixin1.yinyue2.normalrecycleview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin1.yinyue2.R;

public class VSGridviewHolder extends ViewHolder {
    public TextView mgridviewtitle4;
    public RecyclerView rv;

    public VSGridviewHolder(Context context, View itemView) {
        super(context, itemView);
        rv = itemView.findViewById(R.id.recyclerview);
        mgridviewtitle4=itemView.findViewById(R.id.mgirdviewtitle4);
    }
}
