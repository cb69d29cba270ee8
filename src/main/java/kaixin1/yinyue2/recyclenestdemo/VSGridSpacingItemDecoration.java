/*
 * Computes the gap around each cell of a grid RecyclerView so that the columns share the
 * horizontal spacing equally. The column comes from the adapter position modulo spanCount4, so
 * every item is assumed to fill exactly one span. When includeEdge4 is set, the outer edges and
 * the first row's top also get spacing.
 */
package kaixin1.yinyue2.recyclenestdemo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VSGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount4;

    private int spacing4;

    private boolean includeEdge4;

    public VSGridSpacingItemDecoration(int spanCount4, int spacing4, boolean includeEdge4) {
        this.spanCount4 = spanCount4;
        this.spacing4 = spacing4;
        this.includeEdge4 = includeEdge4;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Worked example with edges, spanCount4=3 and spacing4=30. Column 0 gets left 30 and right
        // 10, column 1 gets 20 and 20, and column 2 gets 10 and 30, so each inner gap is 10+20=30.
        int column = position % spanCount4; // item column

        if (includeEdge4) {
            outRect.left = spacing4 - column * spacing4 / spanCount4; // spacing - column * ((1f / spanCount4) * spacing4)
            outRect.right = (column + 1) * spacing4 / spanCount4; // (column + 1) * ((1f / spanCount4) * spacing4)

            if (position < spanCount4) { // top edge
                outRect.top = spacing4;
            }
            outRect.bottom = spacing4; // item bottom
        } else {
            // Worked example without edges and the same numbers. Column 0 gets 0 and 20, column 1
            // gets 10 and 10, and column 2 gets 20 and 0, so the inner gaps are 30 and the outer
            // edges get nothing.
            outRect.left = column * spacing4 / spanCount4; // column * ((1f / spanCount4) * spacing4)
            outRect.right = spacing4 - (column + 1) * spacing4 / spanCount4; // spacing4 - (column + 1) * ((1f / spanCount4) * spacing4)
            if (position >= spanCount4) {
                outRect.top = spacing4; // item top
            }
        }
    }
}
