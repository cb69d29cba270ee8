/*
 * List adapter that shows each title string in a centred, black, 16sp TextView cell, with every
 * cell one quarter of the given screen width.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 横向列表的标题格子：每格一个TextView，宽度为屏幕宽度的四分之一。
 */
public class VSHorizontalListViewAdapter extends BaseAdapter {
    private Context mContext4;
    private int mCellWidth4;
    private String[] mTitles4;

    public VSHorizontalListViewAdapter(Context context, int screenWidth, String[] titles) {
        this.mContext4 = context;
        // Integer division: a 1080 px width gives 270 px cells, and 1081 px also gives 270.
        this.mCellWidth4 = screenWidth / 4;
        this.mTitles4 = titles;
    }

    @Override
    public int getCount() {
        return mTitles4.length;
    }

    @Override
    public Object getItem(int position) {
        return mTitles4[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused without being styled again, since the style set below does not
        // depend on position.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext4);
            textView.setLayoutParams(new AbsListView.LayoutParams(mCellWidth4, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // 12 dp converted to pixels for this display; at density 3.0 that is 36 px above and
            // below.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    mContext4.getResources().getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
        }
        // Set on every call because a recycled cell still shows its previous title.
        textView.setText(mTitles4[position]);
        return textView;
    }
}
