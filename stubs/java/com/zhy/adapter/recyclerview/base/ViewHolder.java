// Small working replacement for hongyang's base-rvadapter ViewHolder (com.zhy:base-rvadapter),
// written from the app's callers: holds a row view and sets texts by view id.
package com.zhy.adapter.recyclerview.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    protected Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = (TextView) itemView.findViewById(viewId);
        tv.setText(text);
        return this;
    }
}
