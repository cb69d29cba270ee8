package kaixin1.yinyue2;

/**
 * 穿山甲开屏：显示 activity_splash，不加载广告，随即进入 VSTabActivity。
 */
public class HCsjSplashActivity extends VSRSplashActivity {
}
