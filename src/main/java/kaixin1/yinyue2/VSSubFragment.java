/*
 * Web tab fragment that builds a WebView with JavaScript and DOM storage on, loads the address
 * from getUrl4, and lets the host route the back key into the page history.
 */
package kaixin1.yinyue2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import kaixin1.yinyue2.utils.Keys;

/**
 * VSTabActivity 的网页标签"首页"：加载启动时保存的 eighturl。
 * HKRQTJFragment、HDongmanFragment 只换地址。
 */
public class VSSubFragment extends Fragment {

    protected WebView webView4;

    public VSSubFragment() {
    }

    /**
     * 本标签加载的地址
     */
    protected String getUrl4() {
        return Keys.geteighturl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built on each onCreateView, so the page reloads whenever the view is
        // recreated.
        webView4 = new WebView(getActivity());
        WebSettings webSettings = webView4.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 链接在本页内打开
        webView4.setWebViewClient(new WebViewClient());
        webView4.loadUrl(getUrl4());
        return webView4;
    }

    /**
     * 返回键：网页能后退就后退并消费该键，否则交给宿主。
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Fragment has no key callback, so this runs only when the host forwards the key;
        // onCreateView must have run first, because webView4 is set there.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView4.canGoBack()) {
            webView4.goBack();
            return true;
        }
        return false;
    }
}
