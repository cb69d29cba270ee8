// Stand-in for the app's CSJ/Pangle ad glue (express banner and full-screen video): shows no ad.
// An express ad finds none and leaves its container empty and hidden.
package chuanshanjia;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class CsjConstants {
    private static final String TAG = "chuanshanjia";

    private final Activity activity;
    private final FrameLayout expressContainer;

    public CsjConstants(Activity activity, FrameLayout expressContainer) {
        this.activity = activity;
        this.expressContainer = expressContainer;
    }

    /** The SDK set-up: the stand-in has nothing to set up. */
    public void initTTSDKConfig() {
        Log.i(TAG, "initTTSDKConfig (stand-in SDK) for " + activity.getClass().getSimpleName());
    }

    /** An express (template) banner of widthDp x heightDp: no ad, so the container stays empty and is hidden. */
    public void loadExpressAd(String codeId, int widthDp, int heightDp) {
        Log.i(TAG, "loadExpressAd " + codeId + " " + widthDp + "x" + heightDp + ": no ad");
        expressContainer.removeAllViews();
        expressContainer.setVisibility(View.GONE);
    }

    /** A full-screen video ad: no ad, nothing is shown. */
    public void loadFullScreenAd(String codeId, int orientation) {
        Log.i(TAG, "loadFullScreenAd " + codeId + " orientation=" + orientation + ": no ad");
    }
}
