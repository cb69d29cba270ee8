package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * 审核开屏：显示 activity_splash，不加载广告，随即进入 VSFirstImplementionsActivity。
 */
public class ShenHeRSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                goMain();
            }
        });
    }

    // 进入主界面
    private void goMain() {
        startActivity(new Intent(ShenHeRSplashActivity.this, VSFirstImplementionsActivity.class));
        finish();
    }
}
