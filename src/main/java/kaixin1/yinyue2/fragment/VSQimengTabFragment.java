/*
 * Shows a grid of categories built from a JSON list. onCreateView wires the search controls and
 * calls getResult4, which either rebuilds the grid from items already held in mzuowen4 or asks
 * VZuowenLab to fetch the JSON. The fetch callbacks post the result to the handler, which hands it
 * to initdata4. initdata4 parses it into mzuowen4, builds the adapter and swaps the spinner for
 * the grid. mzuowen4 is shared by the grid-building code and the click listener, so a tapped
 * position is looked up there to get the category passed to VSgridviewactivity.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSSearchListener;
import kaixin1.yinyue2.VSUIHelper;
import kaixin1.yinyue2.VSgridviewactivity;
import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.mdoel.VZuowenLab;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSreadjson;

/**
 * 启蒙
 */
public class VSQimengTabFragment extends Fragment {
    private GridView gridView;
    private VSQimeGridViewAdapter adapter;
    private int InsertNum4;
    private ArrayList myADList4;
    private VSreadjson mreadjson4;
    /**
     * Holds the parsed items in grid order: each adapter row is built from index i of this list,
     * so grid position i maps to index i, and any change to the list needs a new adapter.
     */
    List<VZuowen> mzuowen4 = new ArrayList<VZuowen>();
    private ProgressBar loading4;

    private EditText edit_search4;
    private VSSearchListener mSearchListener4;
    private ImageView msearch4;
    private boolean search_flag4 = false;
    private String mfile;
    private TextView mtitle;

    private static final int MSG_IS_FAIL = 0;
    private static final int MSG_IS_OK = 1;
    private static final int MSG_IS_GEN = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView4 = inflater.inflate(R.layout.qimeng_tab_fragment, container, false);

        myADList4 = VSApplicationController.getInstance().getMyList();
        InsertNum4 = VSApplicationController.getInstance().getInsertADNum();
        loading4 = (ProgressBar) rootView4.findViewById(R.id.loading);
        gridView = (GridView) rootView4.findViewById(R.id.galv_grroup);
        mtitle = (TextView) rootView4.findViewById(R.id.mtitle);
        msearch4 = (ImageView) rootView4.findViewById(R.id.search_bar);
        edit_search4 = (EditText) rootView4.findViewById(R.id.edit_search);
        // One listener serves both the search icon tap and the keyboard editor action; onStart
        // calls back into it as well.
        mSearchListener4 = new VSSearchListener(getActivity(), msearch4, edit_search4, mtitle,"话题");
        msearch4.setOnClickListener(mSearchListener4);
        edit_search4.setOnEditorActionListener(mSearchListener4);
        // Runs only after the views are looked up, because both branches of getResult4 touch
        // gridView and loading4.
        getResult4();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //----这里实现跳转
                Intent i = new Intent(getActivity(), VSgridviewactivity.class);
                // The position indexes mzuowen4 directly, which holds only while the adapter was
                // built from the current contents of that list.
                i.putExtra("fenleitext", mzuowen4.get(position).getFenlei4());
                startActivity(i);
            }
        });
        return rootView4;
    }

    /**
     * The load result is delivered through this handler so that the grid is built on this
     * handler's looper thread. MSG_IS_FAIL only hides the spinner; any other code is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            final Object obj = msg.obj;
            switch (msg.what) {
                case MSG_IS_OK:
                    // obj is the String that onSuccess placed in the message, so toString yields
                    // the raw JSON.
                    initdata4(obj.toString());
                    break;
                case MSG_IS_FAIL:
                    loading4.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, not only on first creation, so the search listener is reset each
        // time the fragment becomes visible.
        mSearchListener4.hideeditsearch4();
    }

    private void initdata4(String json) {
        mzuowen4.clear();
        ArrayList<HashMap> data = new ArrayList<HashMap>();
        // The field is reassigned to the parsed result, so the clear above only empties the
        // previous list object.
        mzuowen4 = VSreadjson.getzwlist4(json);
        for (int i = 0; i < mzuowen4.size(); i++) {
            HashMap map = new HashMap();
            // Each row map carries two keys, images from getContent and fenlei from getFenlei4;
            // for example, three parsed items give three maps in the same order.
            map.put("images", mzuowen4.get(i).getContent());
            map.put("fenlei", mzuowen4.get(i).getFenlei4());
            data.add(map);
        }
        adapter = new VSQimeGridViewAdapter(getActivity(), data);
        gridView.setAdapter(adapter);
        // The spinner is hidden and the grid shown only after the adapter is set, so the grid
        // never appears empty while loading.
        loading4.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    // 已有数据时直接显示，否则从网络加载
    private void getResult4() {
        // Records this tab's marker under cur_search before anything loads, on both branches.
        VSKeys.putStrsharevalue("cur_search", "4");
        // The list starts empty and is filled only by initdata4, so the first view creation always
        // fetches; this branch runs only when the view is recreated for an instance that already
        // loaded.
        if (mzuowen4.size() > 0) {
            ArrayList<HashMap> data = new ArrayList<HashMap>();
            for (int i = 0; i < mzuowen4.size(); i++) {
                HashMap map = new HashMap();
                map.put("images", mzuowen4.get(i).getContent());
                map.put("fenlei", mzuowen4.get(i).getFenlei4());
                data.add(map);
            }
            adapter = new VSQimeGridViewAdapter(getActivity(), data);
            gridView.setAdapter(adapter);
            loading4.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

        } else {
            // The fetch is asynchronous, and both callbacks go through the handler rather than
            // touching the views themselves.
            VZuowenLab.get(getActivity(), new VZuowenLab.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
                @Override
                public void onFail() {
                    // On failure only the spinner is hidden; the grid stays hidden and mzuowen4
                    // stays empty, so the next view creation fetches again.
                    handler.sendEmptyMessage(MSG_IS_FAIL);
                }
            }, "", "", "", 0, false);
        }

    }

    /**
     * Forwards the same arguments straight to VSUIHelper.startsublistActivity; sendRedirect_dh4
     * below does the same for startsubdhlistActivity.
     */
    protected void sendRedirect4(Context context, String imagepath, String title, ArrayList<VMusicItem> lists) {
        VSUIHelper.startsublistActivity(context, imagepath, title, lists);
    }

    protected void sendRedirect_dh4(Context context, String imagepath, String title, ArrayList<VMusicItem> lists) {
        VSUIHelper.startsubdhlistActivity(context, imagepath, title, lists);
    }


}
