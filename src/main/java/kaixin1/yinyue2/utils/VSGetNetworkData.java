/*
 * Fetches a list of items over the network and hands the parsed result to a registered callback on
 * the handler's thread. getResult4 and getmoreResult each start a new thread that calls
 * TingshuLab.get with the same five arguments. The success or failure callback posts a message
 * whose what code marks a first load, a load-more or a failure. networkhandler then parses the
 * JSON text with initdata4 and routes it to entryactivity, loadmoredata or showlayout. setCallBack
 * must be called before a request finishes, since the handler invokes the stored callback
 * directly.
 */
package kaixin1.yinyue2.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.serializable.TingshuLab;
import kaixin1.yinyue2.serializable.tingshulist;

public class VSGetNetworkData {
    private Context mcontext4;
    /**
     * Reused for every parse: initdata4 clears and refills this same list and returns it, so a
     * list handed to the callback earlier is emptied and replaced by the next result.
     */
    private List<tingshulist> list = new ArrayList<tingshulist>();
    private static final int MSG_IS_FAIL = 0; //请求错误
    private static final int MSG_IS_OK = 1; //更新数据
    private static final int MSG_IS_MORE = 2; //加载更多
    private VSGetNetworkData.EntryActivityCallback mEntryActivityCallback4;



    public VSGetNetworkData(Context context) {

        mcontext4 = context;
    }



    /**
     * Identical to getmoreResult except that success is posted as MSG_IS_OK, so the items reach
     * entryactivity instead of loadmoredata.
     */
    public void getResult4(String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai,
                           String initcount) {

        new Thread(){
            @Override
            public void run() {
                TingshuLab.get(mcontext4, new TingshuLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("VSGetNetworkData", "onResponse: " + result);
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_OK;
                        msg.obj = result;
                        // The raw response travels as msg.obj; the handler calls toString() on it
                        // before parsing.
                        networkhandler.sendMessage(msg);
                    }

                    @Override
                    public void onFail() {
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_FAIL;
                        networkhandler.sendMessage(msg);
                    }

                }, firstfenlei, secondfenlei, threefenlei, zhuangtai, initcount);


            }
        }.start();





    }

    public void getmoreResult(String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai,
                              String initcount) {

        new Thread(){
            @Override
            public void run() {
                TingshuLab.get(mcontext4, new TingshuLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("VSGetNetworkData", "onResponse: " + result);
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_MORE;
                        msg.obj = result;
                        networkhandler.sendMessage(msg);
                    }

                    @Override
                    public void onFail() {
                        Message msg = Message.obtain();
                        msg.what = MSG_IS_FAIL;
                        networkhandler.sendMessage(msg);
                    }

                }, firstfenlei, secondfenlei, threefenlei, zhuangtai, initcount);
            }
        }.start();



    }

    /**
     * Copies the parsed items into the shared list field, dropping any previous result, and
     * returns that field rather than a new list.
     */
    public List<tingshulist> initdata4(String jsondata4) {
        List<tingshulist> mtingshulist4 = new ArrayList<tingshulist>();

        mtingshulist4.clear();
        list.clear();

        mtingshulist4 = VSreadjson.gettingshulist4(jsondata4);

        for (int k = 0; k < mtingshulist4.size(); k++) {
            list.add(mtingshulist4.get(k));
        }
        return list;


    }

    //设置回调接口
    public void setCallBack(VSGetNetworkData.EntryActivityCallback callBack) {
        this.mEntryActivityCallback4 = callBack;
    }


    //请求结果回调接口
    public interface EntryActivityCallback {

        void showlayout();//请求失败

        void entryactivity(List<tingshulist> entrylist);//首次加载数据

        void loadmoredata(List<tingshulist> entrylist);//加载更多数据


    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that created this object; the worker threads only post to it.
     */
    public Handler networkhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object msgObject = msg.obj;
            switch (msg.what) {
                // A failure message carries no obj, so only showlayout runs and no parsing
                // happens.
                case MSG_IS_FAIL:
                    mEntryActivityCallback4.showlayout();
                    break;
                case MSG_IS_OK:
                    mEntryActivityCallback4.entryactivity(initdata4(msgObject.toString()));
                    break;

                case MSG_IS_MORE:

                    mEntryActivityCallback4.loadmoredata(initdata4(msgObject.toString()));


                    break;

                default:
                    break;
            }
        }
    };

}
