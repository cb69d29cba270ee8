/*
 * Horizontal strip that holds a single inner LinearLayout of item views. addItemView tags each
 * view with its index and appends it. onClicked reads that tag back, shows the underline only on
 * the tapped item and scrolls so the item sits in the middle. Each item must contain a view with
 * id unlinetext.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class VSCenterShowHorizontalScrollView extends HorizontalScrollView {

    private LinearLayout mShowLinear4;

    public VSCenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShowLinear4 = new LinearLayout(context);
        mShowLinear4.setOrientation(LinearLayout.HORIZONTAL);
        // Width wraps the content, so the row can grow wider than the strip and scroll, while the
        // height fills the strip.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mShowLinear4.setGravity(Gravity.CENTER_VERTICAL);
        addView(mShowLinear4, lp);
    }

    public void onClicked(View view) {
        // Views that were not added through addItemView carry no tag and are ignored.
        if (view.getTag(R.id.item_position) == null) {
            return;
        }
        int position = (Integer) view.getTag(R.id.item_position);
        // 获取被点击的view在mShowLinear中对应的子view及其宽度
        View child = mShowLinear4.getChildAt(position);
        int x = child.getWidth();
        int hSize = getWidth();
        // 只显示被点击的view的下划线
        for (int i = 0; i < mShowLinear4.getChildCount(); i++) {
            if (i == position) {
                mShowLinear4.getChildAt(i).findViewById(R.id.unlinetext).setVisibility(View.VISIBLE);
            } else {
                mShowLinear4.getChildAt(i).findViewById(R.id.unlinetext).setVisibility(View.GONE);
            }

        }

        // 滚动到居中显示的位置
        smoothScrollTo(child.getLeft() - (hSize / 2 - x / 2), 0);
    }

    public LinearLayout getLinear() {
        return mShowLinear4;
    }

    public void addItemView(View view, int position) {
        view.setTag(R.id.item_position, position);
        mShowLinear4.addView(view);
    }
}
