/*
 * Shows a pull-to-refresh, load-more list of entries for the topic held by the hosting
 * VSLFlHuaActivity, fetched through VSGetNetworkData. The lazy-load base class calls init4 to
 * build the list and later lazyLoad4, which starts a refresh. onRefresh waits half a second and
 * requests from offset "0", while onLoadMore requests from the current entry count. Results come
 * back through the callback set in init4: a refresh replaces the shared secdatas4 list, a
 * load-more appends to it, and both redraw the adapter. The adapter adds one footer row after the
 * data, whose text view is kept in title to report when loading has finished.
 */
package kaixin1.yinyue2.fragment.lazyloadfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSLFlHuaActivity;
import kaixin1.yinyue2.VSMyDecoration;
import kaixin1.yinyue2.VSthreelistActivity;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSGetNetworkData;
import kaixin1.yinyue2.utils.VSSpaceItemDecoration;

public class VSLFlHuaFragment extends VSLazyloadFragment implements XRecyclerView.LoadingListener{
    private XRecyclerView recyclerView4;
    private List<tingshulist> secdatas4;
    private VSGetNetworkData mtingshudata4;
    private ImageLoader imageLoader4;
    /**
     * Created in the constructor, so delayed work runs on the Looper of the thread that built the
     * fragment.
     */
    private Handler handler;
    /**
     * View type the adapter returns for the footer row, which sits at position secdatas4.size().
     */
    private static final int FOOT_VIEW4 = 1;
    /**
     * Stays null until the first footer holder is created, so every write to it is null-checked.
     */
    private TextView title = null;//底部加载提示文字
    private CommonAdapter<tingshulist> adapter;

    public VSLFlHuaFragment(){
        secdatas4 = new ArrayList<>();
        handler = new Handler();
    }
    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    @Override
    public void init4() {
        recyclerView4 = (XRecyclerView) rootView4.findViewById(R.id.recyclerview);
        recyclerView4.addItemDecoration(new VSSpaceItemDecoration(0, 30));
        recyclerView4.addItemDecoration(new VSMyDecoration());//分割线
        recyclerView4.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The shared loader is fetched from the application controller only once per fragment
        // instance, even if init4 runs again for a new view.
        if (imageLoader4 == null) {
            imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
        }
        mtingshudata4 = new VSGetNetworkData(getActivity());
        mtingshudata4.setCallBack(new VSGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<tingshulist> list) {
                // A refresh starts the list again from its first page.
                secdatas4.clear();
                secdatas4.addAll(list);
                adapter.notifyDataSetChanged();
                recyclerView4.refreshComplete();
                mActivity4.showsecflayout(true);
                mActivity4.showloading(false);
                // A refresh returning fewer than ten entries, for example 7, marks the footer as
                // finished at once; nothing changes if the footer does not exist yet.
                if (list.size() < 10) {
                    if (title != null) {
                        title.setText("加载完成");
                    }
                }
            }
            @Override
            public void loadmoredata(List<tingshulist> list) {
                // Appending makes the next onLoadMore offset grow by list.size(); an empty result
                // leaves the data as it was and only updates the footer text.
                secdatas4.addAll(list);
                if (list.size() == 0) {
                    if (title != null) {
                        title.setText("加载完成");
                    }
                }
                adapter.notifyDataSetChanged();
                recyclerView4.loadMoreComplete();
            }

            // Ends the refresh indicator and reveals the host's layout without changing the data;
            // each target is null-checked before use.
            @Override
            public void showlayout() {
                if(adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
                if(recyclerView4!=null) {
                    recyclerView4.refreshComplete();
                }
                if(mActivity4!=null) {
                    mActivity4.showsecflayout(true);
                    mActivity4.showloading(false);
                }
            }
        });
        //初始化recyclerview分割线
        recyclerView4.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // convert is left empty because binding happens in the onBindViewHolder override, which
        // handles both data rows and the footer.
        adapter =new CommonAdapter<tingshulist>(getActivity(),R.layout.item ,secdatas4){
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, tingshulist s, int position) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                // The footer's position equals secdatas4.size(), so this guard keeps it from being
                // bound as a data row.
                if(position < secdatas4.size()) {
                    holder.setText(R.id.itemtitle, secdatas4.get(position).getThreefenlei());
                    holder.setText(R.id.itemmiaosu, secdatas4.get(position).getMiaoshu());
                    holder.setText(R.id.itemrenshu, secdatas4.get(position).getRenshu());
                    holder.setText(R.id.itemriqi, secdatas4.get(position).getShijian());
                    NetworkImageView itemtupian = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);//获取网络图片的VIEW
                    //加载图片
                    itemtupian.setImageUrl(secdatas4.get(position).getTupian(), imageLoader4);
                    //点击事件
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured at bind time, and the entry is read from
                            // secdatas4 only when the row is clicked.
                            Intent mintent = new Intent(getActivity(), VSthreelistActivity.class);
                            mintent.putExtra("data", secdatas4.get(position).getThreefenlei());
                            mintent.putExtra("tupian", secdatas4.get(position).getTupian());
                            startActivity(mintent);
                        }
                    });
                }
            }

            //数据之后的位置为底部视图
            @Override
            public int getItemViewType(int position) {
                // Because getItemCount returns size + 1, ten entries give eleven rows, and row 10
                // is the footer.
                if (position == secdatas4.size()) {
                    return FOOT_VIEW4;
                }
                return super.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == FOOT_VIEW4) {//foot
                    View view = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    // The holder's constructor stores its text view in title, so title refers to
                    // the most recently created footer.
                    return new MyViewHolder4(getActivity(),view);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                // An empty list still yields one row, so the footer is always present.
                return secdatas4.size() + 1;
            }
        };
        recyclerView4.setAdapter(adapter);
        recyclerView4.setPullRefreshEnabled(true);
        // Pull-to-refresh now calls onRefresh, and reaching the end of the list calls onLoadMore.
        recyclerView4.setLoadingListener(this);


    }

    @Override
    public void lazyLoad4() {
        //页面显示的时候加载数据
        recyclerView4.refresh();//自动刷新,会调用onRefresh函数
    }

    @Override
    public void onRefresh() {
        //刷新数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity4.showsecflayout(false);
                initData4();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of entries already held; with 20 loaded, the request asks from
        // "20". The cast requires the host to be a VSLFlHuaActivity.
        mtingshudata4.getmoreResult("",((VSLFlHuaActivity)mActivity4).topics,"","2",Integer.toString(secdatas4.size()));
    }

    private void initData4() {
        // The request uses offset "0" and the host's topics value, and its result arrives in
        // entryactivity.
        mtingshudata4.getResult4("",((VSLFlHuaActivity)mActivity4).topics,"","2","0");
    }
    /**
     * Because this is an inner class, the footer holder writes straight into the enclosing
     * fragment's title field.
     */
    public class MyViewHolder4 extends ViewHolder {
        public MyViewHolder4(Context context, View itemView) {
            super(context, itemView);
            title = (TextView) itemView.findViewById(R.id.loadtext);
        }
    }
}
