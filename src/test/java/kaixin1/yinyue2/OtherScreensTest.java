/*
 * Robolectric tests that start the album lists, the older player, the picture pager, the title
 * strip, the story programmes and the article list the way their callers would, then drive them
 * with taps, drags and raw touch events through AppDriver. album() builds the two-track list that
 * the album and video-album tests pass to VSUIHelper's starters. playerOnSecondTrack() chains
 * openAlbum() and a row tap, so the player tests begin on the last track of the album. Tests that
 * need server answers or remote images call Stubs.serve(null) before they start a screen.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.fragment.VSMlist;
import kaixin1.yinyue2.fragment.VSMyFragment;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSreadjson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 bundled albums and the older player, J19 picture pages, J20 the other screens: started by the host as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /** erge.json's album 经典儿歌 (cateid 101): its tracks 小燕子, 两只老虎, built as VSSubFragment.getAllDatas does. */
    private static ArrayList<VMusicItem> album() {
        ArrayList<VMusicItem> items = new ArrayList<>();
        // The second argument 0 yields track entries, and only those whose category is 101 are
        // kept, in file order: 小燕子 then 两只老虎, so index 1 is the last track.
        for (VSMlist m : new VSreadjson().getMlist("erge.json", 0)) {
            if (m.getWcategory() == 101) {
                items.add(VMusicItem.frommlist4(m));
            }
        }
        return items;
    }

    private static void tapRow(AppDriver d, ListView lv, int row) {
        // getChildAt takes an index among the visible children, which matches the adapter position
        // only while the list sits at its top; with two rows that always holds.
        lv.performItemClick(lv.getChildAt(row), row, lv.getItemIdAtPosition(row));
        d.settle(500);
    }

    private static List<String> texts(AppDriver d) {
        return AppDriver.texts(d.screen());
    }

    /** A caller's screen opens the album through VSUIHelper, as VSSubFragment and VSQimengTabFragment do. */
    private static void openAlbum(AppDriver d) {
        // The driver starts a bare Activity to act as the caller, and the starter is given the
        // cover URL, the title and the tracks.
        VSUIHelper.startsublistActivity(d.start(Activity.class, new Intent()), "http://www.storyhost.example/img/erge-1.png", "经典儿歌", album());
        d.settle(500);
    }

    private static AppDriver playerOnSecondTrack() {
        AppDriver d = new AppDriver();
        openAlbum(d);
        // Row 1 is 两只老虎, the last of the two tracks, so next and previous in the player reach the
        // wrap-around at both ends.
        tapRow(d, (ListView) d.current().findViewById(R.id.subListView1), 1);
        return d;
    }

    /** Lets the playing track run to its end. */
    private static void toTheEnd(AppDriver d) {
        SeekBar bar = d.current().findViewById(R.id.sb_audio);
        // The seek bar counts milliseconds, so max minus progress is the time left. For a 03:00
        // track at progress 0 the looper idles 180000 + 500 ms, and the extra 500 ms lets the
        // end-of-track handling run.
        ShadowLooper.idleMainLooper(bar.getMax() - bar.getProgress() + 500, TimeUnit.MILLISECONDS);
        d.settle(300);
    }

    @Test
    public void j18AlbumListShowsTheGivenTracksAndARowPlaysItInThePlayer() throws Exception {
        Stubs.serve(null);
        AppDriver d = new AppDriver();
        openAlbum(d);
        assertEquals(VSsublistActivity.class, d.current().getClass());
        assertTrue(texts(d).contains("经典儿歌"));
        ListView lv = d.current().findViewById(R.id.subListView1);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("两只老虎", ((HashMap) lv.getAdapter().getItem(1)).get("titles"));
        // The cover is a NetworkImageView, so its drawable only appears after the image request
        // completes; the extra 2000 ms gives it that time.
        d.settle(2000);
        assertNotNull(((NetworkImageView) d.current().findViewById(R.id.subiv_album_img)).getDrawable());

        tapRow(d, lv, 1);
        assertEquals(VSAudioPlayerActivity.class, d.current().getClass());
        assertTrue(texts(d).contains("两只老虎"));
        assertTrue(texts(d).contains("暂停"));
        assertEquals(1012, VSApplicationController.getPreferences().getInt("mcurcateid", -1));
        d.back();
        assertEquals(VSsublistActivity.class, d.current().getClass());
    }

    @Test
    public void playerWrapsAtBothEndsPausesResumesAndSeeks() {
        AppDriver d = playerOnSecondTrack();
        // From the last track, next wraps to the first (小燕子), and previous from the first wraps
        // back to the last.
        d.tap("下一首");
        assertTrue(texts(d).contains("小燕子"));
        d.tap("上一首");
        assertTrue(texts(d).contains("两只老虎"));

        d.tap("暂停");
        assertTrue(texts(d).contains("播放"));
        SeekBar bar = d.current().findViewById(R.id.sb_audio);
        // Setting the progress alone does not seek. Calling the listener that the shadow captured,
        // as the end of a drag would, makes the player jump; 90000 ms is shown as 01:30 of 03:00.
        bar.setProgress(90000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        d.settle(300);
        assertEquals("01:30/03:00", ((TextView) d.current().findViewById(R.id.tv_play_time)).getText().toString());
        d.tap("播放");
        assertTrue(texts(d).contains("暂停"));
        assertTrue(texts(d).contains("两只老虎"));
        // After resuming, progress is still at or past the seek point, so playback carries on from
        // there and does not restart the track.
        assertTrue(bar.getProgress() >= 90000);
    }

    @Test
    public void playModeCyclesIsKeptAndDecidesWhatFollowsTheEndOfATrack() {
        AppDriver d = playerOnSecondTrack();
        // The button's label names the current mode, and each tap moves it one step: 列表循环 → 单曲循环 →
        // 随机播放 → 列表循环.
        d.tap("列表循环");
        assertTrue(texts(d).contains("单曲循环"));
        toTheEnd(d);
        assertTrue(texts(d).contains("两只老虎"));
        assertTrue(texts(d).contains("暂停"));
        SeekBar bar = d.current().findViewById(R.id.sb_audio);
        // In single-track loop the track starts over at its end, so the bar is back below its
        // maximum.
        assertTrue(bar.getProgress() < bar.getMax());

        d.back();
        tapRow(d, (ListView) d.current().findViewById(R.id.subListView1), 1);
        // A new player opened from the list still shows 单曲循环, so the mode is kept between player
        // screens.
        assertTrue(texts(d).contains("单曲循环"));
        d.tap("单曲循环");
        d.tap("随机播放");
        assertTrue(texts(d).contains("列表循环"));
        toTheEnd(d);
        // In list loop, the end of the last track wraps around to the first one.
        assertTrue(texts(d).contains("小燕子"));
    }

    @Test
    public void theVideoAlbumListShowsItsTracksAndItsRowsStayAsTheEmptyStarterLeavesThem() {
        AppDriver d = new AppDriver();
        VSUIHelper.startsubdhlistActivity(d.start(Activity.class, new Intent()), "http://www.storyhost.example/img/erge-1.png", "经典儿歌", album());
        d.settle(500);
        assertEquals(VSsubdhlistActivity.class, d.current().getClass());
        assertTrue(texts(d).contains("经典儿歌"));
        ListView lv = d.current().findViewById(R.id.subdhListView1);
        assertEquals("小燕子", ((HashMap) lv.getAdapter().getItem(0)).get("titles"));
        tapRow(d, lv, 0);
        // A tapped row leaves the video album list in front, and no other screen starts.
        assertEquals(VSsubdhlistActivity.class, d.current().getClass());
    }

    @Test
    public void j19PicturePagesOfThePositionZoomAroundTheSecondPage() throws Exception {
        Stubs.serve(null);
        AppDriver d = new AppDriver();
        d.start(VSSubFenLeiActivity.class, new Intent().putExtra("position", 1));
        d.settle(2000);
        ViewPager pager = d.current().findViewById(R.id.sflviewPager);
        assertTrue(pager.getAdapter() instanceof VSMyAdapter);
        // The pager holds four picture pages and begins on the page given by the position extra,
        // page 1.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        for (Object page : ((VSSubFenLeiActivity) d.current()).dataList) {
            assertTrue(((String) ((HashMap) page).get("images")).startsWith("http://www.storyhost.example/img/tupian-1-"));
        }
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            NetworkImageView page = (NetworkImageView) pager.getChildAt(i);
            assertNotNull(page.getDrawable());
            // The page whose left edge equals the pager's scroll offset is the one in view. Only
            // that page is drawn at full scale, and its neighbours are shrunk.
            if (page.getLeft() == pager.getScrollX()) {
                assertEquals(1f, page.getScaleX(), 0.001f);
                shown++;
            } else {
                assertTrue(page.getScaleX() < 1f);
            }
        }
        assertEquals(1, shown);

        // on the last page the pages further left keep the smallest size, as those to the right do
        pager.setCurrentItem(3, false);
        d.settle(300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Every page out of view, on either side, stays at the smallest scale of 0.8.
            assertEquals(page.getLeft() == pager.getScrollX() ? 1f : 0.8f, page.getScaleX(), 0.01f);
        }
    }

    @Test
    public void j20TitleStripScrollsToItsLastTitleAndATitleSwapsTheFragment() {
        AppDriver d = new AppDriver();
        FragmentActivity a = d.start(VSListViewFragActivity.class, new Intent());
        d.settle(300);
        assertTrue(texts(d).containsAll(java.util.Arrays.asList("零售", "零退", "批销", "批退")));
        // At first the strip shows only its first four titles; 调剂 lies off screen to the right.
        assertFalse(texts(d).contains("调剂"));
        VSHorizontalListView strip = a.findViewById(R.id.listview);
        VSMyFragment first = (VSMyFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("生命之声", first.getArguments().getSerializable("info"));
        assertEquals(6, ((ListView) first.getView().findViewById(R.id.ListView1)).getAdapter().getCount());

        long t = SystemClock.uptimeMillis();
        // All events share the down time t. Fourteen moves of 20 px, 30 ms apart, carry the finger
        // from x 300 to x 20, so the strip is dragged 280 px to the left.
        touch(strip, t, MotionEvent.ACTION_DOWN, 300, t);
        for (int i = 1; i <= 14; i++) {
            touch(strip, t, MotionEvent.ACTION_MOVE, 300 - 20 * i, t + 30 * i);
        }
        touch(strip, t, MotionEvent.ACTION_UP, 20, t + 450);
        d.settle(300);
        assertTrue(texts(d).contains("调剂"));
        View last = AppDriver.find(d.screen(), "调剂");
        // A child's left is in the strip's content coordinates, so subtracting the scroll offset
        // and adding half the width gives the centre of the title on screen.
        int x = last.getLeft() - strip.getScrollX() + last.getWidth() / 2;
        t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart count as a tap on that title.
        touch(strip, t, MotionEvent.ACTION_DOWN, x, t);
        touch(strip, t, MotionEvent.ACTION_UP, x, t + 50);
        d.settle(300);
        VSMyFragment now = (VSMyFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertNotSame(first, now);
        assertEquals("我们", now.getArguments().getSerializable("info"));

        // the system builds the screen again, its fragments too; a row then opens its articles
        d.stack.get(d.stack.size() - 1).recreate();
        d.settle(300);
        d.tap("生命之声");
        assertEquals(VSAutolistactivity.class, d.current().getClass());
        // Opening the row stores its name under cur_nianji in the shared values.
        assertEquals("生命之声", VSKeys.getsharevalue("cur_nianji"));
    }

    private static void touch(View v, long down, int action, int x, long at) {
        // The touch lands at mid-height of the view with meta state 0. The event is recycled once
        // it has been dispatched, because MotionEvent.obtain takes it from a pool.
        MotionEvent e = MotionEvent.obtain(down, at, action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void j20StoryProgrammesFromTheServerOpenTheProgrammePage() throws Exception {
        Stubs.serve(null);
        AppDriver d = new AppDriver();
        d.start(kaixin1.yinyue2.recyclenestdemo.VSMainActivity.class, new Intent());
        d.settle(2000);
        RecyclerView rv = d.current().findViewById(R.id.center_reclycleview);
        // The server's answer fills the centre list with 10 items.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(texts(d).contains("妈妈讲故事"));
        d.tap("妈妈讲故事");
        assertEquals(VSthreelistActivity.class, d.current().getClass());
        // The programme page receives its name as "data" and a picture URL as "tupian".
        assertEquals("妈妈讲故事", d.current().getIntent().getStringExtra("data"));
        assertTrue(d.current().getIntent().getStringExtra("tupian").startsWith("http://www.storyhost.example/img/"));
    }

    @Test
    public void j20ArticleListOfTheStoredGradeGrowsAtTheEnd() throws Exception {
        Stubs.serve(null);
        // These are stored before the screen starts, just as the rows that open article lists
        // store them.
        VSKeys.putStrsharevalue("cur_nianji", "童话故事");
        VSKeys.putStrsharevalue("cur_search", "0");
        AppDriver d = new AppDriver();
        d.start(VSShouChangActivity.class, new Intent());
        d.settle(2000);
        VSAutoRefreshListView lv = d.current().findViewById(R.id.listview);
        // The adapter count includes footer views, so they are subtracted to count only the
        // articles.
        assertEquals(10, lv.getAdapter().getCount() - lv.getFooterViewsCount());
        assertTrue(texts(d).contains("小红帽"));
        // Selecting the second-to-last row and then reporting that scrolling has stopped makes the
        // list load its next page. Here that takes it from 10 to 12 articles.
        lv.setSelection(lv.getAdapter().getCount() - 2);
        d.settle(300);
        lv.onScrollStateChanged(lv, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        d.settle(2000);
        assertEquals(12, lv.getAdapter().getCount() - lv.getFooterViewsCount());
    }
}
