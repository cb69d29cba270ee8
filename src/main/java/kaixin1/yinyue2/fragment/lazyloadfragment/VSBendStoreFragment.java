/*
 * Shows paged tingshulist entries from the local VSDetailTingShu database in an XRecyclerView with
 * pull-to-refresh and load-more. lazyLoad4 starts a refresh. onRefresh runs initData4 after 500
 * ms, which loads the first 10 rows. onLoadMore then appends up to 10 more, starting at the
 * current row count. The adapter adds one footer row whose text changes when no further rows
 * exist. Tapping a row hands the whole list to VSMusicUtils, plays that position through the host
 * VSBendStoreActivity's service and writes every listed entry back through the DAO. The host must
 * be a VSBendStoreActivity.
 */
package kaixin1.yinyue2.fragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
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
import kaixin1.yinyue2.VSBendStoreActivity;
import kaixin1.yinyue2.VSDetailTingShu;
import kaixin1.yinyue2.VSMyDecoration;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSMusicUtils;
import kaixin1.yinyue2.utils.VSSpaceItemDecoration;

public class VSBendStoreFragment extends VSLazyloadFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView recyclerView4;
    /**
     * Rows shown by the adapter. Index i is row i, and the footer sits at index size().
     */
    private List<tingshulist> secdatas4 = new ArrayList<>();
    private CommonAdapter<tingshulist> adapter;
    private Handler handler = new Handler();
    /**
     * View type of the footer row. It must not clash with the type used for data rows.
     */
    private static final int FOOT_VIEW4 = 1;
    /**
     * The footer's text view. It stays null until the footer holder is created, which is why both
     * loaders check it before writing.
     */
    private TextView title = null;
    private ImageLoader imageLoader4;

    VSDetailTingShu mTingShuDao;
    public VSBendStoreActivity mActivity4;

    /**
     * The cast throws a ClassCastException unless the host is a VSBendStoreActivity. Playback and
     * showsecflayout are reached through this reference.
     */
    @Override
    public void onAttach(Activity activity4) {
        super.onAttach(activity4);
        mActivity4 = (VSBendStoreActivity) getActivity();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    /**
     * Runs with rootView4 already holding the layout from setContentView. The adapter is built
     * over the still empty list, so at first only the footer shows.
     */
    @Override
    public void init4() {
        recyclerView4 = rootView4.findViewById(R.id.recyclerview);
        recyclerView4.addItemDecoration(new VSSpaceItemDecoration(0, 30));
        recyclerView4.addItemDecoration(new VSMyDecoration());
        recyclerView4.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (imageLoader4 == null)
            imageLoader4 = VSApplicationController.getInstance().getImageLoader4();

        adapter = new CommonAdapter<tingshulist>(getActivity(), R.layout.historyitem, secdatas4) {

            @Override
            protected void convert(ViewHolder holder, tingshulist tingshulist, int position) {
            }

            // Binding happens here instead of in convert. The position check skips the footer,
            // whose index equals secdatas4.size().
            @Override
            public void onBindViewHolder(ViewHolder holder,final int position) {
                if (position < secdatas4.size()) {
                    holder.setText(R.id.content,secdatas4.get(position).getContent());
                    holder.setText(R.id.threefenlei,secdatas4.get(position).getThreefenlei());
                    NetworkImageView mNetImg =  holder.itemView.findViewById(R.id.itemImageNetworkGrid);
                    mNetImg.setImageUrl(secdatas4.get(position).getTupian(), imageLoader4);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click starts a new thread for playback setup and the database
                            // writes. position is final so the thread can read it.
                            new Thread(){
                                public void run() {
                                    if (mActivity4.mPlayService != null) {
                                        VSMusicUtils.SetMusicList(secdatas4);
                                        mActivity4.mPlayService.play(position);
                                        // commit writes the saved play position synchronously.
                                        // This call runs on the worker thread.
                                        VSApplicationController.getPreferences().edit().putInt("playpos", position).commit();
                                        mActivity4.mPlayService.mPlayingPosition4 = position;

                                        // mTingShuDao is only assigned in initData4, so a
                                        // click needs a finished refresh first.
                                        for(int i=0;i<secdatas4.size();i++) {
                                            mTingShuDao.insertDetailNews4(secdatas4.get(i));
                                        }
                                    }

                                };
                            }.start();


                        }
                    });

                }
            }

            @Override
            public int getItemViewType(int position) {
                // Example: with 3 entries the count is 4. Position 3 is the footer, and positions
                // 0 to 2 keep the base type.
                int dataItemCount = secdatas4.size() + 1;
                if (position + 1 == dataItemCount) {
                    return FOOT_VIEW4;
                }
                return super.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The footer holder is built by hand from its own layout. Its constructor stores
                // the footer's text view in title.
                if (viewType == FOOT_VIEW4) {
                    View views = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    return new MyViewHolder4(getActivity(),views);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                // One extra row for the footer, so an empty list still shows the footer alone.
                return secdatas4.size() + 1;
            }
        };

        recyclerView4.setAdapter(adapter);
        recyclerView4.setPullRefreshEnabled(true);//开启下拉刷新功能
        recyclerView4.setLoadingListener(this);

    }


    @Override
    public void lazyLoad4() {
        // Starts a refresh from code. The loading listener set in init4 then leads to onRefresh.
        recyclerView4.refresh();
    }

    @Override
    public void onRefresh() {
        // The refresh is deferred 500 ms on the handler. showsecflayout(false) runs first, and
        // initData4 sets it back to true once the rows are in place.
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
        //已有数据的条数，作为分页的起点
        int  offset= secdatas4.size();

        mtingshu.clear();
        // Relies on the mTingShuDao created in initData4, so load-more must come after a
        // refresh.
        mtingshu = mTingShuDao.findhistorySelected(offset, 10);
        // 数据库中没有更多数据时，显示加载完成
        if (mtingshu.size() == 0) {
            if (title != null) {
                title.setText("加载完成");//文本加载完成
            }
        }
        secdatas4.addAll(mtingshu);
        adapter.notifyDataSetChanged();
        recyclerView4.loadMoreComplete();
    }

    /**
     * Footer holder. Each time one is created, title is overwritten with its text view.
     */
    public class MyViewHolder4 extends ViewHolder {
        public MyViewHolder4(Context context4,View itemView) {
            super(context4,itemView);
            title = itemView.findViewById(R.id.loadtext);
        }
    }
    VSDetailTingShu mDetailTingShu4;

    List<tingshulist> mtingshu = new ArrayList();
    List<tingshulist> list = new ArrayList<>();

    /**
     * Builds a new DAO on every refresh and replaces all rows with the first page of up to 10.
     * Example: with 4 stored entries, 4 rows show and, since 4 is below 10, the footer reads as
     * finished at once.
     */
    private void initData4() {
        mtingshu.clear();
        mTingShuDao = new VSDetailTingShu(getActivity());
        mtingshu = mTingShuDao.findhistorySelected(0, 10);
        secdatas4.clear();
        secdatas4.addAll(mtingshu);
        //初始数据少于10条时，显示加载完成
        if (mtingshu.size() < 10) {
            if (title != null) {
                title.setText("加载完成");//文本加载完成
            }
        }
        adapter.notifyDataSetChanged();
        // Ends the pull-to-refresh indicator before the host layout is shown again.
        recyclerView4.refreshComplete();
        mActivity4.showsecflayout(true);
    }
}
