/*
 * Builds an outer vertical list from tingshulist items, one row per distinct fenye value, each row
 * holding a horizontal child RecyclerView. The constructor copies the items and collects their
 * fenye values, deduplicated, so getItemCount is the number of groups. getItemViewType hands the
 * position to onCreateViewHolder as the type, and onBindViewHolder picks the items whose fenye
 * equals that position and passes them to a VSTuiJianAdapter on row 1 or a VSSubGridviewAdapter on
 * other rows. Row i shows group i only when fenye values run 0, 1, 2 and so on without gaps.
 */
package kaixin1.yinyue2.normalrecycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSSpaceItemDecoration;

public class VSExampleAdapter extends CommonAdapter {
    public List<tingshulist> datas = new ArrayList<tingshulist>();
    private Context context;
    private LayoutInflater inflater;

    List<tingshulist> fenleidatas = new ArrayList<>();

    List<String> list = new ArrayList<>();

    public VSExampleAdapter(Context context, int layoutId, List<tingshulist> datas) {
        super(context, layoutId, datas);
        // Null or empty input leaves this class's lists empty, so getItemCount returns 0 and no
        // rows are built.
        if (datas == null || datas.size() == 0) {
            return;
        }
        this.datas.addAll(datas);
        // Example: fenye values 0, 0, 1, 2, 2 give list "0","0","1","2","2", which removeDuplicate
        // turns into "0","1","2", so three rows.
        for (int i = 0; i < datas.size(); i++) {
            list.add(Integer.toString(datas.get(i).getFenye()));
        }
        removeDuplicate(list);
    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < datas.size()) {
            // fenleidatas is one list reused by every bind; clearing it is harmless because each
            // child adapter copies the items into its own list in its constructor.
            fenleidatas.clear();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getFenye() == position) {
                    fenleidatas.add(datas.get(i));
                }
            }
            switch (position) {
                case 0:
                    // Every bind installs a fresh horizontal LinearLayoutManager and a new child
                    // adapter built from this row's items; the instanceof check skips binding when
                    // the holder is of another class.
                    if (holder instanceof VSGridviewHolder) {
                        // Spacing is added only while the child list has no decoration, so a
                        // recycled holder does not collect another VSSpaceItemDecoration on each
                        // bind.
                        if (((VSGridviewHolder) holder).rv.getItemDecorationCount() == 0)
                            ((VSGridviewHolder) holder).rv.addItemDecoration(new VSSpaceItemDecoration(30, 0));
                        ((VSGridviewHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        ((VSGridviewHolder) holder).rv.setAdapter(new VSSubGridviewAdapter(context, 0, fenleidatas));
                    }
                    break;
                case 1:
                    // Row 1 uses VSTuiJianAdapter, whose cells open VSSecFlActivity, while the
                    // grid rows' cells open VSthreelistActivity.
                    if (holder instanceof VSTuiJianHolder) {
                        if (((VSTuiJianHolder) holder).rv.getItemDecorationCount() == 0)
                            ((VSTuiJianHolder) holder).rv.addItemDecoration(new VSSpaceItemDecoration(30, 0));
                        ((VSTuiJianHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        ((VSTuiJianHolder) holder).rv.setAdapter(new VSTuiJianAdapter(context, 0, fenleidatas));
                    }
                    break;
                default:
                    // Rows 2 and later bind exactly as row 0 does.
                    if (holder instanceof VSGridviewHolder) {
                        if (((VSGridviewHolder) holder).rv.getItemDecorationCount() == 0)
                            ((VSGridviewHolder) holder).rv.addItemDecoration(new VSSpaceItemDecoration(30, 0));
                        ((VSGridviewHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        ((VSGridviewHolder) holder).rv.setAdapter(new VSSubGridviewAdapter(context, 0, fenleidatas));
                    }
                    break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            // The constructor never sets context, so it is taken from the parent on the first
            // holder; onBindViewHolder passes it to the child adapters, which works because a
            // holder is always created before it is bound.
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.fragment_page_item, parent, false);
                return new VSGridviewHolder(context, view);
            case 1:
                View view2 = inflater.inflate(R.layout.fragment_page_item, parent, false);
                return new VSTuiJianHolder(context, view2);
            case 2:
                View view3 = inflater.inflate(R.layout.fragment_page_item, parent, false);
                return new VSGridviewHolder(context, view3);
        }
        // any other view type falls back to the grid row
        View view4 = inflater.inflate(R.layout.fragment_page_item, parent, false);
        return new VSGridviewHolder(context, view4);
    }

    @Override
    public int getItemViewType(int position) {
        // The position is the type, so row 1 gets the recommend holder; onBindViewHolder checks the
        // holder type with instanceof before casting.
        return position;
    }

    @Override
    public int getItemCount() {
        // One row per fenye group.
        return list.size();
    }

    /**
     * Deduplicates in place, keeping the first occurrence of each value in its original order, and
     * returns the same list object it was given.
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set<String> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }
}
