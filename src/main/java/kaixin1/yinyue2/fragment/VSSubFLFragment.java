/*
 * A fragment that shows a list with no rows. onCreateView binds a VSListViewAdapter over a new
 * empty row list, with a transparent selector and a click listener whose handler has no body.
 * initdata4 parses JSON into mtingshulist4 and builds one empty map per parsed item in a local
 * list.
 */
package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSUIHelper;
import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSSubFLFragment extends Fragment {

    private ListView listView;
    private VSListViewAdapter adapter;
    private int itemShowNum4;
    private int InsertNum4;
    private ArrayList myADList4;
    private VSreadjson mreadjson4;
    List<tingshulist> mtingshulist4 = new ArrayList<tingshulist>();


    private String mfile;
    /**
     * Android recreates fragments through the no-argument constructor, so anything passed only to
     * a constructor is not restored after recreation.
     */
    public VSSubFLFragment()
    {
    }

    public VSSubFLFragment(String fenleitext)
    {
    }

    private void initdata4(String json) {
        mtingshulist4.clear();
        ArrayList<HashMap> data = new ArrayList<HashMap>();
        // The field is reassigned to the parsed result, so the clear above only empties the
        // previous list object.
        mtingshulist4 = VSreadjson.gettingshulist4(json);
        for (int i = 0; i < mtingshulist4.size(); i++) {
            HashMap map = new HashMap();
            data.add(map);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView4 = inflater
                .inflate(R.layout.subfragment, container, false);
        ArrayList<HashMap> data = new ArrayList<HashMap>();

        listView = (ListView) rootView4.findViewById(R.id.ListView1);
        // A transparent selector removes the pressed highlight from rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new VSListViewAdapter(getActivity(), data, 1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener());
        return rootView4;
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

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
