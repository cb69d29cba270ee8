/*
 * Builds a tab holding three grid views that share one adapter over six identical placeholder
 * entries. When the view is created, it reads an ad list and an insert count from the application
 * singleton. A click listener is attached only to the first grid. The listener's helpers pass a
 * cover path, a title and a track list to VSUIHelper to open sub-list screens.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.fragment.VSGridViewAdapter;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSTuijianFragment extends Fragment {
    private GridView gridView;
    private String mfile;
    private GridView gridView1,gridView2;
    private VSGridViewAdapter adapter;
    private VSreadjson mreadjson4;
    private ArrayList myADList4;
    private int itemShowNum4;
    private int InsertNum4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_tab2_fragment, container, false);
        gridView = (GridView) view.findViewById(R.id.gridview);
        gridView1 = (GridView) view.findViewById(R.id.gridview1);
        gridView2 = (GridView) view.findViewById(R.id.gridview2);
        // Each entry is a HashMap holding a drawable resource id under "images" and a title string
        // under "titles".
        ArrayList<HashMap> list2 = new ArrayList<HashMap>();
        myADList4 = VSApplicationController.getInstance().getMyList();
        InsertNum4 = VSApplicationController.getInstance().getInsertADNum();
        // The loop runs six times, so each grid shows six copies of the same image and title.
        for (int i = 0; i < 6; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("images", R.drawable.actionbar_background);
            map.put("titles", "捕鱼歌");
            list2.add(map);
        }
        // The same adapter object is set on all three grids, so they all show one shared data
        // list.
        adapter = new VSGridViewAdapter(getActivity(), list2);
        gridView.setAdapter(adapter);
        gridView1.setAdapter(adapter);
        gridView2.setAdapter(adapter);
        // Only the first grid gets a click listener; taps on gridView1 and gridView2 are not
        // handled here.
        gridView.setOnItemClickListener(new ItemClickListener4());
        return view;
    }

    class ItemClickListener4 implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        }

        /**
         * Forwards to VSUIHelper.startsublistActivity; sendRedirect_dh4 below passes the same
         * arguments to startsubdhlistActivity, which differs only in the screen it opens.
         */
        protected void sendRedirect4(Context context, final String imagepath, final String title, ArrayList<VMusicItem> lists) {
            VSUIHelper.startsublistActivity(context,imagepath,title,lists);
        }
        protected void sendRedirect_dh4(Context context, final String imagepath, final String title, ArrayList<VMusicItem> lists) {
            VSUIHelper.startsubdhlistActivity(context,imagepath,title,lists);

        }
    }
}
