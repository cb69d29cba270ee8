/*
 * Puts both gaps on the left and top of each item after the first, so they fall between items.
 * Passing 0 for one direction leaves only the other.
 */
package kaixin1.yinyue2.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的间距：横向列表用horizontalGap，竖向列表用verticalGap，第一项前面不留。
 */
public class VSSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mHorizontalGap4;
    private int mVerticalGap4;

    public VSSpaceItemDecoration(int horizontalGap, int verticalGap) {
        this.mHorizontalGap4 = horizontalGap;
        this.mVerticalGap4 = verticalGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view without a position, so such
        // a view also gets no offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = mHorizontalGap4;
            outRect.top = mVerticalGap4;
        }
    }
}
