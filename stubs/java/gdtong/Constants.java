// Stand-in for the app's GDT ad glue (banner and video ad): shows no ad. The banner's listener
// hears onNoAD and the banner container is hidden; loadVideo() plays nothing.
package gdtong;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class Constants implements UnifiedBannerADListener {
    private static final String TAG = "gdtong";
    public static final String APPID = "YOUR_GDT_APP_ID";
    public static final String BANNER_POS_ID = "YOUR_GDT_BANNER_POS_ID";

    private final Activity activity;
    private ViewGroup container;
    private UnifiedBannerView bannerView;

    public Constants(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /** Puts a banner into the container and loads it; with no ad the container is hidden. */
    public void showBannerAD(ViewGroup container) {
        this.container = container;
        if (bannerView != null) {
            container.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(activity, APPID, BANNER_POS_ID, this);
        container.addView(bannerView);
        bannerView.loadAD();
    }

    /** A video ad: the stand-in has none, so nothing is shown. */
    public void loadVideo() {
        Log.i(TAG, "loadVideo: no video ad (stand-in SDK)");
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, "banner: " + adError);
        container.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
        container.setVisibility(View.GONE);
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
