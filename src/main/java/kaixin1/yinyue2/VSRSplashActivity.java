/*
 * Splash screen that shows its layout, then opens the class returned by mainClass4 and closes
 * itself.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * 默认开屏：显示 activity_splash，不加载广告，随即进入 VSTabActivity。
 */
public class VSRSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posting defers the switch until onCreate has returned and the message queue reaches it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                goMain();
            }
        });
    }

    // 开屏之后的主界面
    protected Class<?> mainClass4() {
        return VSTabActivity.class;
    }

    // 进入主界面
    private void goMain() {
        startActivity(new Intent(this, mainClass4()));
        // Finishing removes the splash, so Back from the main screen does not return here.
        finish();
    }
}
