/*
 * ListView that takes the full height of all its rows instead of scrolling inside a bounded box,
 * which suits placing it inside another scrolling container.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class VSLMyListView extends ListView {
    public VSLMyListView(Context context) {
        super(context);
    }

    public VSLMyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VSLMyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VSLMyListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits and its size in the lower 30, so
        // Integer.MAX_VALUE >> 2 is the largest size it can carry; with AT_MOST the list measures
        // every row and reports their total height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
