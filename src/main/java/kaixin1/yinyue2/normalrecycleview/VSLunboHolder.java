/*
 * Holds the VSSlideViewPager that an item view contains, looked up by id once when the holder is
 * built, so binding code can reach the pager through the public field without repeating the
 * lookup.
 */
package kaixin1.yinyue2.normalrecycleview;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSSlideViewPager;

public class VSLunboHolder extends ViewHolder implements View.OnClickListener {
    public VSSlideViewPager mslideviewpager4;
    public VSLunboHolder(Context context, View itemView) {
        super(context, itemView);
        mslideviewpager4=itemView.findViewById(R.id.mslideviewpaper4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mslideviewpaper4:
            break;
        }
    }
}
