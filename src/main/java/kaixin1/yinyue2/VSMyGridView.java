/*
 * Replaces the height spec on every measure, so the grid always measures at its full content
 * height instead of a scrollable window.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView，放在ScrollView里时展开到全部高度（VSLMyListView的GridView版）。
 */
public class VSMyGridView extends GridView {
    public VSMyGridView(Context context) {
        super(context);
    }

    public VSMyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VSMyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size the spec holds measures every row.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // With every row measured, the grid's height becomes its whole content, and the enclosing
        // ScrollView does the scrolling.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
