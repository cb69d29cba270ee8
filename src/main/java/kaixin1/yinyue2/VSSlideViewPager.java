/*
 * Builds an endlessly looping, auto-advancing image banner with a row of indicator dots. The host
 * must call setonslidelister and then initUI4 before the view is attached, because initUI4 pulls
 * the image entries from that listener and the timer started on attach reads imageViews. initUI4
 * creates one Volley NetworkImageView per entry, installs a 10000-page adapter that maps each page
 * to position modulo the image count, and adds one dot per image. A Handler then advances the
 * pager every 3000 ms. Both the timer and swipes call changePoints to light the dot for position
 * modulo count, and taps report that index back through the listener.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.fragment.VSFixedSpeedScroller;
import kaixin1.yinyue2.mdoel.VZuowen;
import kaixin1.yinyue2.serializable.tingshulist;

public class VSSlideViewPager extends LinearLayout {
    public ViewPager topVp;
    private List<NetworkImageView> imageViews;
    private LinearLayout linPoints;
    private Handler handler;
    private List<VZuowen> zuowenlist;
    private View view;
    private List<TextView> txtPoints;
    private Context context;
    private static final int[] images = {R.drawable.ziren1, R.drawable.jiaotong1, R.drawable.dongwu1, R.drawable.shucai1,};
    private ImageLoader imageLoader;
    /**
     * Supplies both the image entries and the tap callback; it stays null until setonslidelister
     * is called.
     */
    private setslidelister msetsliderlister;

    public VSSlideViewPager(Context context) {
        this(context, null);
    }

    public VSSlideViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VSSlideViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = View.inflate(context, R.layout.slidevipager, this);
        topVp = (ViewPager) view.findViewById(R.id.top_vp);
        linPoints = (LinearLayout) view.findViewById(R.id.lin_points);
        // The Volley loader comes from the application singleton and is shared by every
        // NetworkImageView built in initImageViews.
        if (imageLoader == null)
            imageLoader = VSApplicationController.getInstance().getImageLoader4();
    }

    public void initUI4() {
        // Order matters: initVp and initCircles both size themselves from imageViews, so the image
        // views must exist first.
        initImageViews();
        initVp();
        initCircles();
    }

    private void initCircles() {
        txtPoints = new ArrayList<>();
        // Sizes are raw pixels, not dp, so each 20 px dot with 7 px margins on every side takes 34
        // px of the row.
        int pointsize = 20;
        int margin = 7;
        for (int i = 0; i < imageViews.size(); i++) {
            TextView txt = new TextView(getContext());
            // The pager starts on page imageViews.size() * 1000, which is 0 modulo the count, so
            // the first dot is the one lit at start.
            if (i == 0) {
                txt.setBackgroundResource(R.drawable.bga_banner_point_enabled);
            } else {
                txt.setBackgroundResource(R.drawable.bga_banner_point_disabled);
            }
            LayoutParams p = new LayoutParams(pointsize, pointsize);
            p.setMargins(margin, margin, margin, margin);
            txt.setLayoutParams(p);
            txtPoints.add(txt);
            linPoints.addView(txt);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Handler is made on each attach. The first run happens at once, advancing one page
        // immediately, and each run re-posts itself until onDetachedFromWindow removes it.
        handler   = new Handler();
        handler.post(mTimerRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(mTimerRunnable);
    }

    TimerRunnable mTimerRunnable = new TimerRunnable();

    class TimerRunnable implements Runnable {
        @Override
        public void run() {
            // Moves forward one absolute page; with 4 images the start is page 4000, the next tick
            // goes to 4001 and lights dot 1.
            int currentitem = topVp.getCurrentItem();
            currentitem++;
            topVp.setCurrentItem(currentitem);
            changePoints(currentitem % imageViews.size());


            // Re-posting keeps the loop alive; removeCallbacks in onDetachedFromWindow is the only
            // thing that stops it.
            if (handler != null)
                handler.postDelayed(this, 3000);

        }
    }


    private void initImageViews() {
        imageViews = new ArrayList<>();
        // The listener is asked for the list on every pass, so it should return the same list each
        // time. An empty list leaves imageViews empty, and every later position % size then throws
        // ArithmeticException.
        for (int i = 0; i < msetsliderlister.getinitimageview().size(); i++) {
            NetworkImageView imageView = new NetworkImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(msetsliderlister.getinitimageview().get(i).getTupian(), imageLoader);
            imageView.setOnClickListener(listener);
            imageViews.add(imageView);
        }
    }

    public void changePoints(int i) {
        // Does nothing before initCircles has created the dots. Callers pass position modulo
        // count; any index outside the dot range turns every dot off.
        if (txtPoints != null) {

            for (int j = 0; j < txtPoints.size(); j++) {
                if (i == j) {
                    txtPoints.get(j).setBackgroundResource(R.drawable.bga_banner_point_enabled);
                } else {
                    txtPoints.get(j).setBackgroundResource(R.drawable.bga_banner_point_disabled);
                }
            }
        }
    }

    View.OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps the absolute page back to an image index, e.g. page 4006 with 4 images reports
            // index 2.
            int index = topVp.getCurrentItem() % imageViews.size();  //设置图片的点击事件，
            msetsliderlister.onclick(index);

        }
    };

    /**
     * 初始化Viewpager
     */
    private void initVp() {
        //创建adapter
        topVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A large fixed count fakes an endless loop; each page is mapped back to a real
                // image by position modulo imageViews.size().
                return 10000;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            // Views are never removed, so each image view stays a child of the pager once added.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                //不调用父类的方法 不销毁view
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                try {
                    // The same few views serve many positions. addView throws
                    // IllegalStateException when the view already has a parent; that is swallowed
                    // and the same view is still returned, so isViewFromObject keeps matching.
                    container.addView(imageViews.get(position % imageViews.size()));
                } catch (Exception e) {
                }
                return imageViews.get(position % imageViews.size());
            }
        });

        // Starting far from page 0 lets the user swipe backward; 4 images gives page 4000 of
        // 10000.
        topVp.setCurrentItem(imageViews.size() * 1000);

        topVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                changePoints(position % imageViews.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses reflection to swap ViewPager's private scroller for one with a fixed 1000 ms slide
        // duration. If the field cannot be found or set, a message is printed and the default
        // scroller stays.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            VSFixedSpeedScroller mScroller = new VSFixedSpeedScroller(getContext());
            int time = 1000;
            mScroller.setmDuration(time);
            mField.set(topVp, mScroller);
        } catch (Exception e) {
            System.out.println("aaaaaa错误啦");
        }

    }

    public void setonslidelister(setslidelister listner) {
        this.msetsliderlister = listner;
    }

    public interface setslidelister {
        void onclick(int index);

        List<tingshulist> getinitimageview();
    }
}
