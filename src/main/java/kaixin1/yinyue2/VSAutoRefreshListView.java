/*
 * Detects that the list has settled at its bottom and asks the callback for the next page.
 * onScroll records the last visible position and total count, and onScrollStateChanged checks them
 * once scrolling stops. isLoading4 blocks further requests until loadComplete clears it.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 滑到最后一项时显示底部“加载中...”并回调onRefreshing()加载下一页，直到loadComplete()为止只回调一次。
 */
public class VSAutoRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface RefreshCallBack {
        void onRefreshing();
    }

    private RefreshCallBack mCallBack4;
    private TextView mFooter4;
    private boolean isLoading4;
    /**
     * One past the last visible position. It is compared with mTotalCount4, and both are set in
     * onScroll.
     */
    private int mLastVisible4;
    private int mTotalCount4;

    public VSAutoRefreshListView(Context context) {
        super(context);
        init4(context);
    }

    public VSAutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init4(context);
    }

    private void init4(Context context) {
        mFooter4 = new TextView(context);
        mFooter4.setText("加载中...");
        mFooter4.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        mFooter4.setPadding(0, padding, 0, padding);
        mFooter4.setVisibility(View.GONE);
        // 外面包一层，隐藏文字时底部不占高度
        LinearLayout footerLayout = new LinearLayout(context);
        footerLayout.addView(mFooter4, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer row is not selectable and is counted in totalItemCount. So the bottom
        // condition holds only once the footer row itself is in view.
        addFooterView(footerLayout, null, false);
        setOnScrollListener(this);
    }

    public void setCallBack(RefreshCallBack callBack) {
        this.mCallBack4 = callBack;
    }

    //一页加载完，隐藏底部
    public void loadComplete() {
        // Must be called after every page, including failed loads; otherwise isLoading4 stays true
        // and no further page is requested.
        isLoading4 = false;
        mFooter4.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停在最后一项（底部）时加载下一页
        if (scrollState == SCROLL_STATE_IDLE && mLastVisible4 == mTotalCount4 && !isLoading4 && mCallBack4 != null) {
            isLoading4 = true;
            mFooter4.setVisibility(View.VISIBLE);
            mCallBack4.onRefreshing();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mLastVisible4 = firstVisibleItem + visibleItemCount;
        mTotalCount4 = totalItemCount;
    }
}
