/*
 * Shows a sub-list screen: onCreate reads a serialized list of VMusicItem, a header image URL and
 * a parent title from the launching Intent, fills the header and a ListView, and hands a tapped
 * row's position with the whole list to VSUIHelper.substartVideoActivity4. Rows come from getdata,
 * which turns each item into an image and title map for VSListViewAdapter.
 * setListViewHeightBasedOnChildren then gives the list its full content height, so the surrounding
 * ScrollView does the scrolling. ButterKnife routes back and favorite clicks to onViewClicked, and
 * banner-ad callbacks show or hide bannerContainer.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.fragment.VSListViewAdapter;
import kaixin1.yinyue2.fragment.VSMlist;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSsubdhlistActivity extends Activity implements UnifiedBannerADListener {
    @BindView(R.id.subiv_album_img)
    NetworkImageView subivAlbumImg;
     @BindView(R.id.subdhListView1)
    ListView subdhListView1;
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
     @BindView(R.id.mscrollView2)
    ScrollView mscrollView2;
    private ImageLoader imageLoader4;
    private VSreadjson mreadjson4;
     String posId;

    /**
     * Replaced in onCreate by the Intent's "data" extra; getdata and the row click handler both
     * read it.
     */
    ArrayList<VMusicItem> lists = new ArrayList<VMusicItem>();
    ArrayList<VMusicItem> vbarlists = new ArrayList<VMusicItem>();
    private int curcateid=-1;
    private int vbarposition=-1;
    private List<String> myList = new ArrayList<String>();
    @BindView(R.id.iv_album_background)
    ImageView ivAlbumBackground;

    ViewGroup bannerContainer;
    UnifiedBannerView bv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout. sub_dhlistactivity);
        ButterKnife.bind(this);
        if (imageLoader4 == null)
            imageLoader4 =VSApplicationController.getInstance().getImageLoader4();
        Intent it4=this.getIntent();
        // Unchecked cast; the extra must be present, since getdata walks lists right after and a
        // missing extra leaves it null.
        lists=(ArrayList<VMusicItem>)it4.getSerializableExtra("data");
        String imagepath=it4.getStringExtra("imagepath");
        String parenttitle=it4.getStringExtra("parenttitle");
        subivAlbumImg.setImageUrl(imagepath, imageLoader4);
        tvPlayCount.setText(parenttitle);

        subdhListView1.setAdapter(new VSListViewAdapter(this,getdata(),0));
        // Must follow setAdapter because it measures this adapter's rows.
        setListViewHeightBasedOnChildren(subdhListView1);
        subdhListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Rows are built in the order of lists, so the tapped position is also an index
                // into the list passed along.
                subsendRedirect_dh(VSsubdhlistActivity.this,position,lists);

            }
        });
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
            // Each row is built fresh and measured with spec 0 (UNSPECIFIED) for width and height,
            // giving its natural size.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    /**
     * getdata appends to this field, and onCreate calls it once, giving one map per item.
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

    protected void subsendRedirect_dh(Context context, int position,ArrayList<VMusicItem> lists) {
        VSUIHelper.substartVideoActivity4(context, position,lists);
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
    @OnClick({R.id.btn_favorite_album, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_favorite_album:

                // Only flips the selected state; nothing is stored.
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
