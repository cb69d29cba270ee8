/*
 * Shows the lower list of the third-level screen: at most two rows, a description and a keyword
 * row, taken from the upper list. On each refresh, initData4 asks the OnDataTransmissionListener
 * set by the upper fragment for a list of strings and puts it in place of datas. The adapter ties
 * each position to its own layout and holder: 0 is the description and 1 is the keywords. There is
 * no paging here, so load-more does nothing.
 */
package kaixin1.yinyue2.fragment.lazyloadfragment;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSBaseActivity;
import kaixin1.yinyue2.VSMyDecoration;
import kaixin1.yinyue2.utils.VSSpaceItemDecoration;

//第三级列表上下两行，本类为下行列表
public class VSThreeMitemFragment extends VSLazyloadFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView recyclerView4;
    /**
     * Position 0 holds the description and position 1 holds the keywords, in the order
     * GetdataTransmission returns them.
     */
    private List<String> datas = new ArrayList<>();
    private CommonAdapter<String> adapter;
    private Handler handler = new Handler();
    private ImageLoader imageLoader4;
    private VSBaseActivity mActivity4;
    List<String> fenleidatas = new ArrayList<>();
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
        // Layout id 0 is passed to the base adapter because onCreateViewHolder inflates its own
        // layout for both positions.
        adapter = new CommonAdapter<String>(getActivity(),0, datas){
            private Context context;
            private LayoutInflater inflater;
            // These constants are used as row positions, as view types and as indexes into datas
            // at the same time.
            public static final int MIAOSU = 0; //描述的布局
            public static final int GUANJIANZI = 1; //关键字的布局
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
            }
            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                // Each row is bound by its position. The instanceof checks skip a holder that is
                // not of the matching type.
                if (position<datas.size()) {
                    switch (position) {
                        case MIAOSU:
                            if (holder instanceof MiaosuHolder) {
                                ((MiaosuHolder) holder).xiangqing.setText(datas.get(MIAOSU));
                            }
                            break;
                        case GUANJIANZI:
                            if (holder instanceof GuanjianziHolder) {
                                ((GuanjianziHolder) holder).guanjianzi.setText(datas.get(GUANJIANZI));
                            }
                            break;
                    }
                }
            }
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Context and inflater are taken from the first parent and kept for later calls.
                if (context == null){
                    context = parent.getContext();
                }
                if (inflater == null){
                    inflater = LayoutInflater.from(context);
                }
                switch (viewType) {
                    case MIAOSU:
                        View view1 = inflater.inflate(R.layout.three_miaosuitem, parent, false);
                        return new MiaosuHolder(context, view1);
                    case GUANJIANZI:
                        View view = inflater.inflate(R.layout.three_guanjianziitem, parent, false);
                        return new GuanjianziHolder(context, view);
                    default:
                        // Other view types fall back to the base adapter. With the upper list's
                        // listener, datas holds either zero or two entries, so only the first two
                        // cases occur.
                        return super.onCreateViewHolder(parent, viewType);
                }
            }
            @Override
            public int getItemViewType(int position) {
                // The view type is taken straight from the position, so position 0 gets the
                // description layout and position 1 gets the keyword layout.
                switch (position){
                    case MIAOSU:
                        return MIAOSU;
                    case GUANJIANZI:
                        return GUANJIANZI;
                    default:
                        return super.getItemViewType(position);
                }
            }
            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView4) {
                super.onAttachedToRecyclerView(recyclerView4);
                // The activity reference is taken when the adapter is attached to the list.
                mActivity4 = (VSBaseActivity) getActivity();
            }
            @Override
            public int getItemCount() {
                // The base count is the size of datas, with no footer row, unlike the upper lists.
                return super.getItemCount();
            }
        };
        recyclerView4.setAdapter(adapter);
        //下拉刷新，上拉加载更多
        recyclerView4.setPullRefreshEnabled(true);
        recyclerView4.setLoadingListener(this);
    }

    @Override
    public void lazyLoad4(){
        // Starts the XRecyclerView refresh, which leads to onRefresh.
        recyclerView4.refresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The data comes from the upper list in memory, so after 500 ms the same runnable fills
        // the rows, redraws them and ends the refresh. There is no network callback to wait for
        // here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData4();
                adapter.notifyDataSetChanged();
                recyclerView4.refreshComplete();
            }
        }, 500 );
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {

    }
    //加载数据
    private void initData4() {
        // mListener must be set before the first refresh or this throws. Each refresh replaces the
        // two rows, and the call adds nothing when the upper list is empty.
        datas.clear();
        datas.addAll(mListener.GetdataTransmission());
    }
    //以下接口获取上行列表传递过来的数据
    public interface OnDataTransmissionListener
    {
        /**
         * Returns the description and keywords in that order, or an empty list when there is
         * nothing to show.
         */
        List<String> GetdataTransmission();
    }

    /**
     * Set by the upper list fragment through the method below. initData4 reads it on every
     * refresh.
     */
    OnDataTransmissionListener mListener;
    public void setOnDataTransmissionListener(OnDataTransmissionListener l)
    {
        mListener = l;
    }
    //描述集ViewHolder
    private class MiaosuHolder extends ViewHolder {
        TextView xiangqing;
        public MiaosuHolder(Context context,  View itemView) {
            super(context, itemView);
            // Holds the text view that shows the description row.
            xiangqing = (TextView) itemView.findViewById(R.id.moremiaosuitem);
        }
    }
    /**
     * A holder for a single view type value, which miaosutitle extends.
     */
    public class ExampleBaseBean {
        private int viewType;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }
    //关键字集ViewHolder
    private class GuanjianziHolder extends ViewHolder implements View.OnClickListener{
        TextView guanjianzi,guanjianzi1,guanjianzi2;
        public GuanjianziHolder( Context context,View itemView) {
            super(context,itemView);
            // Only the first keyword text view receives text in onBindViewHolder.
            guanjianzi = (TextView) itemView.findViewById(R.id.moreguanjzitem);
            guanjianzi1 = (TextView) itemView.findViewById(R.id.moreguanjzitem1);
            guanjianzi2 = (TextView) itemView.findViewById(R.id.moreguanjzitem2);
        }
        @Override
        public void onClick(View view) {
            int id = view.getId();
        }
    }
    //描述集item类
    public class miaosutitle extends ExampleBaseBean {

        /**
         * The description text given to the constructor.
         */
        private String str;
        public miaosutitle( String str) {
            this.str = str;
        }
        public String getStr() {
            return str;
        }
    }
}
