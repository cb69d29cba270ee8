package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import kaixin1.yinyue2.utils.Keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2, J3, J4, J17: the web variant, from the start (status 0, 1, 2) or started as the host would. */
@RunWith(RobolectricTestRunner.class)
public class WebVariantTest {

    private static WebView web(Fragment f) {
        return (WebView) f.getView();
    }

    /** The page's engine follows a link: the WebView loads it and keeps it in its history. */
    private static void follow(WebView w, String url) {
        shadowOf(w).pushEntryToHistory(w.getUrl());
        w.loadUrl(url);
        shadowOf(w).pushEntryToHistory(url);
    }

    private static List<String> tabs(Activity a) {
        TabLayout t = a.findViewById(R.id.tablayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < t.getTabCount(); i++) {
            out.add(t.getTabAt(i).getText().toString());
        }
        return out;
    }

    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void j2WebTabsLoadTheStoredPagesAndBackGoesBackInTheTabThenLeaves() throws Exception {
        AppDriver d = AppDriver.launch("0");
        VSTabActivity a = (VSTabActivity) d.current();
        assertEquals(List.of("首页", "经典分类", "经典节目", "我的"), tabs(a));
        assertEquals("http://www.storyhost.example/tab/home.html", web(a.fragments4.get(0)).getUrl());
        assertEquals("http://www.storyhost.example/tab/fenlei.html", web(a.fragments4.get(1)).getUrl());
        assertEquals("http://www.storyhost.example/tab/jiemu.html", web(a.fragments4.get(2)).getUrl());

        d.tap("经典分类");
        d.settle(300);
        WebView w = web(a.fragments4.get(1));
        follow(w, "http://www.storyhost.example/tab/jiemu.html");
        d.back();
        assertEquals(a, d.current());
        assertEquals("http://www.storyhost.example/tab/fenlei.html", w.getUrl());
        assertEquals("http://www.storyhost.example/tab/home.html", web(a.fragments4.get(0)).getUrl());
        d.back();
        assertNull(d.current());
    }

    @Test
    public void theStatusDecidesTabsFloatingButtonAndBanner() throws Exception {
        AppDriver d = AppDriver.launch("2");
        assertEquals(List.of("首页", "我的"), tabs(d.current()));
        assertEquals(View.VISIBLE, d.current().findViewById(R.id.tv_dragging).getVisibility());

        d = AppDriver.launch("1");
        assertEquals(4, tabs(d.current()).size());
        assertEquals(View.GONE, d.current().findViewById(R.id.kbannerContainer).getVisibility());
        d.tap("福利");
        assertTrue(ShadowLog.getLogsForTag("chuanshanjia").toString().contains("loadFullScreenAd"));

        d = AppDriver.launch("0");
        ViewGroup banner = d.current().findViewById(R.id.showBannerButton);
        assertTrue(banner.getChildAt(0) instanceof UnifiedBannerView);
        assertEquals(View.GONE, banner.getVisibility());
        d.tap("福利");
        assertTrue(ShadowLog.getLogsForTag("gdtong").toString().contains("loadVideo"));
        assertTrue(d.current() instanceof VSTabActivity);

        Keys.putcsjorgdtstatus("4");
        Activity a = d.start(VSTabActivity.class, new Intent());
        assertEquals(List.of("首页", "我的"), tabs(a));
        assertEquals(View.GONE, a.findViewById(R.id.tv_dragging).getVisibility());
    }

    @Test
    public void networkButtonAsksAndBothAnswersCloseTheScreen() throws Exception {
        AppDriver d = AppDriver.launch("0");
        d.tap("网络设置");
        List<String> dialog = AppDriver.texts(d.screen());
        assertTrue(dialog.toString(), dialog.contains("网络设置提示") && dialog.contains("网络连接不可用,是否进行设置?"));
        d.tap("取消");
        assertNull(d.current());

        d = AppDriver.launch("0");
        d.tap("网络设置");
        d.tap("设置");
        assertTrue(d.toasts.contains("[intent " + android.provider.Settings.ACTION_WIRELESS_SETTINGS + "]"));
        assertNull(d.current());
    }

    @Test
    public void losingTheNetworkShowsTheMessageWhileTheScreenIsOpen() throws Exception {
        AppDriver d = AppDriver.launch("0");
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(receivers().stream().anyMatch(r -> r instanceof VSNetworkChange));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        d.settle(300);
        assertTrue(d.toasts.contains("网络不给力，检查下网络吧"));
        d.back();
        assertFalse(receivers().stream().anyMatch(r -> r instanceof VSNetworkChange));
    }

    private static List<Object> receivers() {
        List<Object> out = new ArrayList<>();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            out.add(w.broadcastReceiver);
        }
        return out;
    }

    @Test
    public void j3AndJ4MyTabOpensPrivacyAgreementAndFeedbackPages() throws Exception {
        AppDriver d = AppDriver.launch("0");
        d.tap("我的");
        d.settle(300);
        d.tap("隐私政策");
        assertTrue(d.current() instanceof VSYinshiActivity);
        WebView yinshi = d.current().findViewById(R.id.video_webview);
        assertEquals("file:///android_asset/yinshi.html", yinshi.getUrl());
        shadowOf(yinshi).getWebChromeClient().onShowCustomView(new View(d.current()), () -> { });
        assertEquals(View.VISIBLE, d.current().findViewById(R.id.video_view).getVisibility());
        d.back();
        assertEquals(View.VISIBLE, yinshi.getVisibility());
        d.back();
        assertTrue(d.current() instanceof VSTabActivity);

        d.tap("用户协议");
        assertTrue(d.current() instanceof VSXieyiActivity);
        WebView w = d.current().findViewById(R.id.video_webview);
        assertEquals("file:///android_asset/xieyi.html", w.getUrl());
        follow(w, "file:///android_asset/yinshi.html");
        d.back();
        assertEquals("file:///android_asset/xieyi.html", w.getUrl());
        shadowOf(w).getWebViewClient().onReceivedError(w, -2, "net::ERR_NAME_NOT_RESOLVED", "http://gone.example/");
        assertTrue(d.current().findViewById(R.id.tv1).isShown());
        d.back();
        assertTrue(d.current() instanceof VSTabActivity);

        d.tap("意见反馈");
        assertTrue(d.current() instanceof VSFeedBack);
        assertTrue(asset("xieyi.html").contains("用户协议") && asset("yinshi.html").contains("隐私政策"));
    }

    @Test
    public void j17WebWrapperLoadsFieldSevenStoresFieldZeroAndBackLeavesVideoThenGoesBackThenCloses() throws Exception {
        Stubs.serve(null);
        AppDriver d = new AppDriver();
        VSWebActivity a = d.start(VSWebActivity.class, new Intent());
        d.settle(2000);
        WebView w = a.findViewById(R.id.video_webview);
        assertEquals("http://www.storyhost.example/tab/home.html", w.getUrl());
        assertEquals("1", a.getSharedPreferences("yemian", Context.MODE_PRIVATE).getString("status", null));

        follow(w, "http://www.storyhost.example/tab/fenlei.html");
        View video = new View(a);
        shadowOf(w).getWebChromeClient().onShowCustomView(video, () -> { });
        assertEquals(View.VISIBLE, a.findViewById(R.id.video_view).getVisibility());
        d.back();
        assertEquals(View.GONE, a.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.VISIBLE, w.getVisibility());
        assertEquals("http://www.storyhost.example/tab/fenlei.html", w.getUrl());
        d.back();
        assertEquals("http://www.storyhost.example/tab/home.html", w.getUrl());
        d.back();
        assertNull(d.current());
    }

    @Test
    public void j17WithoutItsConfigTheWrapperLoadsTheFallbackAndAFailedPageOffersTheNetworkSettings() throws Exception {
        Stubs.down();
        AppDriver d = new AppDriver();
        VSWebActivity a = d.start(VSWebActivity.class, new Intent());
        d.settle(2000);
        WebView w = a.findViewById(R.id.video_webview);
        assertEquals("http://m.qingting.fm", w.getUrl());
        assertNull(a.getSharedPreferences("yemian", Context.MODE_PRIVATE).getString("status", null));

        // the page cannot be reached: the engine reports the error
        shadowOf(w).getWebViewClient().onReceivedError(w, -2, "net::ERR_NAME_NOT_RESOLVED", w.getUrl());
        d.settle(300);
        assertEquals(View.GONE, w.getVisibility());
        assertTrue(AppDriver.texts(d.screen()).contains("网络连接失败"));
        d.tap("设置网络");
        assertTrue(AppDriver.texts(d.screen()).contains("网络设置提示"));
        d.tap("取消");
        assertNull(d.current());
    }

    @Test
    public void aCrashShowsTheCrashReportOnTheCurrentScreen() throws Exception {
        AppDriver d = AppDriver.launch("0");
        Thread t = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        t.start();
        t.join();
        d.settle(300);
        assertTrue(AppDriver.texts(d.screen()).contains("程序发生异常"));
    }
}
