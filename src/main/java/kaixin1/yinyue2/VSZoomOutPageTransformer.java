package kaixin1.yinyue2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的缩放切换效果
 */

public class VSZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE=0.8f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        if (position >= -1 && position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            if (position > 0) {
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else { // [-Infinity,-1) or (1,+Infinity]
            // This page is way off-screen.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }

    }
}
