/*
 * Runs the launch screen, which picks the next splash screen from a comma-separated list of
 * settings fetched from the network. When the network is available, a worker thread fetches the
 * text and splits it into list. It then posts 0 or -1 to Lhandlerone, whose handler runs on the
 * main thread. That handler stores selected fields through Keys and starts HCsjSplashActivity,
 * ShenHeRSplashActivity or VSRSplashActivity. With no network, or on any failure, it stores "0"
 * and opens VSRSplashActivity. Lhandlerone must be assigned before the thread starts, because the
 * thread posts its result there.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.ArrayList;

import kaixin1.yinyue2.utils.Keys;
import kaixin1.yinyue2.utils.VSNetworkUtils;

public class HFirsthActivity extends Activity {
    // 开屏广告加载超时时间(ms)
    private static final int AD_TIME_OUT = 3000;
    //被跳过
    private boolean mForceGoMain;
    // 日志
    private static final String TAG = "SplashActivity";
    private boolean change = true;
    //csj
    private String mCodeId = "YOUR_CSJ_CODE_ID";
    //get data from server
    private String Lgetstr;
    // 获取字符串后执行的线程；
    Handler Lhandlerone;
    // 按输入参数组分割字串；
    private String[] parameter;

    private String status;

    private boolean mIsExpress = false;

    //开屏容器
    private FrameLayout mSplashContainer;

    private TTAdNative mTTAdNative;//声明TTAdNative变量
    private int dialog_on = 1;
    /**
     * Filled by the worker thread and read by the handler afterwards; the handler reads indexes 0,
     * 2, 3, 7, 8 and 9.
     */
    ArrayList<String> list = new ArrayList<String>();
    String httpurl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // With no network, a fresh handler gets -1 and takes the fallback path; the return skips
        // the fetch, so Lhandlerone stays unset.
        if(!(VSNetworkUtils.isNetworkAvailable(this))){
            Toast.makeText(getApplicationContext(),"网络不给力，检查下网络吧",Toast.LENGTH_SHORT).show();
            LgetHandler().sendEmptyMessage(-1);
            return;
        }
        // 获取字符串后执行的线程；
        Lhandlerone = LgetHandler();
        // 接网络Handle 发消息 解析消息
        LThreadStart();
    }
    private  void LThreadStart() {
        new Thread() {
            public void run() {
                Message msg = new Message();
                // Any exception from fetching, splitting or reading index 7 lands in the catch and
                // reports -1; fewer than eight fields makes get(7) throw.
                try {
                    // 尝试连接到网址获取HTML文件；将文件中需要的关键字符串提取出来
                    Lgetstr = VSDMethod.getBlogNetData(VSApplicationController.CSDNURL4, VSApplicationController.REGEX4);
                    // 按“，”拆分指定字符串
                    LStringSplit(Lgetstr,parameter,",");
                    // 修改路由
                    if (list.get(7) != null) {
                        httpurl = list.get(7);
                    }
                    if(httpurl==null){
                        msg.what = -1;
                    }else{
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                // Posting through the handler hands the result to the main thread, where starting
                // activities is allowed.
                Lhandlerone.sendMessage(msg);//要拆分出来的给其他线程
            }
        }.start();
    }
    //截取返回String的需要部分
    public void LStringSplit(String sourceStr, String[] sourceStrArray, String regex) {
        /* 分割符("|"要加上转义符) */
        String[] ss = sourceStr.split(regex);
        // Each piece is appended in order; String.split drops trailing empty pieces, so "a,b,,"
        // adds just "a" and "b".
        for (int i = 0; i < ss.length; i++) {
            list.add(ss[i]);
            System.out.println(ss[i]);
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must be called on the
     * main thread.
     */
    private Handler LgetHandler(){
        return new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what < 0) {
                    Keys.putcsjorgdtstatus("0");
                    Intent intent = new Intent(HFirsthActivity.this,VSRSplashActivity.class);
                    HFirsthActivity.this.startActivity(intent);
                    HFirsthActivity.this.finish();
                }else {
                    if (list != null) {
                        Keys.putcsjorgdtstatus(list.get(3));
                        Keys.putthreestatus(list.get(2));
                        Keys.putfirststatus(list.get(0));
                        Keys.puteighturl(list.get(7));
                        Keys.putnineurl(list.get(8));
                        Keys.puttenurl(list.get(9));
                    }
                    // 按第4个参数选择开屏页
                    Intent intent = null;
                    // Field 3 picks the screen: "1" leads to HCsjSplashActivity, "4" to
                    // ShenHeRSplashActivity, anything else to VSRSplashActivity. A non-numeric
                    // value makes parseInt throw.
                    if (Integer.parseInt(list.get(3)) == 1) {
                        intent = new Intent(HFirsthActivity.this,HCsjSplashActivity.class);
                    }else  if (Integer.parseInt(list.get(3)) == 4) {
                        intent = new Intent(HFirsthActivity.this,ShenHeRSplashActivity.class);
                    }else {
                        intent = new Intent(HFirsthActivity.this,VSRSplashActivity.class);
                    }
                    // finish removes this screen from the back stack, so Back does not return to
                    // it.
                    HFirsthActivity.this.startActivity(intent);
                    HFirsthActivity.this.finish();
                }
            }
        };
    }
}
