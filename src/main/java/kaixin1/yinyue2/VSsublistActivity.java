/*
 * Shows a sub-list screen from a serialized VMusicItem list, header image URL and title in the
 * launching Intent, with the player controller bar hidden. A row tap stores the row position and
 * item cateid in shared preferences, then starts the music screen via
 * VSUIHelper.startMusicActivity4 with the position and whole list. A main-thread Handler can
 * replace the rows with VSZwListViewAdapter entries parsed from JSON text and re-measure the list.
 * The favorite button writes a small JSON object to internal storage and toggles its selected
 * state; banner-ad callbacks show or hide bannerContainer.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.JsonWriter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.fragment.VSListViewAdapter;
import kaixin1.yinyue2.fragment.VSMlist;
import kaixin1.yinyue2.fragment.VSZwListViewAdapter;
import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.utils.VSCompositionJso;
import kaixin1.yinyue2.utils.VSreadjson;

import org.json.JSONObject;

public class VSsublistActivity extends Activity implements UnifiedBannerADListener {
    @BindView(R.id.subiv_album_img)
    NetworkImageView subivAlbumImg;
     @BindView(R.id.subListView1)
    ListView subListView1;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.tv_album_title)
    TextView tvAlbumTitle;
    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.btn_download_all)
    ImageView btnDownloadAll;
    @BindView(R.id.btn_play_all)
    TextView btnPlayAll;
    @BindView(R.id.tv_album_count)
    TextView tvAlbumCount;
    @BindView(R.id.btn_favorite_album)
    TextView btnFavoriteAlbum;
    @BindView(R.id.btn_group)
    LinearLayout btnGroup;

    @BindView(R.id.iv_album_background)
    ImageView ivAlbumBackground;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_play_icon)
    ImageView ivPlayIcon;
    @BindView(R.id.tv_play_title)
    TextView tvPlayTitle;
    @BindView(R.id.subtv_play_time)
    TextView subtvPlayTime4;
    @BindView(R.id.rl_controller)
    RelativeLayout rlController;
     @BindView(R.id.mscrollView1)
    ScrollView mscrollView1;
    @BindView(R.id.play_progress)
    SeekBar playProgress;
    private ImageLoader imageLoader4;
    private VSreadjson mreadjson4;
     String posId;

    /**
     * Opened on each favorite click; closing the JsonWriter built on it closes it too.
     */
    private FileOutputStream fileOutputStream;
    private String filePath;

    /**
     * Replaced in onCreate by the Intent's "data" extra; rows follow its order, so a row position
     * indexes this list.
     */
    ArrayList<VMusicItem> lists = new ArrayList<VMusicItem>();
    ArrayList<VMusicItem> vbarlists = new ArrayList<VMusicItem>();
    /**
     * Set from the tapped item just before it is saved to preferences.
     */
    private int curcateid=-1;
    private int vbarposition=-1;
    private List<String> myList = new ArrayList<String>();

    ViewGroup bannerContainer;
    UnifiedBannerView bv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout. sub_listactivity);
        ButterKnife.bind(this);
        imageLoader4 =VSApplicationController.getInstance().getImageLoader4();
        // Unchecked cast; the extra must be present, since getdata walks lists two lines later.
        lists=(ArrayList<VMusicItem>)getIntent().getSerializableExtra("data");
        subivAlbumImg.setImageUrl(getIntent().getStringExtra("imagepath"), imageLoader4);
        tvPlayCount.setText(getIntent().getStringExtra("parenttitle"));
        // The height pass on the next line must follow setAdapter because it measures this
        // adapter's rows.
        subListView1.setAdapter(new VSListViewAdapter(this,getdata(),0));
        setListViewHeightBasedOnChildren(subListView1);
        // Hidden on entry and again after initdata4 swaps the rows.
        rlController.setVisibility(View.GONE);
        subListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                //将curcateid存入首选项
                curcateid=lists.get(position).getCateid();
                // Two separate edits, each committed synchronously, store the position under
                // "mvbarposition" and the category under "mcurcateid"; both are written before the
                // redirect call starts the music screen.
                VSApplicationController.getPreferences().edit().putInt("mvbarposition",position).commit();
                VSApplicationController.getPreferences().edit().putInt("mcurcateid",curcateid).commit();//存放对应的首选项
                sendRedirect4(VSsublistActivity.this,position,lists);

            }
        });

    }
    /**
     * Message codes for handler; only MSG_IS_OK is acted on, and a MSG_IS_FAIL message falls
     * through the switch unhandled.
     */
    private static final int MSG_IS_FAIL = 0;
    private static final int MSG_IS_OK = 1;
    /**
     * Built in a field initializer, so it is bound to the looper of the thread constructing the
     * activity, the main thread, and handleMessage may touch views.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            Object  temps = msg.obj;
            switch (msg.what)
            {
                case MSG_IS_OK:
                    // msg.obj is taken as the JSON text through toString, so a MSG_IS_OK message
                    // needs a non-null obj.
                    initdata4(temps.toString());
                    break;
            }
        }
    };
    /**
     * Parses the JSON text with VSreadjson.getzwlist4 into VZuowen entries, replaces the adapter,
     * then re-measures, which must come after setAdapter since the new rows decide the height.
     */
    private void initdata4(String temps){
        ArrayList<VZuowen> mzuowen4=VSreadjson.getzwlist4(temps);
        subListView1.setAdapter(new VSZwListViewAdapter(this,mzuowen4,0));
        setListViewHeightBasedOnChildren(subListView1);
        rlController.setVisibility(View.GONE);
    }
    //固定ListView在ScrollView中的高度
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh and measured with spec 0 (UNSPECIFIED), giving its natural
            // height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    /**
     * getdata appends to this field; onCreate calls it once, so there is one map per item.
     */
    ArrayList dataList=new ArrayList();
    private ArrayList getdata(){
        for(int k=0;k<lists.size();k++){
            // One map per item with keys "images" and "titles", in the same order as lists.
            HashMap map=new HashMap();
            map.put("images", lists.get(k).getImage());
            map.put("titles", lists.get(k).getTitle());
            dataList.add(map);
        }
        return dataList;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Target of row clicks: starts the music screen with the tapped position and the full list.
     */
    protected void sendRedirect4(Context context, int position,ArrayList<VMusicItem> lists) {
        VSUIHelper.startMusicActivity4(context, position,lists);
    }
    /**
     * Same hand-off through VSUIHelper.substartMusicActivity4 instead.
     */
    protected void subsendRedirect(Context context, int position,ArrayList<VMusicItem> lists) {
        VSUIHelper.substartMusicActivity4(context, position,lists);
    }

    @OnClick({R.id.btn_favorite_album, R.id.iv_back, R.id.iv_pre, R.id.iv_play, R.id.iv_next,R.id.iv_play_icon,R.id.tv_play_title,R.id.subtv_play_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_favorite_album:
                // createnewfile makes sure the file exists; the FileOutputStream below then
                // truncates it, so each click leaves a single object with "id" and "name".
                String pathname ="erge_like.json";
                createnewfile(pathname);
                try {
                    filePath = getFilesDir() + "/erge_like.json";
                    fileOutputStream = new FileOutputStream(filePath);
                    //获取 JsonWriter 对象
                    JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, "UTF-8"));
                    jsonWriter.beginObject();
                    jsonWriter.name("id").value("1"); //与 jsonWriter.name("id"); jsonWriter.value("1"); 等效
                    jsonWriter.name("name").value("Android将军");
                    jsonWriter.endObject();
                    System.out.println("JSON数据写入完毕！");
                    // Closing the JsonWriter flushes it and closes the wrapped writer and stream.
                    jsonWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether the write succeeded or not, since failures above are only printed.
                if(btnFavoriteAlbum.isSelected()){
                    btnFavoriteAlbum.setSelected(false);
                }else {
                    btnFavoriteAlbum.setSelected(true);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Creates mfile in the app's internal files directory; createNewFile just returns false when
     * the file already exists, and I/O errors are only printed.
     */
    public void createnewfile(String mfile){
        File yygypath= new File(getFilesDir(), "");
        File file = new File(yygypath,mfile);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the JSON built by VSCompositionJso from four fixed strings; the path is the
     * files-directory path with mfile appended as plain text, so mfile must start with its own
     * separator. Success or the exception message is shown as a long Toast.
     */
    public void writejsontofile(String mfile){
        JSONObject jsonObject = new VSCompositionJso().makeJSONObject("1", "2", "3", "4");
        try {
            File file = new File(getFilesDir()+mfile);
            Writer output = new BufferedWriter(new FileWriter(file));
            output.write(jsonObject.toString());
            output.close();
            Toast.makeText(getApplicationContext(), "Composition saved", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Converts each VSMlist with VMusicItem.frommlist4, keeping order; empty input gives an empty
     * list.
     */
    public ArrayList getAllmusicDatas(List<VSMlist> mlist){
        ArrayList<VMusicItem> datas=new ArrayList<VMusicItem>();
        for(int i=0;i<mlist.size();i++){
            datas.add(VMusicItem.frommlist4(mlist.get(i)));
        }
        return datas;
    }
    /**
     * Returns true when a running service's class name equals className exactly; only the first
     * 100 services ActivityManager reports are checked, and an empty report gives false.
     */
    public static Boolean isServiceRunning(Context mContext,String className) {
        Boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(100);

        if (!(serviceList.size()>0)) {
            return false;
        }

        for (int i=0; i<serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
    @Override
    public void onNoAD(AdError adError) {
        // GONE rather than INVISIBLE, so the empty container takes no layout space.
        bannerContainer.setVisibility(View.GONE);

    }

    @Override
    public void onADReceive() {
        // Both a received ad and its exposure make the container visible.
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The remaining ad events need no handling here.
     */
    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }
}
