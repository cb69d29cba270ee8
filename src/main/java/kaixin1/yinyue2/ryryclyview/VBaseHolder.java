/*
 * Base ViewHolder that inflates the given layout into parent without attaching it. refreshData is
 * an empty hook that subclasses override to fill the row.
 */
package kaixin1.yinyue2.ryryclyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class VBaseHolder<T> extends RecyclerView.ViewHolder {
    public VBaseHolder(int loadLayout, final ViewGroup parent, int viewType) {
        super(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(loadLayout, parent, false));
    }

    /**
     * The base version does nothing, so a holder that does not override it shows only the layout
     * as inflated.
     */
    public void refreshData(T data, int position) {

    }
}
