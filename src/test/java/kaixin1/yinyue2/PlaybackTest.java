/*
 * Robolectric tests of the programme page, the mini and full players and the listening history,
 * run against the stub server with the status "4". programme() opens the page straight from an
 * intent, while fromHome() walks there from the launch screen; both wait until page 1's episode
 * list holds more than its footer. list(page) reaches the RecyclerView of one page fragment, and
 * service() reads the PlayService of whichever activity is current. Because the play list
 * VSMusicUtils.sMusicList4 is static, setUp empties it so that no test inherits another test's
 * episodes.
 */
package kaixin1.yinyue2;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kaixin1.yinyue2.services.PlayService;
import kaixin1.yinyue2.utils.VSMusicUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10 programme page, J11 playback (mini player, full player), J12 listening history. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        Stubs.serve("4");
        VSMusicUtils.sMusicList4.clear(); // the play list is static: each test starts with none
        d = new AppDriver();
    }

    /** The programme page as the home tab's rows open it. */
    private VSthreelistActivity programme(String name) {
        // The extras are the ones the home tab's rows set: the programme name under "data" and a
        // picture URL under "tupian".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VSthreelistActivity.class);
        i.putExtra("data", name);
        i.putExtra("tupian", "http://www.storyhost.example/img/p05.png");
        d.start(VSthreelistActivity.class, i);
        // The count includes a footer, so more than 1 means at least one episode has arrived.
        waitFor(() -> list(1).getAdapter().getItemCount() > 1);
        return (VSthreelistActivity) d.current();
    }

    private void waitFor(BooleanSupplier done) {
        // The loop polls at most 100 times, 100 ms of app time each, for 10 s in all. The final
        // assert fails the test if the condition never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            d.settle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** From the start (status 4): the home tab's 故事 → the programme 每日一个好故事. */
    private void fromHome() {
        d.start(HFirsthActivity.class, new Intent(Intent.ACTION_MAIN));
        d.settle(3000);
        d.tap("同意");
        d.tap("故事");
        waitFor(() -> AppDriver.find(d.screen(), "每日一个好故事") != null);
        d.tap("每日一个好故事");
        waitFor(() -> list(1).getAdapter().getItemCount() > 1);
    }

    private RecyclerView list(int page) {
        VSthreelistActivity a = (VSthreelistActivity) d.current();
        // fragments4 is indexed by page: 0 is the details page and 1 is the episode list.
        return a.fragments4.get(page).getView().findViewById(R.id.recyclerview);
    }

    private void tapRow(RecyclerView rv, int position) {
        // The row is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        rv.scrollToPosition(position);
        d.settle(200);
        d.tapView(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private void tapId(int id) {
        d.tapView(d.current().findViewById(id));
    }

    private PlayService service() {
        return ((VSBaseActivity) d.current()).mPlayService;
    }

    private List<String> shown() {
        return AppDriver.texts(d.screen());
    }

    /** Swipes to a page: 0 详情, 1 节目. */
    private void page(int page) {
        ((VSthreelistActivity) d.current()).viewPager.setCurrentItem(page, false);
        d.settle(1200);
    }

    /** Drags a seek bar to a fraction of its length. */
    private void drag(SeekBar bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        // The touch point is the left padding plus the fraction of the track between the paddings.
        // With width 1000, paddings of 20 and fraction 2/3, x = 20 + 2/3 × 960 = 660.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // A down and an up at the same x make the seek bar jump to that point without a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        d.settle(300);
    }

    private void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down near the top (y 10) and lifts 290 px lower 100 ms later, which is
        // the pull that starts a refresh.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        d.settle(1200);
    }

    @Test
    public void fromTheHomeTabAProgrammeListsItsEpisodesPagedPlaysATappedOneAndShowsItsDetails() {
        fromHome();
        assertEquals(VSthreelistActivity.class, d.current().getClass());
        assertTrue(shown().containsAll(Arrays.asList("小猫钓鱼", "11:12", "拔萝卜", "请选择节目")));
        RecyclerView rv = list(1);
        // The first page holds ten episodes, and one footer row follows them.
        assertEquals(10 + 1, rv.getAdapter().getItemCount()); // a page, and the footer
        pullDown(rv); // a refresh starts the list over
        assertEquals(10 + 1, rv.getAdapter().getItemCount());
        rv.smoothScrollToPosition(10); // the next page comes at the end: 13 episodes in all
        waitFor(() -> rv.getAdapter().getItemCount() > 11);
        assertEquals(13 + 1, rv.getAdapter().getItemCount());
        // Scrolling past the thirteenth episode asks for a page that comes back empty.
        rv.smoothScrollToPosition(13); // an empty page: the footer says the list is complete
        waitFor(() -> shown().contains("加载完成"));

        tapRow(rv, 1);
        d.settle(500);
        assertTrue(service().isPlaying());
        // Position 1 in the play list is the second episode, 拔萝卜.
        assertEquals(1, service().getPlayingPosition());
        assertEquals("拔萝卜", VSMusicUtils.sMusicList4.get(1).getContent());
        assertTrue(shown().contains("拔萝卜"));
        // The time label has the form mm:ss/03:00, with the running time first and the 03:00
        // length second.
        assertTrue(shown().stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d/03:00")));

        page(0);
        List<String> details = shown();
        assertTrue(details.contains("《每日一个好故事》第2集：拔萝卜。每天一个经典小故事。"));
        // The tag line must appear exactly once, so the details are not stacked twice.
        assertEquals(1, details.stream().filter("故事,经典,寓言"::equals).count());
    }

    @Test
    public void detailsFollowAPullDownAndSurviveAPositionFromALongerList() {
        programme("每日一个好故事");
        // Row 9 leaves the service at position 9. The next programme has only 3 episodes, so the
        // details page has to cope with a position past the end of its list and shows episode 1.
        tapRow(list(1), 9);
        d.back();
        programme("小熊的森林冒险"); // 3 episodes; the service still stands at 9
        page(0);
        assertTrue(shown().contains("《小熊的森林冒险》第1集：小熊找蜂蜜。小熊在森林里的三次冒险。"));

        page(1);
        tapRow(list(1), 2);
        page(0);
        // Two pull-downs in a row must still leave exactly one copy of the tapped episode's
        // details (episode 3) and one set of tags.
        pullDown(list(0));
        pullDown(list(0));
        List<String> details = shown();
        assertTrue(details.contains("《小熊的森林冒险》第3集：森林音乐会。小熊在森林里的三次冒险。"));
        assertEquals(1, details.stream().filter("故事,森林,小熊"::equals).count());
        assertEquals(1, details.stream().filter(s -> s.startsWith("《")).count());
    }

    @Test
    public void miniPlayerSeeksPausesResumesWhereItStoppedAndOpensTheFullPlayer() {
        programme("每日一个好故事");
        tapRow(list(1), 0);
        d.settle(500);
        PlayService s = service();
        assertTrue(s.isPlaying());
        drag((SeekBar) d.current().findViewById(R.id.play_progress), 2 / 3f);
        // Two thirds of a 03:00 track is 120000 ms; the check allows 5 s either way.
        assertTrue(Math.abs(s.getCurrentPosition4() - 120000) < 5000);
        tapId(R.id.iv_play);
        assertFalse(s.isPlaying());
        // While paused, the position must not move during a second of app time.
        int at = s.getCurrentPosition4();
        d.settle(1000);
        assertEquals(at, s.getCurrentPosition4());
        long before = SystemClock.uptimeMillis();
        tapId(R.id.iv_play);
        assertTrue(s.isPlaying());
        assertEquals(0, s.getPlayingPosition());
        int now = s.getCurrentPosition4();
        // The resumed position lies between the paused one and that plus the time elapsed since
        // the tap, so playback continued from where it stopped.
        assertTrue(now >= at && now <= at + SystemClock.uptimeMillis() - before);

        tapId(R.id.rl_controller);
        assertEquals(VSPlayActivity.class, d.current().getClass());
        assertTrue(shown().contains("小猫钓鱼"));
        // Next in the full player moves from 小猫钓鱼 to 拔萝卜. After going back, the mini player shows
        // the same track.
        tapId(R.id.iv_full_next);
        d.settle(500);
        assertTrue(shown().contains("拔萝卜"));
        tapId(R.id.iv_full_play);
        assertFalse(s.isPlaying());
        d.back();
        assertEquals(VSthreelistActivity.class, d.current().getClass());
        assertTrue(shown().contains("拔萝卜"));
    }

    @Test
    public void nextAndPreviousWrapAroundAtTheEndsOfTheList() {
        programme("小熊的森林冒险");
        tapRow(list(1), 2);
        tapId(R.id.iv_next);
        assertEquals(0, service().getPlayingPosition());
        assertTrue(shown().contains("小熊找蜂蜜"));
        tapId(R.id.iv_pre);
        assertEquals(2, service().getPlayingPosition());
        assertTrue(shown().contains("森林音乐会"));
        d.settle(500);
        assertTrue(service().isPlaying());
    }

    @Test
    public void withNothingChosenTheMiniPlayerAsksForAProgramme() {
        programme("小熊的森林冒险");
        tapId(R.id.iv_play);
        tapId(R.id.rl_controller);
        // Each of the two taps gives one toast, and neither tap starts anything.
        assertEquals(2, d.toasts.stream().filter("请选择节目哦"::equals).count());
        assertEquals(VSthreelistActivity.class, d.current().getClass());
        assertFalse(service().isPlaying());
    }

    @Test
    public void historyKeepsAnEpisodeOncePagesByTenAndATapPlaysItsList() {
        fromHome();
        RecyclerView rv = list(1);
        rv.smoothScrollToPosition(10);
        waitFor(() -> rv.getAdapter().getItemCount() == 13 + 1);
        // Every episode is played once, from the last to the first, and then row 12 is played
        // again. The history still holds 13 rows, so a repeat adds no second entry.
        for (int i = 12; i >= 0; i--) {
            tapRow(rv, i);
        }
        tapRow(rv, 12);
        // Three backs leave the player screens and return to the home screen, where the 我的 tab is
        // tapped.
        d.back();
        d.back();
        d.back();
        d.tap("我的");
        d.tap("本地收藏");
        RecyclerView h = ((VSBendStoreActivity) d.current()).fragments4.get(0).getView().findViewById(R.id.recyclerview);
        waitFor(() -> h.getAdapter().getItemCount() > 1);
        // The history pages by ten, so its first page is ten rows plus a footer, and the rest
        // arrive at the end.
        assertEquals(10 + 1, h.getAdapter().getItemCount()); // ten rows and the footer
        assertTrue(shown().containsAll(Arrays.asList("每日一个好故事", "骄傲的大公鸡", "小公鸡和小鸭子")));
        h.smoothScrollToPosition(10);
        waitFor(() -> h.getAdapter().getItemCount() > 11);
        assertEquals(13 + 1, h.getAdapter().getItemCount());

        tapRow(h, 1); // the second row played: 小公鸡和小鸭子, in the history's order
        d.settle(500);
        // Tapping a history row replaces the play list with the history's 13 episodes, in the
        // history's order, and plays the tapped one.
        assertEquals("小公鸡和小鸭子", VSMusicUtils.sMusicList4.get(service().getPlayingPosition()).getContent());
        assertEquals(13, VSMusicUtils.sMusicList4.size());
        assertTrue(service().isPlaying());
        assertTrue(shown().contains("小公鸡和小鸭子"));
    }
}
