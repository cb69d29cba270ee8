/*
 * Spaces items in a grid RecyclerView so that the gaps are equal, taking each item's column as its
 * adapter position modulo the span count. This treats every item as one span wide. The spacing
 * arrives in dp and is converted to pixels once, in the constructor.
 */
package kaixin1.yinyue2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kaixin1.yinyue2.utils.VSDensityUtil;

public class VSGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount4;
    private int spacing4;
    private boolean includeEdge4;

    public VSGridSpacingItemDecoration(Context context, int spanCount, int spacing, boolean includeEdge) {
        this.spanCount4 = spanCount;
        this.spacing4 = VSDensityUtil.dip2px4(context, spacing);
        this.includeEdge4 = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount4; // item column

        if (includeEdge4) {
            // For example, with 3 spans and 30 px, columns get left/right of 30/10, 20/20 and
            // 10/30, so each gap is 30 px.
            outRect.left = spacing4 - column * spacing4 / spanCount4; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing4 / spanCount4; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount4) { // top edge
                outRect.top = spacing4;
            }
            outRect.bottom = spacing4; // item bottom
        } else {
            // With 3 spans and 30 px, columns get 0/20, 10/10 and 20/0, giving 30 px inner gaps
            // and no outer edges.
            outRect.left = column * spacing4 / spanCount4; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing4 - (column + 1) * spacing4 / spanCount4; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount4) {
                outRect.top = spacing4; // item top
            }
        }
    }
}
