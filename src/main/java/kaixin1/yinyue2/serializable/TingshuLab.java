/*
 * Posts five form fields to the URL in the s_url_login string resource with OkHttp, and reports
 * the outcome through VolleyCallback. All the work happens in the private constructor, reached
 * through get. Nothing shown sets flag to true, so every get call builds a new instance and sends
 * a new request. The instance is stored in the static field and then returned. OkHttp runs enqueue
 * callbacks on its own worker thread, so onSuccess and onFail arrive off the main thread. A caller
 * must switch threads before it touches views.
 */
package kaixin1.yinyue2.serializable;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import kaixin1.yinyue2.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TingshuLab {

    private tingshulist mTingshu4;

    /**
     * Holds the most recently built instance.
     */
    private static TingshuLab sTingshuLab4;

    Context context;

    private static boolean flag = false;

    public static TingshuLab get(Context context, VolleyCallback callback, String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai, String initcount) {
        // flag stays false, so this condition is always true and the request is always sent again.
        if (sTingshuLab4 == null || flag == false) {
            sTingshuLab4 = new TingshuLab(context, callback, firstfenlei, secondfenlei, threefenlei, zhuangtai, initcount);
        }
        return sTingshuLab4;
    }

    private TingshuLab(Context context, final VolleyCallback callback, String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai, String initcount) {

        String loginUrl = context.getString(R.string.s_url_login);

        // Each request uses a new OkHttpClient, so no connection pool or cache is shared between
        // calls.
        OkHttpClient okHttpClient = new OkHttpClient();
        this.context = context;
//        4.1创建一个form表单对象
        RequestBody formBody = new FormBody.Builder()
                .add("firstfenlei", firstfenlei)
                .add("secondfenlei", secondfenlei)
                .add("threefenlei", threefenlei)
                .add("zhuangtai", zhuangtai)
                .add("initcount", initcount)
                .build();

//        4.2创建request请求
        Request request = new Request.Builder()
                .url(loginUrl)
                .post(formBody)
                .build();

//        4.9得到请求任务
        Call call = okHttpClient.newCall(request);
//        4.10执行  入队
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("Constraints", "onFailure: " + e.getMessage());
                callback.onFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A successful status reaches onSuccess with the raw body text. An error status
                // or a body that can't be read reaches onFail.
                String string;
                try {
                    // string() reads the whole body and closes it. The body is read before the
                    // status check, so error bodies are logged too.
                    string = response.body().string();
                } catch (IOException e) {
                    callback.onFail();
                    return;
                }
                Log.d("TingshuLab", "onResponse: " + string);
                if (response.isSuccessful()) {
                    callback.onSuccess(string);
                } else {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * The caller passes this in through get. Exactly one of the two methods runs per request.
     */
    public interface VolleyCallback {
        void onSuccess(String result);

        void onFail();
    }

}
