/*
 * On a connectivity broadcast, checks VSNetworkUtils.isNetworkAvailable and shows a short toast
 * only when the network is down.
 */
package kaixin1.yinyue2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import kaixin1.yinyue2.utils.VSNetworkUtils;

/**
 * 网络变化监听：断网时提示。
 */
public class VSNetworkChange extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && !VSNetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
        }
    }
}
