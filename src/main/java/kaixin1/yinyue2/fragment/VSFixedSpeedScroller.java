/*
 * Scroller that replaces every requested scroll duration with mDuration, which is 1500 ms unless
 * setmDuration changes it.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.widget.Scroller;

/**
 * 固定速度的Scroller：替换ViewPager的mScroller后，每次翻页都用setmDuration设的时长。
 */
public class VSFixedSpeedScroller extends Scroller {
    private int mDuration = 1500;

    public VSFixedSpeedScroller(Context context) {
        super(context);
    }

    public void setmDuration(int time) {
        mDuration = time;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored, so every page change takes the same time however far
        // it moves.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
