/*
 * Shows a growing list of essay records and loads one more page each time the list view asks for
 * more. The shared setting "cur_search" picks the source. When it is 2, pages of up to ten rows
 * come from the local favorites table through VSDetailNewsDao. Otherwise a VZuowenLab request is
 * made, and its reply is posted to handler and parsed by initdata4. Both paths append to list,
 * which the inner adapter reads, and both use list.size() as the offset of the next page. Tapping
 * a row opens its detail screen, and coming back from a detail started in local mode reloads the
 * list from the first row.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.mdoel.VZuowenLab;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSreadjson;

//所有的自动加载都统一成这个类了
//通过Intent来判断该干什么
public class VSAutolistactivity extends Activity implements AdapterView.OnItemClickListener {
    private VSAutoRefreshListView listView;
    private VSListViewAdapter adapter;
    private ProgressBar loading4;
    /**
     * Holds the rows on screen in load order. The adapter reads it directly, and its size is the
     * offset for the next page, so rows are only appended, except for the full clear in
     * onActivityResult.
     */
    private List<VZuowen> list;
    private final static int MSG_IS_FAIL = 0;//访问网络是否成功标志
    private final static int MSG_IS_OK = 1;
    private final static int MSG_IS_GEN = 2;
    /**
     * Holds only the most recent page. Each load replaces it with a fresh list before its rows are
     * copied into list.
     */
    List<VZuowen> mzuowen4 = new ArrayList<VZuowen>();
    private String fenlei;
    /**
     * Network callbacks post here so that list and the adapter are changed on the thread that
     * created the activity. MSG_IS_FAIL ends the loading state and keeps the rows shown.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            switch (msg.what) {
                case MSG_IS_OK:
                    // obj is the raw response text handed over by onSuccess.
                    initdata4(obj.toString());
                    break;
                case MSG_IS_FAIL:
                    listView.loadComplete();
                    loading4.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };


    //从网络获得数据
    private void initdata4(String obj) {
        // Clearing the old page does not touch list, because its rows were already copied there.
        mzuowen4.clear();
        mzuowen4 = VSreadjson.getzwlist4(obj);
        // Appends the parsed rows. For example, with 10 rows shown and 10 parsed, list grows to 20
        // and the next request passes 20 as its offset.
        for (int i = 0; i < mzuowen4.size(); i++) {
            list.add(mzuowen4.get(i));
        }
        // Runs after the rows are appended, so getCount sees the new size.
        adapter.notifyDataSetChanged();
        listView.loadComplete();
        loading4.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }


    //从本地获得数据
    private void initbendidata() {
        int initcount = 0;
        // list is created in onCreate before any load, so the offset is the number of rows already
        // shown.
        if (list == null) {
            initcount = 0;
        } else {
            initcount = list.size();
        }
        VSDetailNewsDao dao = new VSDetailNewsDao(getApplicationContext());
        mzuowen4.clear();
        // Asks for at most ten favorites starting at the offset. With 20 rows shown, this reads
        // the 21st to 30th rows. An empty page adds nothing.
        mzuowen4 = dao.findSelected4(initcount, 10);
        for (int i = 0; i < mzuowen4.size(); i++) {
            list.add(mzuowen4.get(i));
        }
        adapter.notifyDataSetChanged();
        listView.loadComplete();
        loading4.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    //访问网络得到结果且进行自动加载
    //按内容、分类或年级三种情况请求
    private void getResult4() {
        int initcount = 0;
        if (list == null) {
            initcount = 0;
        } else {
            initcount = list.size();
        }


        Intent intent = getIntent();

        String neirong = intent.getStringExtra("neirong");
        fenlei = intent.getStringExtra("fenlei");
        // Chooses one of three filters. Content text from the Intent comes first; if there is none
        // and cur_search is 3, the category from the Intent is used; otherwise the grade stored
        // under "cur_nianji" is used.
        if (neirong != null) {

            VZuowenLab.get(this, new VZuowenLab.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.d("VSsublistActivity", "onResponse: " + result);
                    // Posting through handler runs initdata4 on the thread that created the
                    // activity, whichever thread the callback ran on.
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
                @Override
                public void onFail() {
                    // A failure only ends the loading state. list is unchanged, so the next
                    // request repeats the same offset.
                    handler.sendEmptyMessage(MSG_IS_FAIL);
                }
            }, "", neirong, "", initcount, false);

        } else if (Integer.parseInt(VSKeys.getsharevalue("cur_search")) == 3) {
            VZuowenLab.get(this, new VZuowenLab.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.d("VSsublistActivity", "onResponse: " + result);
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
                @Override
                public void onFail() {
                    handler.sendEmptyMessage(MSG_IS_FAIL);
                }
            }, "", "", fenlei, initcount, false);
        } else {
            VZuowenLab.get(this, new VZuowenLab.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.d("VSsublistActivity", "onResponse: " + result);
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
                @Override
                public void onFail() {
                    handler.sendEmptyMessage(MSG_IS_FAIL);
                }
            }, "", VSKeys.getsharevalue("cur_nianji"), "", initcount, false);
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = (VSAutoRefreshListView) findViewById(R.id.listview);
        loading4 = (ProgressBar) findViewById(R.id.loading);

        // list must exist before the adapter is attached and before the first load, because both
        // read it.
        list = new ArrayList();

        adapter = new VSListViewAdapter();
        listView.setAdapter(adapter);

        //进入listview时获取结果
        if (Integer.parseInt(VSKeys.getsharevalue("cur_search")) == 2) {
            initbendidata();
        } else {
            getResult4();
        }

        listView.setOnItemClickListener(this);
        // Each onRefreshing call loads one more page, appended after the rows already shown.
        listView.setCallBack(new VSAutoRefreshListView.RefreshCallBack() {

            @Override
            public void onRefreshing() {
               Log.e("HHHHHHH",   "加载数据啦");
               if (Integer.parseInt(VSKeys.getsharevalue("cur_search")) == 2) {
                    //本地搜索
                    initbendidata();
                } else {
                    getResult4();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //每个listItem
        //点击后跳转到listview里的单个界面

        if (list != null) {
            //本地搜索从收藏的地方
            if (Integer.parseInt(VSKeys.getsharevalue("cur_search")) == 2) {
                // Started for a result with request code 1, so onActivityResult reloads the
                // favorites when this screen returns. The other branch opens the detail through
                // VSUIHelper without waiting for a result.
                Intent intent = new Intent(this, VSZwcontentactivity.class);
                intent.putExtra("VZuowen", list.get(position));
                startActivityForResult(intent, 1);
            } else {
                VSUIHelper.startzwcontentactivity(VSAutolistactivity.this, list.get(position));

            }
        }

    }

    //当从收藏里面删除的时候要回到本activity刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing first makes initbendidata read from offset 0, so favorites removed in the
        // detail screen drop out. requestCode and resultCode are not checked.
        list.clear();
        initbendidata();
    }

    class VSListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call without reusing convertView, then fills its five
            // text fields from the record at position.
            View view = LayoutInflater.from(VSAutolistactivity.this).inflate(R.layout.item_listview, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_content);
            TextView mfenlei = (TextView) view.findViewById(R.id.mfenlei);
            TextView mzishu = (TextView) view.findViewById(R.id.mzishu);
            TextView mzuowen4 = (TextView) view.findViewById(R.id.mzuowen);
            TextView mnianji = (TextView) view.findViewById(R.id.mnianji);
            tv.setText(list.get(position).getBiaoti4());
            mfenlei.setText(list.get(position).getFenlei4());
            mzishu.setText(list.get(position).getZishu4());
            mzuowen4.setText(list.get(position).getZuowen());
            mnianji.setText(list.get(position).getNianji());

            return view;
        }
    }
}
