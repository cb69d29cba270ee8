package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.mdoel.VResultBean;

public class VSSearchResultBeanAdapter extends BaseAdapter implements Filterable {
    private List<VResultBean> mResultLists4;
    private Context mContext;
    private final Object mLock = new Object();
    private MyCustomFilter4 mCustomFilter4;
    /**
     * A snapshot of the full list is taken on the first filter. Every later filter works from this
     * snapshot, because mResultLists4 is then replaced by the results.
     */
    private ArrayList<VResultBean> mOriginalValues4;

    public VSSearchResultBeanAdapter(Context mContext, List<VResultBean> mResultLists4) {
        this.mContext = mContext;
        this.mResultLists4 = mResultLists4;
    }

    @Override
    public int getCount() {
        return mResultLists4.size();
    }

    @Override
    public Object getItem(int position) {
        return mResultLists4.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder4 myViewHolder;
        if (convertView == null) {
            // Rows are inflated without a parent and then reused through the MyViewHolder4 tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_item, null);
            myViewHolder = new MyViewHolder4();
            myViewHolder.nameTv = (TextView) convertView.findViewById(R.id.search_name_tv);
            myViewHolder.phoneTv = (TextView) convertView.findViewById(R.id.search_phone_tv);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder4) convertView.getTag();
        }
        myViewHolder.nameTv.setText(mResultLists4.get(position).getUserName());
        myViewHolder.phoneTv.setText(mResultLists4.get(position).getUserPhone());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mCustomFilter4 == null) {
            mCustomFilter4 = new MyCustomFilter4();
        }
        return mCustomFilter4;
    }

    class MyCustomFilter4 extends Filter {

        /**
         * <p>Invoked in a worker thread to filter the data according to the
         * constraint. Subclasses must implement this method to perform the
         * filtering operation. Results computed by the filtering operation
         * must be returned as a {@link FilterResults} that
         * will then be published in the UI thread through
         * {@link #publishResults(CharSequence,
         * FilterResults)}.</p>
         * <p>
         * <p><strong>Contract:</strong> When the constraint is null, the original
         * data must be restored.</p>
         *
         * @param prefix the constraint used to filter the data
         * @return the results of the filtering operation
         * @see #publishResults(CharSequence,
         * FilterResults)
         * @see FilterResults
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if (mOriginalValues4 == null) {
                // Copied before any results are published, so the snapshot holds the unfiltered
                // list.
                mOriginalValues4 = new ArrayList<VResultBean>(mResultLists4);
            }
            if (prefix == null || prefix.length() == 0) {
                // No prefix is sent to filter by so we're going to send back the original array
                synchronized (mLock) {
                    // An empty or null prefix returns a copy of the snapshot, which keeps the
                    // snapshot separate from the displayed list.
                    ArrayList<VResultBean> list = new ArrayList<VResultBean>(mOriginalValues4);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Case-insensitive prefix match on phone or name. For example, "ab" matches a name
                // "Abel" but not "Gabe".
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<VResultBean> values = mOriginalValues4;
                int count = values.size();
                ArrayList<VResultBean> newValues = new ArrayList<VResultBean>(count);
                for (int i = 0; i < count; i++) {
                    VResultBean item = values.get(i);
                    if (item.getUserPhone().toLowerCase().startsWith(prefixString) || item.getUserName().toLowerCase().startsWith(prefixString)) {
                        newValues.add(item);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        /**
         * <p>Invoked in the UI thread to publish the filtering results in the
         * user interface. Subclasses must implement this method to display the
         * results computed in {@link #performFiltering}.</p>
         *
         * @param constraint the constraint used to filter the data
         * @param results    the results of the filtering operation
         * @see #performFiltering(CharSequence)
         * @see FilterResults
         */
        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list becomes the filter result. With zero matches the data set is
            // invalidated rather than changed.
            mResultLists4 = (List<VResultBean>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    static class MyViewHolder4 {
        TextView nameTv;
        TextView phoneTv;
    }
}
