/*
 * Reserves one pixel below every item with getItemOffsets and paints that strip in onDraw. onDraw
 * runs before the items are drawn, so the lines lie beneath them.
 */
package kaixin1.yinyue2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线：每一项下面画一条1像素的灰线。
 */
public class VSMyDecoration extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_HEIGHT4 = 1;
    private final Paint mPaint4;

    public VSMyDecoration() {
        mPaint4 = new Paint();
        // The line color is a light gray.
        mPaint4.setColor(Color.parseColor("#E0E0E0"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserving the height keeps the line from overlapping the next item.
        outRect.bottom = DIVIDER_HEIGHT4;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the child's bottom plus its bottom margin, where the reserved
            // strip begins. It spans the parent's width inside its padding.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + DIVIDER_HEIGHT4, mPaint4);
        }
    }
}
