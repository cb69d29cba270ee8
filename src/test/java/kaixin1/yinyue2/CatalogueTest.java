/*
 * Robolectric tests of the native main screen against the stubs server's catalogue. They cover the
 * privacy prompt, exiting with back, the home sections, the category and topic tabs, and paged
 * category lists. shown walks visible views depth-first and collects non-blank TextViews; all and
 * any build on it. swipe feeds a synthetic touch drag, and shownList finds the ViewPager page
 * currently in view. accepted launches with status "4" and accepts the prompt, while leave
 * finishes the top screen so the one below returns.
 */
package kaixin1.yinyue2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5–J9: the native main screen and browsing the catalogue of the stubs server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * The recommended categories, passed as the "data" extra of VSSecFlActivity; 历史 sits at index
     * 2, which is why tapping it opens page 2.
     */
    private static final String[] RECOMMENDED = {"故事", "英语", "历史", "成语", "健康", "诗歌"};

    private AppDriver accepted() throws Exception {
        // Launching without AppDriver.privacyAccepted shows the prompt, so 同意 is tapped and the
        // screen is given 1 s to load.
        AppDriver d = AppDriver.launch("4");
        d.tap("同意");
        d.settle(1000);
        return d;
    }

    /** The shown text views under v, scrolled out of sight or not. */
    private static List<TextView> shown(View v, List<TextView> out) {
        // isShown depends on the visibility of the view and its ancestors, not on scroll position,
        // so rows scrolled off screen still count.
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) out.add((TextView) v);
        // The isShown check in the loop condition skips the children of a hidden group, and the
        // depth-first order keeps texts in layout order, which all(home) relies on.
        for (int i = 0; v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static List<String> all(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : shown(v, new ArrayList<>())) out.add(t.getText().toString().trim());
        return out;
    }

    /**
     * Returns the first shown text view whose trimmed text matches exactly, or null.
     */
    private static View any(View v, String text) {
        for (TextView t : shown(v, new ArrayList<>())) if (t.getText().toString().trim().equals(text)) return t;
        return null;
    }

    private static void swipe(AppDriver d, View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // One down event, 10 moves 30 ms apart and an up at 330 ms; going from near the bottom to
        // y=20 drags the content forward toward the end, and the reverse pulls down from the top.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, toY, 0));
        // 1200 ms lets the fling finish and any load that the drag started come back.
        d.settle(1200);
    }

    private static RecyclerView shownList(AppDriver d) {
        ViewPager vp = d.current().findViewById(R.id.secviewpager);
        // A ViewPager keeps its neighbouring pages as children; the page shown is the one whose
        // left edge equals the pager's scrollX, and the loop stops only on such a match.
        for (int i = 0; ; i++) if (vp.getChildAt(i).getLeft() == vp.getScrollX()) return vp.getChildAt(i).findViewById(R.id.recyclerview);
    }

    private static void assertOpensProgramme(AppDriver d, String programme) {
        assertEquals(VSthreelistActivity.class, d.current().getClass());
        assertEquals(programme, d.current().getIntent().getStringExtra("data"));
        // Only the prefix of the "tupian" image address is checked, so any image under that path
        // passes.
        assertTrue(d.current().getIntent().getStringExtra("tupian").startsWith("http://www.storyhost.example/img/"));
    }

    private static void noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network with a disconnected Wi-Fi entry, so the app's connectivity
        // check reports no network while the stub server itself keeps answering.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private static void leave(AppDriver d) {
        d.current().finish();
        d.settle(300);
    }

    @Test
    public void firstStartAsksForPrivacyAndAcceptingIsRemembered() throws Exception {
        AppDriver d = AppDriver.launch("4");
        // The tab labels are read from the activity's whole window, beneath the prompt.
        assertTrue(AppDriver.texts(d.current().getWindow().getDecorView()).containsAll(Arrays.asList("首页", "分类", "宝贝听", "启蒙", "话题", "我的")));
        assertNotNull(AppDriver.find(d.screen(), "不同意"));
        d.tap("同意");
        assertNull(AppDriver.find(d.screen(), "同意"));
        // Accepting stores "0" under "name" in the SamSarah preferences; the fresh start below
        // then shows no prompt.
        assertEquals("0", d.current().getSharedPreferences("SamSarah", Context.MODE_PRIVATE).getString("name", null));
        d.start(VSFirstImplementionsActivity.class, new Intent());
        assertNull(AppDriver.find(d.screen(), "同意"));
    }

    @Test
    public void decliningToastsAndAsksAgainNextStartAndTheLinksOpenThePages() throws Exception {
        AppDriver d = AppDriver.launch("4");
        TextView text = d.screen().findViewById(R.id.mtextview);
        // The prompt text carries URL spans: the first opens VSXieyiActivity and the second
        // VSYinshiActivity.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        links[0].onClick(text);
        d.settle(500);
        assertEquals(VSXieyiActivity.class, d.current().getClass());
        links[1].onClick(text);
        d.settle(500);
        assertEquals(VSYinshiActivity.class, d.current().getClass());
        // Two leaves close both pages and bring back the prompt.
        leave(d);
        leave(d);
        d.tap("不同意");
        assertTrue(d.toasts.contains("不同意会影响部分功能使用"));
        // Declining stores nothing, so the next start asks again.
        assertNull(d.current().getSharedPreferences("SamSarah", Context.MODE_PRIVATE).getString("name", null));
        d.start(VSFirstImplementionsActivity.class, new Intent());
        assertNotNull(AppDriver.find(d.screen(), "同意"));
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsExits() throws Exception {
        AppDriver d = accepted();
        VSFirstImplementionsActivity a = (VSFirstImplementionsActivity) d.current();
        d.back();
        assertEquals(Arrays.asList("再按一次后退键退出程序"), d.toasts);
        // Waiting 2.1 s lets the two-second window lapse, so the next back counts as a first press
        // again: a second toast, and no finishing.
        d.settle(2100);
        d.back();
        assertEquals(2, d.toasts.size());
        assertFalse(a.isFinishing());
        // VSSysApplication.exit() ends the process: the test JVM refuses it instead
        System.setSecurityManager(new SecurityManager() {
            // checkPermission accepts everything so the manager can be installed and removed;
            // checkExit turns System.exit into an exception that carries its status.
            @Override public void checkPermission(Permission perm) { }

            @Override public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A third back within two seconds of the previous one reaches the exit, which must run
            // with status 0.
            d.back();
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The manager is removed in finally, so later tests run without it even if the
            // assertion fails.
            System.setSecurityManager(null);
        }
        assertTrue(a.isFinishing());
        d.settle(2100);
    }

    @Test
    public void homeShowsCarouselRecommendedAndEachSectionAndOpensThem() throws Exception {
        AppDriver d = accepted();
        View home = d.current().findViewById(R.id.fl_content);
        // The expected string is every shown text of the home tab in layout order: recommended
        // categories, sections and their programmes.
        assertEquals("故事 英语 历史 成语 健康 诗歌 日谈公园 公园里的对话 周末去哪儿 公园里的故事会 情话 写给妈妈的信 爸爸的晚安 妈妈讲故事 "
                + "英语 英语儿歌 自然拼读 英语绘本 生活常识 刷牙歌 健康 过马路 生活 认识钟表 生活 垃圾分类 生活 四季变化 生活 小小营养师 健康 "
                + "睡前故事 月亮船 故事 小兔子乖乖 故事 三只小猪 故事 龟兔赛跑 故事 小红帽 故事 丑小鸭 故事 "
                + "勇敢走下去 勇敢的小狮子 不怕黑 小蜗牛去旅行 其实我还好 心情气象台 小象的心事 城市里的动物", String.join(" ", all(home)));
        VSSlideViewPager slide = (VSSlideViewPager) ((ViewGroup) home.findViewById(R.id.box)).getChildAt(0);
        // The carousel has four programmes, so the current item modulo 4 names the slide on show.
        String shown = new String[]{"小熊的森林冒险", "唐诗里的中国", "环游世界地理课", "儿童心理小课堂"}[slide.topVp.getCurrentItem() % 4];
        slide.topVp.getChildAt(0).performClick();
        d.settle(500);
        assertOpensProgramme(d, shown);
        leave(d);
        d.tap("历史");
        assertEquals(VSSecFlActivity.class, d.current().getClass());
        assertArrayEquals(RECOMMENDED, d.current().getIntent().getStringArrayExtra("data"));
        assertEquals(2, ((ViewPager) d.current().findViewById(R.id.secviewpager)).getCurrentItem());
        leave(d);
        d.tapView(any(home, "月亮船"));
        assertOpensProgramme(d, "月亮船");
        leave(d);
        d.tapView(any(home, "写给妈妈的信"));
        assertOpensProgramme(d, "写给妈妈的信");
    }

    @Test
    public void categoryTabGridOpensThePagesOfItsCategories() throws Exception {
        AppDriver d = accepted();
        d.tap("分类");
        d.settle(1500);
        View tab = d.current().findViewById(R.id.fl_content);
        assertEquals(Arrays.asList("荔枝", "玄幻", "言情", "旅游", "都市", "生活", "心理"), all(tab));
        d.tap("旅游");
        d.settle(1500);
        assertEquals(VSSecFlActivity.class, d.current().getClass());
        assertEquals(2, ((ViewPager) d.current().findViewById(R.id.secviewpager)).getCurrentItem());
        assertEquals(6, ((TabLayout) d.current().findViewById(R.id.tablayout)).getTabCount());
        assertEquals(Arrays.asList("环游世界地理课", "周末去哪儿", "旅行日记"), titles(shownList(d)));
    }

    @Test
    public void categoriesArrivingAfterTheScreenHasGoneBuildNothing() throws Exception {
        AppDriver d = accepted();
        View tab = AppDriver.find(d.screen(), "分类");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // A single idle, rather than a settle, leaves the server's answer still on its way when
        // the screen is destroyed below.
        ShadowLooper.idleMainLooper(); // the tab's fragment comes up and asks the server
        assertTrue(d.current().findViewById(R.id.loading).isShown());
        // The controller is taken off the driver's stack and destroyed, then 1.5 s lets the late
        // answer arrive; the test passes if that answer builds nothing and throws nothing, leaving
        // no screen.
        ActivityController<?> main = d.stack.remove(d.stack.size() - 1);
        main.get().finish();
        main.pause().stop().destroy();
        d.settle(1500);
        assertNull(d.current());
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.itemtitle);
            // An item without itemtitle is the footer, whose loadtext shows the load state.
            out.add(title != null ? title.getText().toString() : ((TextView) list.getChildAt(i).findViewById(R.id.loadtext)).getText().toString());
        }
        return out;
    }

    @Test
    public void categoryPageGrowsAtTheEndUntilTheServerHasNoMoreAndRefreshStartsOver() throws Exception {
        Stubs.serve("4");
        AppDriver d = new AppDriver();
        // The category screen is started directly on page 0, with the stubs serving status "4"
        // first.
        d.start(VSSecFlActivity.class, new Intent().putExtra("data", RECOMMENDED).putExtra("position", 0));
        d.settle(4000); // the first frame of a fresh sandbox comes late
        RecyclerView list = shownList(d);
        assertEquals(10 + 1, list.getAdapter().getItemCount()); // a page, and the footer
        // Up to 15 upward drags reach the end; the load they trigger adds 3 items, giving 13 plus
        // the footer.
        for (int i = 0; i < 15 && list.canScrollVertically(1); i++) swipe(d, list, list.getHeight() - 20, 20);
        assertEquals(13 + 1, list.getAdapter().getItemCount());
        // One more drag at the end finds nothing left, and the footer then reads 加载完成.
        swipe(d, list, list.getHeight() - 20, 20);
        List<String> end = titles(list);
        assertEquals(Arrays.asList("小象的心事", "加载完成"), end.subList(end.size() - 2, end.size()));
        // Drags back to the top, then one more pull from the top refreshes and starts over with
        // the first 10 items.
        for (int i = 0; i < 15 && list.canScrollVertically(-1); i++) swipe(d, list, 20, list.getHeight() - 20);
        swipe(d, list, 20, list.getHeight() - 20);
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        d.tap("每日一个好故事");
        assertOpensProgramme(d, "每日一个好故事");
    }

    @Test
    public void topicsTabOpensTheProgrammesOfATopic() throws Exception {
        AppDriver d = accepted();
        d.tap("话题");
        View tab = d.current().findViewById(R.id.fl_content);
        assertFalse(tab.findViewById(R.id.loading).isShown());
        // The topics grid holds 13 entries, and its spinner is already hidden right after the tap.
        assertEquals(13, ((android.widget.GridView) tab.findViewById(R.id.galv_grroup)).getCount());
        d.tap("旅游");
        d.settle(1500);
        assertEquals(VSLFlHuaActivity.class, d.current().getClass());
        assertEquals("旅游", ((TabLayout) d.current().findViewById(R.id.tablayout)).getTabAt(0).getText());
        assertEquals(Arrays.asList("环游世界地理课", "周末去哪儿", "旅行日记"), titles(shownList(d)));
        swipe(d, shownList(d), 20, shownList(d).getHeight() - 20); // a refresh starts the list over
        // After the refresh the topic shows its 3 programmes again, plus the footer.
        assertEquals(3 + 1, shownList(d).getAdapter().getItemCount());
        d.tap("周末去哪儿");
        assertOpensProgramme(d, "周末去哪儿");
    }

    @Test
    public void withoutNetworkTheScreensToastInsteadOfCrashing() throws Exception {
        AppDriver d = accepted();
        d.tap("分类");
        d.settle(1500);
        noNetwork();
        d.tap("旅游");
        // Without a network, tapping a category keeps the main screen and shows one toast instead
        // of opening a page.
        assertEquals(VSFirstImplementionsActivity.class, d.current().getClass());
        assertEquals(Collections.nCopies(1, "网络不给力，检查下网络吧"), d.toasts);
        d.tap("首页");
        d.tap("历史");
        assertEquals(VSFirstImplementionsActivity.class, d.current().getClass());
        assertEquals(Collections.nCopies(2, "网络不给力，检查下网络吧"), d.toasts);
        // With the server down as well, a fresh start toasts a third time and the home content
        // stays empty; the following taps and the category page must not crash.
        Stubs.down();
        d.start(VSFirstImplementionsActivity.class, new Intent());
        d.settle(1000);
        assertEquals(Collections.nCopies(3, "网络不给力，检查下网络吧"), d.toasts);
        assertTrue(all(d.current().findViewById(R.id.fl_content)).isEmpty());
        d.tap("分类");
        d.tap("话题");
        d.start(VSSecFlActivity.class, new Intent().putExtra("data", RECOMMENDED).putExtra("position", 1));
        d.settle(3000);
        // The page gets no items, leaving only its footer.
        assertEquals(1, shownList(d).getAdapter().getItemCount()); // the footer alone
    }
}
