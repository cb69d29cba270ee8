/*
 * Shows the upper list of the third-level screen: entries for the activity's threefenlei category,
 * loaded a page at a time with type "3". Pull-to-refresh reloads from offset "0", load-more
 * appends using the current count as the offset, and the network callback fills datas in place.
 * Tapping a row hands the whole list to VSMusicUtils, starts playback at that position through the
 * activity's play service, and saves the item to history and every row to the news store. The
 * fragment also feeds the lower list: it registers a listener on the activity's first fragment
 * that returns the description and keywords of the item at the service's playing position.
 */
package kaixin1.yinyue2.fragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSDetailTingShu;
import kaixin1.yinyue2.VSMyDecoration;
import kaixin1.yinyue2.VSthreelistActivity;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSGetNetworkData;
import kaixin1.yinyue2.utils.VSMusicUtils;
import kaixin1.yinyue2.utils.VSSpaceItemDecoration;

//第三级列表上下两行，本类为上行铃声列表
public class VSThreeFragment extends VSLazyloadFragment implements XRecyclerView.LoadingListener{
    private static final int FOOT_VIEW4 = 0x01;
    private XRecyclerView recyclerView4;
    /**
     * One list shared by the adapter, the network callbacks, the lower-list listener and the music
     * list passed to VSMusicUtils. Because of this sharing it is only changed in place.
     */
    private List<tingshulist> datas = new ArrayList<>();
    private CommonAdapter<tingshulist> adapter;
    private Handler handler = new Handler();
    private ImageLoader imageLoader4;
    private VSGetNetworkData mtingshudata4;
    private VSthreelistActivity mActivity4;
    private VSDetailTingShu mDetailTingShu4;
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        // The host must be a VSthreelistActivity. The detail store is created here so that row
        // clicks can save records.
        mActivity4 = (VSthreelistActivity) getActivity();
        mDetailTingShu4 = new VSDetailTingShu(getActivity());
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
        if (imageLoader4 == null)
            imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
        mtingshudata4 = new VSGetNetworkData(getActivity());
        mtingshudata4.setCallBack(new VSGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<tingshulist> list) {
                // Unlike the search list, a short first page does not set the end-of-list text.
                // Only an empty load-more page does.
                datas.clear();
                datas.addAll(list);
                adapter.notifyDataSetChanged();
                recyclerView4.refreshComplete();
                mActivity4.showsecflayout(true);
                mActivity4.showloading(false);
            }
            @Override
            public void loadmoredata(List<tingshulist> list) {
                datas.addAll(list);
                // An empty extra page marks the end of the entries.
                if (list.size() == 0&&title!=null){
                    title.setText("加载完成");
                }
                adapter.notifyDataSetChanged();
                recyclerView4.loadMoreComplete();
            }

            @Override
            public void showlayout() {
                // This callback checks each field for null, so it can run before the adapter or
                // the list exists.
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
        ((VSThreeMitemFragment)mActivity4.fragments4.get(0)).setOnDataTransmissionListener(new VSThreeMitemFragment.OnDataTransmissionListener() {
            @Override
            public List<String> GetdataTransmission() {
                List<String> datazuhe=new ArrayList<String>();
                // A playing position past this list (left by an earlier, longer list) falls back to
                // the first item. The result is [xiangqing, guanjianzi], and the lower list depends
                // on this order, reading index 1 as keywords.
                if (datas.size()>=1){
                    int p = mActivity4.mPlayService.mPlayingPosition4 < datas.size() ? mActivity4.mPlayService.mPlayingPosition4 : 0;
                    datazuhe.add(datas.get(p).getXiangqing());
                    datazuhe.add(datas.get(p).getGuanjianzi());
                }
                return datazuhe;
            }
        });
        // A vertical divider is added on top of the two decorations above.
        recyclerView4.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        // Rows use the threeitem layout and show only the title and date.
        adapter = new CommonAdapter<tingshulist>(getActivity(),R.layout.threeitem, datas) {
            @Override
            protected void convert(ViewHolder holder, tingshulist item, int position) {
            }
            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                // Position datas.size() is the footer row and is not bound.
                if (position<datas.size()) {
                    holder.setText(R.id.itemtitle, datas.get(position).getContent());
                    holder.setText(R.id.itemriqi, datas.get(position).getThreeshijian4());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The whole list becomes the play queue, so the position passed to
                                // play matches the tapped row. Playback starts only when the
                                // service is available.
                                VSMusicUtils.SetMusicList(datas);
                                if (mActivity4.mPlayService!=null)
                                mActivity4.mPlayService.play(position);
                                // The tapped item is given its position and the activity's picture
                                // and category, so the records saved below carry them.
                                datas.get(position).setPosition(Integer.toString(position));
                                datas.get(position).setTupian(mActivity4.tupian);
                                datas.get(position).setThreefenlei(mActivity4.threefenlei);
                                // delall runs first. The item is then added to history only when
                                // findhistoryCollection finds no entry with the same category and
                                // title, and after that every row of the list is stored through
                                // insertDetailNews4.
                                mDetailTingShu4.delall();
                                if (!mDetailTingShu4.findhistoryCollection(datas.get(position).getThreefenlei(),datas.get(position).getContent())){
                                    mDetailTingShu4.insertDetailHistory(datas.get(position));
                                }
                                for (int i=0;i<datas.size();i++){
                                    mDetailTingShu4.insertDetailNews4(datas.get(i));
                                }
                                // Recording the position lets GetdataTransmission return this
                                // item's description and keywords to the lower list.
                                if (mActivity4.mPlayService!=null)
                                mActivity4.mPlayService.mPlayingPosition4=position;
                        }
                    });
                }
            }
            @Override
            public int getItemViewType(int position) {
                // The row after the last entry is the footer.
                if (position==datas.size()){
                    return FOOT_VIEW4;
                }
                return super.getItemViewType(position);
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
            public int getItemCount() {
                // One more than the list, for the footer row that shows the end-of-list text.
                return datas.size() + 1;
            }
        };
        recyclerView4.setAdapter(adapter);
        //下拉刷新，上拉加载更多
        recyclerView4.setPullRefreshEnabled(true);
        recyclerView4.setLoadingListener(this);
    }

    @Override
    public void lazyLoad4(){
        recyclerView4.refresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity4.showsecflayout(false);
                initData4();

            }
        }, 500 );
    }
    private TextView title=null;
    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Asks for the next page of this category. The offset is the loaded count, for example
        // "10" after one page of 10.
        mtingshudata4.getmoreResult("","",mActivity4.threefenlei,"3",Integer.toString(datas.size()));
    }
    //加载数据
    private void initData4() {
        // Offset "0" asks for the first page, which entryactivity then puts in place of the
        // current list.
        mtingshudata4.getResult4("", "",mActivity4.threefenlei,"3","0");
    }
    //尾部视图
    public class MyViewHolder4 extends ViewHolder {
        public MyViewHolder4(Context context ,View itemView) {
            super(context,itemView);
            // title now points at this footer's text view, so the load-more callback can write the
            // end-of-list text into it.
            title=(TextView)itemView.findViewById(R.id.loadtext);
        }
    }
}
