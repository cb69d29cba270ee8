/*
 * Lays out every adapter item left to right and scrolls the content horizontally through scrollTo.
 * The scroll range is held between 0 and mMaxScrollX4. When the data changes, all item views are
 * rebuilt on the next measure, with no recycling. Touches are passed to a GestureDetector that
 * drags, flings and handles taps. A fling runs on an OverScroller that computeScroll advances each
 * frame.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * 横向列表：适配器的项从左到右排开，手指左右滑动（可甩动），单击某项时回调OnItemClickListener。
 */
public class VSHorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter4;
    /**
     * Starts true so the first measure builds the children.
     */
    private boolean mDataChanged4 = true;
    private int mMaxScrollX4;
    private final OverScroller mScroller4;
    private final GestureDetector mGesture4;
    /**
     * Both change and invalidation schedule a full rebuild on the next measure.
     */
    private final DataSetObserver mObserver4 = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged4 = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public VSHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller4 = new OverScroller(context);
        mGesture4 = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any running fling. Returning true lets the detector receive the rest of
                // the gesture.
                mScroller4.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps a scrolling parent from taking over once a horizontal drag is under way.
                // distanceX is positive when the finger moves left, which raises the scroll
                // offset.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo4(getScrollX() + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // velocityX is negated because a leftward swipe has negative velocity but must
                // increase the scroll offset. The range is limited to 0 to mMaxScrollX4.
                mScroller4.fling(getScrollX(), 0, (int) -velocityX, 0, 0, mMaxScrollX4, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 子项坐标是内容坐标，要加上已滚动的距离
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position, since fillViews4 adds one
                        // child per item in order.
                        performItemClick(child, i, mAdapter4.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter4;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter4 != null) {
            // The old adapter is unregistered so its changes no longer trigger rebuilds here.
            mAdapter4.unregisterDataSetObserver(mObserver4);
        }
        mAdapter4 = adapter;
        if (mAdapter4 != null) {
            mAdapter4.registerDataSetObserver(mObserver4);
        }
        // New data starts at the left edge. mMaxScrollX4 is recomputed in the layout this
        // requests.
        scrollTo(0, 0);
        mDataChanged4 = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // There is no selection concept, so this is always null.
        return null;
    }

    @Override
    public void setSelection(int position) {
        // 滚动到该项
        if (position >= 0 && position < getChildCount()) {
            // Only works after layout, because it reads the child's left edge. Positions outside
            // the current children are ignored.
            scrollTo4(getChildAt(position).getLeft() - getPaddingLeft());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Items without their own params take their natural width and fill the height.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    //适配器变化后重新生成全部子项
    private void fillViews4() {
        if (!mDataChanged4) {
            return;
        }
        mDataChanged4 = false;
        // removeAllViewsInLayout avoids requesting another layout while in the middle of
        // measuring. Each rebuild asks the adapter for new views, because convertView is null.
        removeAllViewsInLayout();
        if (mAdapter4 == null) {
            return;
        }
        for (int i = 0; i < mAdapter4.getCount(); i++) {
            View child = mAdapter4.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            addViewInLayout(child, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the measured width from the spec. Only the height may be replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        fillViews4();
        int paddingV = getPaddingTop() + getPaddingBottom();
        // An unspecified width lets each child take its natural width, however wide the content
        // grows.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingV, lp.height));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // An exact height is kept as super measured it. Otherwise the tallest child plus padding
        // is used, limited by the spec. Example: children 80 and 120 high with padding 10+10 give
        // 140.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(maxHeight + paddingV, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Example: no padding, three children each 200 wide give x = 600. With a view width of
        // 480, the maximum scroll is 120. Content narrower than the view gives 0.
        mMaxScrollX4 = Math.max(0, x + getPaddingRight() - (right - left));
        // Re-limits the current offset after a size or data change has shrunk the range.
        scrollTo4(getScrollX());
    }

    private void scrollTo4(int x) {
        scrollTo(Math.max(0, Math.min(x, mMaxScrollX4)), 0);
    }

    @Override
    public void computeScroll() {
        // Called during drawing. While the fling runs, it applies the new position and requests
        // another frame.
        if (mScroller4.computeScrollOffset()) {
            scrollTo4(mScroller4.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The children see the event first, for example for pressed state. The detector then sees
        // every event even if a child consumed it.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture4.onTouchEvent(ev);
        return handled;
    }
}
