/*
 * Shows one category's pictures in a zooming pager above a horizontal row of title items. onCreate
 * runs initViews, which reads the category chosen by the "position" intent extra from a bundled
 * JSON asset and gives each entry's images to the pager. It then runs intscrolldata, which fills
 * the title row. The banner ad listener callbacks show or hide bannerContainer.
 */
package kaixin1.yinyue2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin1.yinyue2.fragment.VSMlist;
import kaixin1.yinyue2.utils.VSreadjson;

public class VSSubFenLeiActivity extends AppCompatActivity implements
        UnifiedBannerADListener {
    UnifiedBannerView bv;
    String posId;
    private ViewPager mViewPager;
    private VSreadjson readJson;
    private final int middlePadding = 20;
    private List<VSMlist> mlist = new ArrayList<VSMlist>();
    private RelativeLayout ll_layout;
    ViewGroup bannerContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subflactivity);
        initViews();
        intscrolldata();
    }

    ArrayList dataList = new ArrayList();
    private VSCenterShowHorizontalScrollView mScrollView;

    private void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.sflviewPager);
        ll_layout = (RelativeLayout) findViewById(R.id.sfl_layout);
        // Falls back to category 0 when the launching intent carries no position extra.
        int position = getIntent().getIntExtra("position", 0);
        readJson = new VSreadjson();
        mlist = readJson.getwcatelist("qimeng_tupian.json", position);
        for (int k = 0; k < mlist.size(); k++) {
            // Each page becomes a map with a single "images" key; this list of maps is what
            // VSMyAdapter receives.
            HashMap map = new HashMap();
            map.put("images", mlist.get(k).getImages());
            dataList.add(map);
        }
        mViewPager.setAdapter(new VSMyAdapter(this, dataList));
        mViewPager.setPageMargin(5);
        // Keeps every page alive off-screen so the page transformer can draw neighbours, at the
        // cost of holding all pages at once.
        mViewPager.setOffscreenPageLimit(dataList.size());
        mViewPager.setPageTransformer(true, new VSZoomOutPageTransformer());
        // Starting on the second page leaves a neighbouring page on each side.
        mViewPager.setCurrentItem(1);
        // Touches anywhere in the surrounding layout are forwarded to the pager, so swipes on the
        // visible side margins still move it.
        ll_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mViewPager.dispatchTouchEvent(motionEvent);
            }
        });
    }

    private void intscrolldata() {

        mScrollView = (VSCenterShowHorizontalScrollView) this.findViewById(R.id.scrollView);
        // Clearing the row first means a second call does not duplicate the items.
        mScrollView.getLinear().removeAllViews();
        // Builds 15 fixed items that all carry the same label; only index 3 shows its underline
        // image.
        for (int i = 0; i < 15; i++) {
            View viewitem = View.inflate(this, R.layout.title_item, null);
            TextView mtextview = viewitem.findViewById(R.id.sfltext);
            ImageView mimageview = viewitem.findViewById(R.id.unlinetext);
            mScrollView.addItemView(viewitem, i);
            // The cast relies on addItemView having given the item LinearLayout params; the 10 px
            // side margins are edited on that object in place.
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) viewitem.getLayoutParams();
            p.leftMargin = 10;
            p.rightMargin = 10;
            mtextview.setText("小说");
            if (i == 3) {
                mimageview.setVisibility(View.VISIBLE);
            }
            viewitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is handled by the scroll view, which receives the tapped item.
                    mScrollView.onClicked(v);
                }
            });
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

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
