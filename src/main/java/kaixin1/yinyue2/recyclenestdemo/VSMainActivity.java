/*
 * Shows a vertical list of tingshulist records that VSGetNetworkData fetches. onCreate binds the
 * RecyclerView with ButterKnife, then registers a callback, then calls initdata4. initdata4 sets
 * the layout manager and only then starts the request. The callback must be in place before
 * getResult4 runs, or a result would have no receiver. Only entryactivity acts on the data: it
 * wraps the delivered list in a new VSRvvAdapter. loadmoredata and showlayout do nothing.
 */
package kaixin1.yinyue2.recyclenestdemo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSGetNetworkData;

public class VSMainActivity extends AppCompatActivity {

    @BindView(R.id.center_reclycleview)
    RecyclerView  c_RecyclerView4;

    public VSGetNetworkData mtingshudata4;//获取数据结果
    private VSRvvAdapter mRvAdapter4;//布局容器
    private VSBean mBean;
    /**
     * Only index 0 of this array is sent here, as the second argument of getResult4.
     */
    public String[] fenleishuju4 = {"故事", "情感", "知识", "童谣", "心理", "小说", "旅游", "评书", "文化"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //获取数据和加载
        mtingshudata4 = new VSGetNetworkData(this);
        mtingshudata4.setCallBack(new VSGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<tingshulist> tingshulist) {
                // Each delivery builds a fresh adapter with position 0 and replaces whatever
                // adapter the list showed before.
                mRvAdapter4 = new VSRvvAdapter(VSMainActivity.this,tingshulist,0);
                c_RecyclerView4.setAdapter(mRvAdapter4);
                mRvAdapter4.notifyDataSetChanged();
            }

            @Override
            public void loadmoredata(List<tingshulist> tingshulist) {
            }

            @Override
            public void showlayout() {
            }
        });
        initdata4();//加载数据
    }
    //加载数据
    private void initdata4() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        c_RecyclerView4.setLayoutManager(layoutManager);
        c_RecyclerView4.setFocusableInTouchMode(false);
        // The call comes after setLayoutManager, so the RecyclerView can lay out rows as soon as
        // the callback sets the adapter.
        mtingshudata4.getResult4("",fenleishuju4[0],"","2","0");
    }
}
