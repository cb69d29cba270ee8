/*
 * Builds the category tab: one network request for the category list, then, when the result
 * callback fires, one titled section per top-level name in fenlei, each with a grid of its
 * second-level entries. The inflated root is kept in localView and reused when the view is
 * recreated, so the request and the sections are built only once per fragment instance. The full
 * result is held in networkdata and filtered again at tap time to pass second-level names to
 * VSSecFlActivity. The loading indicator belongs to the host activity captured in onAttach; it is
 * shown when the request starts and hidden when a result or showlayout callback arrives.
 */
package kaixin1.yinyue2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.VSApplicationController;
import kaixin1.yinyue2.VSFirstImplementionsActivity;
import kaixin1.yinyue2.VSMyGridView;
import kaixin1.yinyue2.VSSecFlActivity;
import kaixin1.yinyue2.serializable.tingshulist;
import kaixin1.yinyue2.utils.VSGetNetworkData;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSNetworkUtils;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSFenleiTabFragment extends Fragment {
    /**
     * Top-level category names; the callback builds one section for each entry, matched against
     * each item's first-level category.
     */
    private String[] fenlei = {"荔枝"};
    /**
     * Category name the featured grid uses to filter networkdata when one of its cells is tapped.
     */
    private String[] jingxuan = {"精选"};
    /**
     * Category name the two-state grid uses to filter networkdata when one of its cells is tapped.
     */
    private String[] tiaopin = {"调频"};
    /**
     * Host activity, set in onAttach, which the framework runs before onCreateView; here it is
     * used only to show and hide its loading indicator.
     */
    public VSFirstImplementionsActivity mActivity4;
    private View localView;
    private ProgressBar loading4;
    List<String> quchonglist = new ArrayList<>();
    /**
     * Latest full result from the callback; it is cleared and refilled on each delivery and read
     * again by the grid click handlers.
     */
    List<tingshulist> networkdata = new ArrayList<tingshulist>();
    private int index = 0;
    private VSGetNetworkData mtingshudata4;
    private VSreadjson mreadjson4;

    private ScrollView mscrollview;
    /**
     * State of the grid built by initgridview4: 0 shows the shortened list, 1 shows every entry.
     */
    public int tiaopinmore4 = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and start loading only on first creation; later calls reuse the same view tree
        // together with the sections already built into it.
        if (localView == null) {
            localView = inflater.inflate(R.layout.fenlei_tab_fragment, container, false);

            List<String> m = new ArrayList<String>();
            loading4 = (ProgressBar) localView.findViewById(R.id.loading);

            layout = (LinearLayout) localView.findViewById(R.id.box);

            // The shared Volley image loader comes from the application controller and is used for
            // the section header icons.
            if (imageLoader4 == null) {
                imageLoader4 = VSApplicationController.getInstance().getImageLoader4();
            }

            /**
             * 从网络获取数据
             */
            mtingshudata4 = new VSGetNetworkData(getActivity());
            // The callback is registered afterwards, in setNetworkDataCallback(). Results are
            // handled only through that callback, which fills networkdata and builds the sections.
            mtingshudata4.getResult4("分类", "", "", "1", "0");

            /**
             * 显示等待条
             */
            mActivity4.showloading(true);

            /**
             * 从网络获取数据回调
             */
            setNetworkDataCallback();
        }
        // A reused localView can still be attached to the previous container, and a view that
        // already has a parent cannot be added again, so it is detached first; the indicator is
        // hidden because the content already exists.
        ViewGroup parent = (ViewGroup) localView.getParent();
        if (parent != null) {
            /**
             *隐藏等待条
             */
            mActivity4.showloading(false);
            parent.removeView(localView);
        }
        return localView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity4 = (VSFirstImplementionsActivity) getActivity();
    }

    /**
     * 所有分类list
     */
    private void setNetworkDataCallback() {
        // Replaces any earlier callback on mtingshudata4: entryactivity delivers the list,
        // loadmoredata does nothing, and showlayout only hides the indicator.
        mtingshudata4.setCallBack(new VSGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<tingshulist> tingshudata) {
                // A result that arrives after the host has gone builds nothing.
                if (getActivity() == null) {
                    return;
                }
                // Clearing before adding keeps networkdata equal to the latest result instead of
                // accumulating duplicates across deliveries.
                networkdata.clear();
                networkdata.addAll(tingshudata);

                // fenlei holds one name, so this builds exactly one section, appended under layout
                // in array order.
                for (int i = 0; i < fenlei.length; i++) {
                    initzuhefenleigridview4(fenleidata(networkdata, fenlei[i]), fenlei[i],"");
                }

                /**
                 *隐藏等待条
                 */
                mActivity4.showloading(false);

            }
            @Override
            public void loadmoredata(List<tingshulist> tingshudata) {

            }

            @Override
            public void showlayout() {
                // Unlike entryactivity, this path does not check getActivity(); it guards only the
                // activity reference before hiding the indicator.
                if (mActivity4 != null) {
                    /**
                     *隐藏等待条
                     */
                    mActivity4.showloading(false);
                }
            }
        });
    }

    private LinearLayout layout;

    /**
     * Returns, in their original order, the items whose first-level category equals the given
     * name; an empty input or no match gives an empty list.
     */
    private List<tingshulist> fenleidata(List<tingshulist> data, String fenlei) {

        List<tingshulist> fenleidatas = new ArrayList<tingshulist>();
        fenleidatas.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFirstfenlei4().equals(fenlei)) {
                fenleidatas.add(data.get(i));
            }
        }
        return fenleidatas;
    }

    /**
     * These three fields are overwritten by each initzuhefenleigridview4 call, so they refer only
     * to the most recently built section.
     */
    private LinearLayout mzuhelayout;
    private LinearLayout imgtitlelayout;
    private LinearLayout gridsublayout;
    private ImageLoader imageLoader4;

    /**
     * Builds one section: a header row with the category name and an icon loaded from imageurl,
     * then a grid of the given items. The header and grid come from their own inflated layouts and
     * are placed into the section's slots before the section is appended to layout.
     */
    private void initzuhefenleigridview4(List<tingshulist> data, final String fenlei,String imageurl) {

        View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.zuhelinegridview, null);
        mzuhelayout = (LinearLayout) viewV.findViewById(R.id.mzuhefenleigridview);
        imgtitlelayout = (LinearLayout) viewV.findViewById(R.id.mlinegridview);
        gridsublayout = (LinearLayout) viewV.findViewById(R.id.mgridview);

        //图标+文字
        View viewV2 = LayoutInflater.from(getActivity()).inflate(R.layout.lineimagetitlegridview, null);
        LinearLayout mLinearLayout4 = (LinearLayout) viewV2.findViewById(R.id.mlineimgtitlegridview);
        TextView mtextView = (TextView) viewV2.findViewById(R.id.mtextView);
        mtextView.setText(fenlei);
        NetworkImageView mimageview = (NetworkImageView)viewV2.findViewById(R.id.mimageview);

        mimageview.setImageUrl(imageurl, imageLoader4);

        //六宫格
        View viewV3 = LayoutInflater.from(getActivity()).inflate(R.layout.fenleigridview_2x3, null);
        LinearLayout mLinearLayout44 = (LinearLayout) viewV3.findViewById(R.id.mfenleigridview);

        VSMyGridView mgridview = (VSMyGridView) viewV3.findViewById(R.id.fenleishare_grroup);
        // The grid's height is derived from its adapter's cells, so sizing has to follow
        // setAdapter.
        mgridview.setAdapter(new VSFenleiGridViewAdapter(getActivity(), initgdviewdata4(data)));
        setGridViewMatchParent4(mgridview);
        mgridview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()

                                         {
                                             @Override
                                             public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                                                 // Without a connection a toast is shown and no
                                                 // screen opens.
                                                 if (!VSNetworkUtils.isNetworkAvailable(getActivity())) {
                                                     Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                                                     return;
                                                 }
                                                 Intent intent = new Intent(getActivity(), VSSecFlActivity.class);
                                                 intent.putExtra("position", position);
                                                 // The names are recomputed from networkdata at tap
                                                 // time, in the same order the grid was built from;
                                                 // tapping the third cell sends position 2 alongside
                                                 // the array whose index 2 holds that cell's
                                                 // second-level name.
                                                 List<tingshulist> fenleidatas = new ArrayList<tingshulist>();
                                                 fenleidatas.addAll(fenleidata(networkdata, fenlei));
                                                 String[] tuijianfenlei = new String[fenleidatas.size()];
                                                 for (int i = 0; i < fenleidatas.size(); i++) {
                                                     tuijianfenlei[i] = fenleidatas.get(i).getSecondfenlei4();
                                                 }
                                                 intent.putExtra("data", tuijianfenlei);
                                                 startActivity(intent);
                                             }
                                         }
        );
        imgtitlelayout.addView(mLinearLayout4);
        gridsublayout.addView(mLinearLayout44);
        layout.addView(mzuhelayout);
    }

    /**
     * Builds the two-state grid for the tiaopin category and appends it to layout followed by a
     * divider; tiaopinmore4 decides whether the adapter gets the shortened or the full list.
     */
    private void initgridview4(List<tingshulist> data) {

        View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.fenleigridview_2x4, null);
        LinearLayout mLinearLayout4 = (LinearLayout) viewV.findViewById(R.id.mfenleigridview);
        final VSMyGridView mgridview = (VSMyGridView) (viewV.findViewById(R.id.fenleishare_grroup));
        if (tiaopinmore4 == 1) {
            VSFenleiButtonGridViewAdapter madapter = new VSFenleiButtonGridViewAdapter(getActivity(), initgdmoreviewdata4(data), tiaopinmore4);
            mgridview.setAdapter(madapter);
        } else {
            VSFenleiButtonGridViewAdapter madapter = new VSFenleiButtonGridViewAdapter(getActivity(), initdiantaigdviewdata4(data), tiaopinmore4);
            mgridview.setAdapter(madapter);
        }
        setGridViewMatchParent4(mgridview);
        mgridview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()

                                         {
                                             @Override
                                             public void onItemClick(android.widget.AdapterView<?> parent, View view, final int position, long id) {
                                                 List<HashMap> data_more = new ArrayList<HashMap>();
                                                 if (!VSNetworkUtils.isNetworkAvailable(getActivity())) {
                                                     Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                                                     return;
                                                 }
                                                 // A tap on the cell at the last child position
                                                 // toggles the grid instead of opening a screen; with
                                                 // 10 entries the collapsed grid has 7 cells and the
                                                 // expanded grid 10.
                                                 if (position == parent.getChildCount() - 1) {
                                                     if (tiaopinmore4 == 0) {
                                                         tiaopinmore4 = 1;
                                                         final VSFenleiButtonGridViewAdapter madapter = new VSFenleiButtonGridViewAdapter(getActivity(), initgdmoreviewdata4(data), tiaopinmore4);
                                                         // Only the expanded state is written to shared
                                                         // storage; collapsing does not write the key.
                                                         VSKeys.putStrsharevalue("cur_tiaopinmore", "1");
                                                         mgridview.setAdapter(madapter);
                                                         madapter.notifyDataSetChanged();
                                                     } else {
                                                         tiaopinmore4 = 0;
                                                         final VSFenleiButtonGridViewAdapter madapter = new VSFenleiButtonGridViewAdapter(getActivity(), initdiantaigdviewdata4(data), tiaopinmore4);
                                                         mgridview.setAdapter(madapter);
                                                         madapter.notifyDataSetChanged();
                                                     }
                                                 } else {
                                                     // Any other cell opens VSSecFlActivity with the
                                                     // tapped position and the second-level names of the
                                                     // tiaopin category.
                                                     Intent intent = new Intent(getActivity(), VSSecFlActivity.class);
                                                     intent.putExtra("position", position);
                                                     List<tingshulist> fenleidatas = new ArrayList<tingshulist>();
                                                     fenleidatas.addAll(fenleidata(networkdata, tiaopin[0]));
                                                     String[] tuijianfenlei = new String[fenleidatas.size()];
                                                     for (int i = 0; i < fenleidatas.size(); i++) {
                                                         tuijianfenlei[i] = fenleidatas.get(i).getSecondfenlei4();
                                                     }
                                                     intent.putExtra("data", tuijianfenlei);
                                                     startActivity(intent);
                                                 }
                                             }
                                         }
        );
        layout.addView(mLinearLayout4);
        addlineview4();
    }

    /**
     * Builds the featured grid for the jingxuan category and appends it to layout; each tap opens
     * VSSecFlActivity with the jingxuan second-level names.
     */
    private void initjxfenleigridview4(List<tingshulist> data) {

        View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.jxfenleigridview_3x4, null);
        LinearLayout mLinearLayout4 = (LinearLayout) viewV.findViewById(R.id.mfenleigridview);
        final VSMyGridView mgridview = (VSMyGridView) viewV.findViewById(R.id.jxfenleishare_grroup);
        final VSJxGridViewAdapter madapter = new VSJxGridViewAdapter(getActivity(), jxinitgdviewdata4(data));
        mgridview.setAdapter(madapter);
        setGridViewMatchParent4(mgridview);
        mgridview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()

                                         {
                                             @Override
                                             public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                                                 List<HashMap> data_more = new ArrayList<HashMap>();
                                                 if (!VSNetworkUtils.isNetworkAvailable(getActivity())) {
                                                     Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                                                     return;
                                                 }
                                                 Intent intent = new Intent(getActivity(), VSSecFlActivity.class);
                                                 intent.putExtra("position", position);
                                                 List<tingshulist> fenleidatas = new ArrayList<tingshulist>();
                                                 fenleidatas.addAll(fenleidata(networkdata, jingxuan[0]));
                                                 String[] tuijianfenlei = new String[fenleidatas.size()];
                                                 for (int i = 0; i < fenleidatas.size(); i++) {
                                                     tuijianfenlei[i] = fenleidatas.get(i).getSecondfenlei4();
                                                 }
                                                 intent.putExtra("data", tuijianfenlei);
                                                 startActivity(intent);
                                             }
                                         }
        );
        layout.addView(mLinearLayout4);

    }

    /**
     * Maps each item, in order, to a cell holding its second-level name under "fenlei" and its
     * image under "images".
     */
    public ArrayList<HashMap> initgdviewdata4(List<tingshulist> data) {
        ArrayList<HashMap> localArrayList4 = new ArrayList();
        for (int j = 0; j < data.size(); j++) {
            HashMap localHashMap1 = new HashMap();
            localHashMap1.put("fenlei", data.get(j).getSecondfenlei4());
            localHashMap1.put("images", data.get(j).getTupian());
            localArrayList4.add(localHashMap1);
        }
        return localArrayList4;
    }

    /**
     * Drops the last three items: with 10 items j runs from 0 to 6 and gives 7 cells, and with
     * three or fewer items the bound is zero or negative, so the list is empty. Cells hold only
     * the "fenlei" name.
     */
    public ArrayList<HashMap> initdiantaigdviewdata4(List<tingshulist> data) {
        ArrayList<HashMap> localArrayList4 = new ArrayList();
        for (int j = 0; j < data.size() - 3; j++) {
            HashMap localHashMap1 = new HashMap();
            localHashMap1.put("fenlei", data.get(j).getSecondfenlei4());
            localArrayList4.add(localHashMap1);
        }
        return localArrayList4;
    }

    /**
     * Same mapping as the shortened list but over every item, used for the expanded state.
     */
    public ArrayList<HashMap> initgdmoreviewdata4(List<tingshulist> data) {
        ArrayList<HashMap> localArrayList4 = new ArrayList();
        for (int j = 0; j < data.size(); j++) {
            HashMap localHashMap1 = new HashMap();
            localHashMap1.put("fenlei", data.get(j).getSecondfenlei4());
            localArrayList4.add(localHashMap1);
        }
        return localArrayList4;
    }

    /**
     * Like initgdviewdata4, but the image is stored under the key "image" for the featured grid's
     * adapter.
     */
    public ArrayList<HashMap> jxinitgdviewdata4(List<tingshulist> data) {
        ArrayList<HashMap> localArrayList4 = new ArrayList();
        for (int j = 0; j < data.size(); j++) {
            HashMap localHashMap1 = new HashMap();
            localHashMap1.put("fenlei", data.get(j).getSecondfenlei4());
            localHashMap1.put("image", data.get(j).getTupian());
            localArrayList4.add(localHashMap1);
        }
        return localArrayList4;
    }

    /**
     * Appends a separator, taken from the lineview layout, after a section.
     */
    private void addlineview4() {
        View viewV = LayoutInflater.from(getActivity()).inflate(R.layout.lineview, null);
        LinearLayout mlineview = (LinearLayout) viewV.findViewById(R.id.mlineview);
        layout.addView(mlineview);
    }

    /**
     * Sets the grid's height to the sum of one measured cell per row, so that a grid inside a
     * scrolling parent shows every row. Rows are counted with a fixed five columns: with 12 cells,
     * items 0, 5 and 10 are measured, giving three rows.
     */
    public static void setGridViewMatchParent4(GridView gridView) {
        android.widget.ListAdapter localListAdapter = gridView.getAdapter();
        if (localListAdapter == null)
            return;
        int col = 5;
        int totalHeight = 0;
        for (int i = 0; i < localListAdapter.getCount(); i += col) {
            View listItem = localListAdapter.getView(i, null, gridView);
            // measure(0, 0) passes unspecified specs, so each cell reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        // Margins are reset to zero; this requires the grid's layout params to be margin-aware.
        mlp.setMargins(0, 0, 0, 0);

        gridView.setLayoutParams(params);
    }
}
