/*
 * Shows a grid of sub-categories for the category passed as the "fenleitext" extra. onCreate wires
 * the views and the search listener, then requests data through VZuowenLab.get. The callback posts
 * the response to handler, which rebuilds the grid from the parsed list on success and only hides
 * the spinner on failure. Tapping a cell opens VSAutolistactivity with that entry's title; the
 * shared "cur_search" value is set to "5" before loading and to "3" before opening the list.
 */
package kaixin1.yinyue2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.fragment.VSGridViewAdapter;
import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.mdoel.VZuowenLab;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSgridviewactivity  extends AppCompatActivity {
    private ImageView msearch4;
    private TextView TextView;
    private EditText edit_search4;
    private static final int MSG_IS_FAIL = 0;
    private static final int MSG_IS_OK = 1;
    private static final int MSG_IS_GEN = 2;
    private GridView gridView;
    ArrayList localArrayList4=new ArrayList();
    List<VZuowen> mzuowen4=new ArrayList<>();
    private VSGridViewAdapter adapter;
    private VSSearchListener mSearchListener4;
    private ProgressBar loading4;
    String fenleitext;
    private LinearLayout ll_layout;
    TextView mtitle;
    /**
     * Only handleMessage touches views; the network callbacks reach it through messages.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {

            Object result=msg.obj;

            if (msg.what==MSG_IS_OK){
                initdata4(result.toString());
            }
            // On failure the grid stays hidden and only the spinner goes away.
            if (msg.what==MSG_IS_FAIL){
                loading4.setVisibility(View.GONE);
            }
        }
    };
    /**
     * initView4 must run first: it reads fenleitext, which getResult4 sends, and it finds the
     * views the handler later changes.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_activity);
        initView4();
        getResult4();
      
    }

    
    /**
     * Replaces mzuowen4 with the parsed list and builds one map per entry under the key
     * "fenlei", the key VSGridViewAdapter reads. Grid positions match mzuowen4 indices in the same order.
     */
    private void initdata4(String json) {
        mzuowen4.clear();
        // This local list shadows the field of the same name; only the local one is given to the
        // adapter.
        ArrayList localArrayList4 = new ArrayList();
        // The clear above empties the previous list object; the field is then replaced by the
        // newly parsed list.
        mzuowen4= VSreadjson.getzwlist4(json);
        for (int i = 0; i < mzuowen4.size(); i++) {
            HashMap map = new HashMap();
            map.put("fenlei", mzuowen4.get(i).getBiaoti4());
            localArrayList4.add(map);
        }
        adapter = new VSGridViewAdapter(this, localArrayList4);
        gridView.setAdapter(adapter);
       loading4.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to this screen, so the search box is hidden again after
        // coming back from the list screen; mSearchListener4 already exists because onCreate runs
        // first.
        mSearchListener4.hideeditsearch4();//隐藏编辑框
    }

    private void getResult4(){

        // Set before the request; the click handler changes it to "3" before leaving.
        VSKeys.putStrsharevalue("cur_search","5");
        VZuowenLab.get(this, new VZuowenLab.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Message msg = Message.obtain();
                msg.what = MSG_IS_OK;
                msg.obj = result;
                handler.sendMessage(msg);
            }
            @Override
            public void onFail() {
                handler.sendEmptyMessage(MSG_IS_FAIL);
            }
        },"","",fenleitext,0,false);
    }

    /**
     * 初始化控件
     */
    private void initView4(){
        loading4=findViewById(R.id.loading);
        gridView=findViewById(R.id.gridview_grroup);
        edit_search4=findViewById(R.id.edit_search);
        msearch4=findViewById(R.id.search_bar);
        mtitle=findViewById(R.id.mtitle);
        fenleitext=getIntent().getStringExtra("fenleitext");
        mSearchListener4=new VSSearchListener(this,msearch4,edit_search4,mtitle,fenleitext);
        msearch4.setOnClickListener(mSearchListener4);
        edit_search4.setOnEditorActionListener(mSearchListener4);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VSgridviewactivity.this, VSAutolistactivity.class);
                // Reads mzuowen4 at click time, so it reflects the latest initdata4 result.
                intent.putExtra("fenlei", mzuowen4.get(position).getBiaoti4());

                VSKeys.putStrsharevalue("cur_search","3");
                startActivity(intent);
            }
        });

    }
}
