/*
 * Shows a paged list of VZuowen items and loads more whenever the auto-refresh list view asks for
 * them. getResult4 requests the next batch from VZuowenLab, passing the current list size as the
 * count, and its callback posts the raw response to a main-thread Handler. The Handler parses the
 * response with VSreadjson.getzwlist4, appends the items to list, refreshes the adapter and ends
 * the loading state; a failure only ends loading. list is the single store behind the adapter, so
 * it only grows as batches arrive.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.mdoel.VZuowenLab;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSShouChangActivity extends Activity implements View.OnClickListener{
    List<Map<String,String>> listItemsList=new ArrayList<>();
    /**
     * Backing data for VSListViewAdapter, created in onCreate before the first request.
     */
    private List<VZuowen> list;
    private static final int MSG_IS_OK=1;
    private static final int MSG_IS_FAIL=0;
    private static final int MSG_IS_GEN=2;
    private VSListViewAdapter adapter;
    private ProgressBar loading4;
    private Cursor cursor;
    private Button btn_left;
    private VSAutoRefreshListView listView;
    /**
     * Holds only the most recently parsed batch and is replaced on each response.
     */
    ArrayList<VZuowen> mzuowen4=new ArrayList<>();
    /**
     * Bound to the main looper because it is created during field initialisation. MSG_IS_FAIL
     * only ends the loading state. Other message codes are ignored.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Object result=msg.obj;
            int resultType = msg.what;
            if(resultType==MSG_IS_OK){initdata4(result.toString());}
            if(resultType==MSG_IS_FAIL){listView.loadComplete();loading4.setVisibility(View.GONE);}
        }
    };
    private void initdata4(String result){
        // Appending to list instead of replacing it keeps earlier batches. For example, the view
        // shows 20 rows, then 40 after a second batch of 20.
        mzuowen4.clear();
        mzuowen4= VSreadjson.getzwlist4(result);
        for (int i=0;i<mzuowen4.size();i++){
            list.add(mzuowen4.get(i));
        }
        adapter.notifyDataSetChanged();
        listView.loadComplete();
        loading4.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
    private void getResult4() {

        // The number of items already shown goes with the request: 0 on the first load, then 20
        // once a batch of 20 has arrived. A null list counts as 0.
        int count = (list==null?0:list.size());
        VZuowenLab.get(this, new VZuowenLab.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("VSsublistActivity", "onResponse: " + result);
                Message msg = Message.obtain();
                msg.what=MSG_IS_OK;
                msg.obj = result;
                // Results go through the Handler so that list and the views are only touched on
                // the main thread.
                handler.sendMessage(msg);
            }
            @Override
            public void onFail() {
                handler.sendEmptyMessage(MSG_IS_FAIL);
            }
        }, "",VSKeys.getsharevalue("cur_nianji"), "",count,false);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listview);
        loading4=findViewById(R.id.loading);
        list = new ArrayList<>();
        // Called before the adapter exists. This works because the response is handled by a
        // message processed after onCreate returns.
        getResult4();
        adapter = new VSListViewAdapter();
        listView.setAdapter(adapter);
        listView.setCallBack(new VSAutoRefreshListView.RefreshCallBack() {
            @Override
            public void onRefreshing() {
                Log.e("HHHHHHH","加载数据啦");
                getResult4();
            }
        });
        listView.setOnItemClickListener(new ListClickListener4());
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
            // Inflates a new row on each call and fills it with the item's getBiaoti4 text.
            View view = LayoutInflater.from(VSShouChangActivity.this).inflate(R.layout.item_listview, null);
            TextView tv = view.findViewById(R.id.tv_content);
            tv.setText(list.get(position).getBiaoti4());
            return view;
        }
    }
    class ListClickListener4 implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String hello=listView.getItemAtPosition(position)+"";
        }
    }
    @Override
    public void onClick(View v) {
        v.getId();
    }
}
