package kaixin1.yinyue2.fragment;

import android.content.Context;
import android.content.Intent;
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
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSAutolistactivity;
import kaixin1.yinyue2.VSUIHelper;
import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSreadjson;

/**
 * Shows the entries read from one JSON file as a list. Tapping an entry stores its name in shared
 * values and opens VSAutolistactivity.
 */
public class VSSubFragment extends Fragment {
    private VSListViewAdapter adapter;
    private ListView listView;
    private ArrayList myADList4;
    private int InsertNum4;
    private int itemShowNum4;
    private VSreadjson mreadjson4;
    private List<VSMlist> mlist = new ArrayList<>();
    private List<VSMlist> mlist1 = new ArrayList<>();
    private String mfile;


    public VSSubFragment() {
    }

    /**
     * The list is read once, with second argument 1, when the fragment is built. onCreateView only
     * turns mlist into rows, after reading it from the arguments' file if the system built the
     * fragment again.
     */
    public VSSubFragment(String filename) {
        mfile = filename;
        mreadjson4 = new VSreadjson();
        mlist = mreadjson4.getMlist(filename,1);
        // Kept in the arguments, so a fragment the system builds again reads the same file.
        Bundle args = new Bundle();
        args.putString("mfile", filename);
        setArguments(args);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.subfragment, container, false);
        if (mfile == null) {
            mfile = getArguments().getString("mfile");
            mreadjson4 = new VSreadjson();
            mlist = mreadjson4.getMlist(mfile,1);
        }
        ArrayList<HashMap> listitem = new ArrayList<HashMap>();
        myADList4 = VSApplicationController.getInstance().getMyList();
        InsertNum4 = VSApplicationController.getInstance().getInsertADNum();


        // Each entry gets one map with keys "images" and "titles". Row i of the adapter matches
        // mlist index i, and the click listener relies on that.
        for (int i = 0; i < mlist.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("images", mlist.get(i).getImages());
            map.put("titles", mlist.get(i).getName());
            listitem.add(map);
        }
        listView = (ListView) view.findViewById(R.id.ListView1);
        // A fully transparent selector, so pressing a row shows no highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new VSListViewAdapter(getActivity(), listitem,1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener4());

        return view ;
    }


    protected void sendRedirect4(Context activity, String images, String titles,
                                 ArrayList<VMusicItem> listitem) {
        VSUIHelper.startsublistActivity(activity, images, titles, listitem );
    }

    protected void sendRedirect_dh4(Context activity, String images, String titles,
                                    ArrayList<VMusicItem> listitem) {
        VSUIHelper.startsubdhlistActivity(activity, images, titles, listitem );
    }


    /**
     * Rereads the file with second argument 0 on every call and keeps only the entries whose
     * getWcategory equals fenlei. If nothing matches, the result is an empty list.
     */
    protected ArrayList getAllDatas(int fenlei) {

        ArrayList<VMusicItem> listitem1 = new ArrayList<VMusicItem>();
        mlist1 = mreadjson4.getMlist(mfile,0);
        for (int i = 0; i < mlist1.size(); i++) {

            if (mlist1.get(i).getWcategory() == fenlei) {
                VMusicItem map = VMusicItem.frommlist4(mlist1.get(i));
                listitem1.add(map);
            }
        }

        return listitem1;
    }


    class ItemClickListener4 implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position,
                                long id) {
            // position indexes mlist directly, so mlist must keep the same order as the rows
            // built in onCreateView.
            VSKeys.putStrsharevalue("cur_nianji",mlist.get(position).getName());
            VSKeys.putStrsharevalue("cur_search","0");
            startActivity(new Intent(getActivity(),
                    VSAutolistactivity.class));
        }
    }


}
