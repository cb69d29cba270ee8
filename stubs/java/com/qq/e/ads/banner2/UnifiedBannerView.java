// Stand-in for the GDT (Tencent) ad SDK's banner view: shows no ad. loadAD() tells the listener
// onNoAD at once.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    /** The code the stand-in reports: no ad to fill. */
    public static final int NO_AD_CODE = 5004;

    private final String appId;
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onNoAD(new AdError(NO_AD_CODE, "no ad (stand-in SDK), appId=" + appId + ", posId=" + posId));
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
