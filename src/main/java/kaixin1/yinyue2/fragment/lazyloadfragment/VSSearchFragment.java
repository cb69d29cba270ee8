/*
 * Shows network search results for the search screen in a list that supports pull-to-refresh and
 * load-more. init4 builds the list, registers a VSGetNetworkData callback and creates an adapter
 * over secdatas4. lazyLoad4 starts a refresh, and after 500 ms initData4 requests the first page
 * for the activity's first topic. onLoadMore asks for the next page, using the current item count
 * as the offset. The callback fills secdatas4 in place and hands control back to the activity. The
 * footer holder stores its TextView in the shared title field so the callbacks can show the
 * end-of-list text.
 */
package kaixin1.yinyue2.fragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import kaixin1.yinyue2.VSMyDecoration;
import kaixin1.yinyue2.VSSearchActivity;
import kaixin1.yinyue2.VSthreelistActivity;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSGetNetworkData;
import kaixin1.yinyue2.utils.VSSpaceItemDecoration;

//网络搜索
public class VSSearchFragment extends VSLazyloadFragment implements XRecyclerView.LoadingListener{
    /**
     * View type of the extra last row, which holds the footer with the loading text rather than a
     * result.
     */
    private static final int FOOT_VIEW4 = 0x01;
    private XRecyclerView recyclerView4;
    /**
     * The adapter is built on this same list object, so the callbacks must clear and add to it in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<tingshulist> secdatas4 = new ArrayList<>();
    private CommonAdapter<tingshulist> adapter;
    private Handler handler = new Handler();
    private ImageLoader imageLoader4;
    private VSGetNetworkData mtingshudata4;
    private VSSearchActivity mActivity4;
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        // The host must be a VSSearchActivity, or this cast throws ClassCastException.
        mActivity4 = (VSSearchActivity) getActivity();
    }
    //必须重写的抽象方法，设置fragment视图
    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    //必须重写的懒加载抽象方法，fragment视图加载完毕,在这里进行各个控件的操作
    @Override
    public void init4(){
        recyclerView4 = (XRecyclerView) rootView4.findViewById(R.id.recyclerview);
        recyclerView4.addItemDecoration(new VSSpaceItemDecoration(0, 30));
        recyclerView4.addItemDecoration(new VSMyDecoration());
        recyclerView4.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The shared image loader is fetched only once and is kept if init4 runs again.
        if (imageLoader4 == null)
            imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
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
                // A first page with fewer than 10 items means there is nothing more to load. For
                // example, 7 results set the footer text at once. title stays null until the
                // footer holder has been created.
                if (list.size()<10&&title!=null){
                    title.setText("加载完成");
                }
            }
            @Override
            public void loadmoredata(List<tingshulist> list) {
                secdatas4.addAll(list);
                // An empty extra page marks the end of the results.
                if (list.size() == 0&&title!=null){
                    title.setText("加载完成");
                }
                adapter.notifyDataSetChanged();
                recyclerView4.loadMoreComplete();
            }

            @Override
            public void showlayout() {
                // Unlike the other two callbacks, this one checks each field for null, so it can
                // run before the adapter or the list exists.
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                if (recyclerView4!=null) {
                    recyclerView4.refreshComplete();
                }
                if (mActivity4!=null) {
                    mActivity4.showsecflayout(true);
                    mActivity4.showloading(false);
                }
            }
        });
        // convert is left empty because onBindViewHolder is overridden and does all the binding
        // itself.
        adapter = new CommonAdapter<tingshulist>(getActivity(),R.layout.item, secdatas4) {
            @Override
            protected void convert(ViewHolder holder, tingshulist item, int position) {
            }
            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                // The last position, equal to secdatas4.size(), is the footer, so it gets no data.
                // With 5 results, positions 0 to 4 are bound and position 5 is skipped.
                if (position<secdatas4.size()) {
                    holder.setText(R.id.itemtitle,secdatas4.get(position).getThreefenlei());
                    holder.setText(R.id.itemmiaosu, secdatas4.get(position).getMiaoshu());
                    holder.setText(R.id.itemrenshu, secdatas4.get(position).getRenshu());
                    holder.setText(R.id.itemriqi, secdatas4.get(position).getShijian());
                    NetworkImageView mImg = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);
                    mImg.setImageUrl(secdatas4.get(position).getTupian(), imageLoader4);
                    // Opens the third-level list for the tapped result, passing its image URL and
                    // its threefenlei value as "data".
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(getActivity(), VSthreelistActivity.class);
                            i.putExtra("tupian", secdatas4.get(position).getTupian());
                            i.putExtra("data", secdatas4.get(position).getThreefenlei());
                            startActivity(i);
                        }
                    });
                }
            }
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == FOOT_VIEW4) {
                    View view = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    return new MyViewHolder4(getActivity(),view);
                }
                return super.onCreateViewHolder(parent, viewType);
            }
            @Override
            public int getItemViewType(int position) {
                // This reduces to position == secdatas4.size(), which is the row after the last
                // result.
                if ((position+1) == (secdatas4.size()+1)) {
                    return FOOT_VIEW4;
                }
                return super.getItemViewType(position);
            }
            @Override
            public int getItemCount() {
                // One extra row for the footer.
                return secdatas4.size() + 1;
            }
        };
        recyclerView4.setAdapter(adapter);
        //下拉刷新，上拉加载更多
        recyclerView4.setPullRefreshEnabled(true);
        // The fragment itself receives onRefresh and onLoadMore.
        recyclerView4.setLoadingListener(this);
    }

    @Override
    public void lazyLoad4(){
        // Starts the XRecyclerView refresh, which leads to onRefresh below.
        recyclerView4.refresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // After 500 ms on the main thread, the result area is hidden until a callback shows it
        // again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity4.showsecflayout(false);
                initData4();

            }
        }, 500 );
    }
    /**
     * Set by MyViewHolder4. It is null until a footer row has been created, which is why the
     * callbacks check it.
     */
    private TextView title=null;
    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // The offset is the number of items already loaded. For example, 20 loaded results send
        // "20".
        mtingshudata4.getmoreResult("","",mActivity4.topics[0],"4",Integer.toString(secdatas4.size()));
    }
    //加载数据
    private void initData4() {
        // Offset "0" requests the first page. entryactivity then replaces the whole list.
        mtingshudata4.getResult4("", "",mActivity4.topics[0],"4","0");
    }
    //尾部视图
    public class MyViewHolder4 extends ViewHolder {
        public MyViewHolder4(Context context ,View itemView) {
            super(context,itemView);
            // Each new footer holder overwrites title, so the end-of-list text goes to the most
            // recently created footer.
            title=(TextView)itemView.findViewById(R.id.loadtext);
        }
    }
}
