/*
 * Sends one form POST to the URL in string resource s_url_login and hands the raw response text to
 * a VolleyCallback. The private constructor does the whole request, and get is the only way in;
 * flag is false and nothing here sets it, so each get call builds a new instance, sends a new
 * request and replaces the static one. enqueue makes the call asynchronous, so get returns before
 * onSuccess or onFail fires, and those then run on an OkHttp worker thread rather than the main
 * thread.
 */
package kaixin1.yinyue2.mdoel;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.utils.VSKeys;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VZuowenLab {
    private static VZuowenLab sZuowenLab4;

    private VZuowen mZuowen;
    private static boolean flag=false;

    public interface VolleyCallback {
        void onSuccess(String result);

        void onFail();
    }
    public static VZuowenLab get(Context context, VolleyCallback callback, String biaoti, String nianji, String leixing, int count, Boolean iscontent) {
        if (sZuowenLab4 == null||!flag) {
            sZuowenLab4 = new VZuowenLab(context, callback, biaoti, nianji, leixing, count, iscontent);
        }
        return sZuowenLab4;
    }

    private VZuowenLab(Context context, VolleyCallback callback, String biaoti, String nianji, String leixing, int count, Boolean iscontent) {
        String url = context.getString(R.string.s_url_login);
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = null;
        // With iscontent true the form sends NIANJI, BIAOTI and ISCONTENT; otherwise it sends
        // NIANJI, the stored cur_search value as SEARCH, leixing as FENLEI, count as INITCOUNT and
        // ISCONTENT, and biaoti is not sent. A null iscontent throws here when unboxed.
        if (iscontent) {
            requestBody = new FormBody.Builder()
                    .add("NIANJI", nianji)
                    .add("BIAOTI", biaoti)
                    .add("ISCONTENT", String.valueOf(iscontent))
                    .build();
        } else {
            requestBody = new FormBody.Builder()
                    .add("NIANJI", nianji)
                    .add("SEARCH", VSKeys.getsharevalue("cur_search"))
                    .add("FENLEI", leixing)
                    .add("INITCOUNT", Integer.toString(count))
                    .add("ISCONTENT", String.valueOf(iscontent))
                    .build();
        }
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("Constraints", "onFailure: " + e.getMessage());
                callback.onFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result;
                // A failure while reading the body also reports onFail and returns, so onSuccess
                // only ever receives a fully read body.
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    callback.onFail();
                    return;
                }
                Log.d("VSsublistActivity", "onResponse: " + result);
                // A successful status reaches onSuccess with the raw body text, an error status onFail.
                if (response.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFail();
                }
            }
        });
    }



    /**
     * The response never fills mZuowen; it holds only what setZuowen stored, and is null until
     * then.
     */
    public VZuowen getZuowen() {
        return mZuowen;
    }

    public void setZuowen(VZuowen zuowen) {
        mZuowen = zuowen;
    }
}
