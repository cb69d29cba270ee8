/*
 * Pages through a list of image addresses with a ViewPager. Each page is a new NetworkImageView,
 * created in instantiateItem, added to the container, and returned as that page's key object. That
 * is why isViewFromObject compares identity and destroyItem removes the same object.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片分类的翻页适配器：每个HashMap的"images"地址一页，用NetworkImageView加载。
 */
public class VSMyAdapter extends PagerAdapter {
    private Context mContext4;
    /**
     * Each element must be a HashMap with a String under "images", or the casts in instantiateItem
     * throw ClassCastException.
     */
    private ArrayList mDataList4;

    public VSMyAdapter(Context context, ArrayList dataList) {
        this.mContext4 = context;
        this.mDataList4 = dataList;
    }

    @Override
    public int getCount() {
        return mDataList4.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NetworkImageView imageView = new NetworkImageView(mContext4);
        // FIT_CENTER shows the whole image, scaled to fit the page and keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = (String) ((HashMap) mDataList4.get(position)).get("images");
        imageView.setImageUrl(url, VSApplicationController.getInstance().getImageLoader4());
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
