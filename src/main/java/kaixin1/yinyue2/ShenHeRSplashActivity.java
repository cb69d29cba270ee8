/*
 * Inherits the whole splash and overrides only mainClass4, the screen opened next.
 */
package kaixin1.yinyue2;

/**
 * 审核开屏：显示 activity_splash，不加载广告，随即进入 VSFirstImplementionsActivity。
 */
public class ShenHeRSplashActivity extends VSRSplashActivity {

    @Override
    protected Class<?> mainClass4() {
        return VSFirstImplementionsActivity.class;
    }
}
