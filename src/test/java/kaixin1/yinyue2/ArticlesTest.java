/*
 * Robolectric tests that drive the app through AppDriver into article lists and the article page:
 * lists by grade row, by topic and sub-topic, and by header keyword, plus paging and the favourite
 * star. Each test first calls openTab, which stores privacy as accepted, launches with status "4"
 * and opens a tab. open taps a text and then polls the current screen's loading view. rows,
 * scrollToEnd and starOn all read whatever screen is on top, so they only work once a list or
 * article page has been reached.
 */
package kaixin1.yinyue2;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kaixin1.yinyue2.mdoel.VZuowen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 and J15: article lists by grade, topic and keyword, reading an article and keeping it as a favourite. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * Driver of the running test; it stays null until openTab sets it, so every helper below needs
     * openTab to have run first.
     */
    private AppDriver d;

    /** Starts the app (status 4, privacy already accepted) and opens a tab of the native main screen. */
    private void openTab(String tab) throws Exception {
        // Stored before launch so the main screen comes up without the privacy prompt that a first
        // start shows.
        AppDriver.privacyAccepted();
        d = AppDriver.launch("4");
        open(tab);
    }

    /** Taps text and waits for the screen it reaches. */
    private void open(String text) {
        d.tap(text);
        waitLoaded();
    }

    /** Waits (at most 5 s) until the current screen has its answer from the server. */
    private void waitLoaded() {
        // 50 rounds of 100 ms give the 5 s cap; if loading is still visible after that, the method
        // returns silently and the assertions that follow are what fail.
        for (int i = 0; i < 50; i++) {
            View loading = d.current().findViewById(R.id.loading);
            // A screen with no loading view at all counts as loaded at once.
            if (loading == null || loading.getVisibility() != View.VISIBLE) {
                return;
            }
            d.settle(100);
        }
    }

    private VSAutoRefreshListView list() {
        return (VSAutoRefreshListView) d.current().findViewById(R.id.listview);
    }

    private List<VZuowen> rows() {
        VSAutoRefreshListView lv = list();
        List<VZuowen> out = new ArrayList<>();
        // Footer views come after the data rows in the count and are not VZuowen, so they are left
        // out; with 11 entries and one footer this reads 10 rows.
        for (int i = 0; i < lv.getCount() - lv.getFooterViewsCount(); i++) {
            out.add((VZuowen) lv.getItemAtPosition(i));
        }
        return out;
    }

    /** The user scrolls the list to its end and lets go. */
    private void scrollToEnd() {
        VSAutoRefreshListView lv = list();
        // Moves to the last data row so the list is at its end before the idle event is sent.
        lv.setSelection(lv.getCount() - lv.getFooterViewsCount() - 1);
        d.settle(300);
        // The count is taken before the idle event; the loop then polls for up to 3 s until it
        // changes, and when the server has nothing more it waits the full 3 s and the count stays
        // the same.
        int before = lv.getCount();
        // Calling the list's own scroll listener with SCROLL_STATE_IDLE stands for the finger
        // lifting at the end, which is what asks for the next page.
        lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        for (int i = 0; i < 30 && lv.getCount() == before; i++) {
            d.settle(100);
        }
    }

    private boolean starOn() {
        View star = d.current().findViewById(R.id.btn_shouchang);
        // The star's state is read from the drawable resource its background was built from,
        // through Robolectric's shadow.
        return shadowOf(star.getBackground()).getCreatedFromResId() == R.drawable.btn_star_big_on_selected;
    }

    @Test
    public void aGradeRowListsItsArticlesAndTheListGrowsAtTheEndUntilTheServerHasNoMore() throws Exception {
        openTab("宝贝听");
        d.stack.get(d.stack.size() - 1).recreate(); // the system builds the screen again, its pages too
        d.settle(800);
        List<String> pages = AppDriver.texts(d.screen());
        assertTrue(pages.toString(), pages.contains("经典儿歌") && pages.contains("故事") && pages.contains("胎教"));
        d.tap("故事");
        d.settle(800);
        open("童话故事");
        assertEquals(VSAutolistactivity.class, d.current().getClass());
        // The first page holds 10 rows; the first scroll to the end adds 2 more (12), and the
        // second adds none because the server has no more.
        assertEquals(10, rows().size());
        assertEquals("小红帽", rows().get(0).getBiaoti4());
        for (VZuowen z : rows()) {
            assertEquals("童话故事", z.getNianji());
        }
        scrollToEnd();
        assertEquals(12, rows().size());
        assertEquals("七只小羊", rows().get(11).getBiaoti4());
        scrollToEnd();
        // A further scroll with nothing left must keep the 12 rows, neither repeating nor dropping
        // any.
        assertEquals(12, rows().size());
    }

    @Test
    public void aTopicOpensItsSubTopicsAndASubTopicItsArticles() throws Exception {
        openTab("启蒙");
        List<String> topics = AppDriver.texts(d.screen());
        assertTrue(topics.toString(), topics.containsAll(Arrays.asList("识字启蒙", "数学启蒙", "阅读启蒙", "艺术启蒙")));
        open("阅读启蒙");
        assertEquals(VSgridviewactivity.class, d.current().getClass());
        assertEquals("阅读启蒙", ((TextView) d.current().findViewById(R.id.mtitle)).getText().toString());
        List<String> subs = AppDriver.texts(d.screen());
        assertTrue(subs.toString(), subs.contains("童话") && subs.contains("寓言"));
        open("寓言");
        assertEquals(VSAutolistactivity.class, d.current().getClass());
        // The 寓言 sub-topic holds 6 articles, and every row carries that sub-topic in getFenlei4.
        assertEquals(6, rows().size());
        for (VZuowen z : rows()) {
            assertEquals("寓言", z.getFenlei4());
        }
        assertTrue(AppDriver.texts(d.screen()).contains("龟兔赛跑"));
    }

    /** Opens the header box of the current tab, types the term and sends the keyboard's search action. */
    private void searchInHeader(String term) {
        // Tapping search_bar reveals edit_search, so its visibility is checked before typing.
        d.tapView(d.current().findViewById(R.id.search_bar));
        EditText box = (EditText) d.current().findViewById(R.id.edit_search);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.setText(term);
        // onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener the way the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Gives the list screen time to come up, so that waitLoaded looks at the new screen's
        // loading view.
        d.settle(300);
        waitLoaded();
    }

    @Test
    public void aKeywordInTheHeaderBoxListsTheArticlesWhoseTitleHoldsIt() throws Exception {
        openTab("我的");
        searchInHeader("小");
        assertEquals(VSAutolistactivity.class, d.current().getClass());
        // The keyword reaches the list screen as the "neirong" extra.
        assertEquals("小", d.current().getIntent().getStringExtra("neirong"));
        assertEquals(10, rows().size());
        for (VZuowen z : rows()) {
            assertTrue(z.getBiaoti4(), z.getBiaoti4().contains("小"));
        }
        scrollToEnd();
        assertEquals(12, rows().size());
    }

    @Test
    public void aKeywordNothingHoldsShowsAnEmptyList() throws Exception {
        openTab("启蒙");
        searchInHeader("恐龙");
        assertEquals(VSAutolistactivity.class, d.current().getClass());
        // A keyword with no matches still shows the list, with zero rows rather than a hidden
        // view.
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(0, rows().size());
    }

    @Test
    public void anArticleShowsItsFullTextAndTheStarKeepsItAcrossVisitsAndHistoryClearing() throws Exception {
        openTab("宝贝听");
        open("经典儿歌");
        assertEquals("", rows().get(0).getContent()); // a list entry has no text: the page asks for it
        open("小燕子");
        assertEquals(VSZwcontentactivity.class, d.current().getClass());
        List<String> page = AppDriver.texts(d.screen());
        assertTrue(page.toString(), page.contains("小燕子"));
        assertTrue(page.toString(), page.contains("小燕子穿着花衣裳，春天一到就飞回来。它在屋檐下搭了一个家，每天唱着歌。"));
        // On a first visit the article is not yet a favourite.
        assertFalse(starOn());

        d.tapView(d.current().findViewById(R.id.btn_shouchang));
        assertTrue(d.toasts.contains("收藏成功"));
        assertTrue(starOn());
        // The favourite is looked up by title through VSDetailNewsDao, so the star is backed by
        // stored data and not only by the button.
        assertTrue(new VSDetailNewsDao(RuntimeEnvironment.getApplication()).findCollection4("小燕子"));
        // tapping an episode empties the listening table (VSDetailTingShu.delall); favourites live apart
        new VSDetailTingShu(RuntimeEnvironment.getApplication()).delall();

        d.back();
        // Reopening builds the page again, so the star now reflects the stored favourite.
        open("小燕子");
        assertEquals(VSZwcontentactivity.class, d.current().getClass());
        assertTrue(starOn());

        d.tapView(d.current().findViewById(R.id.btn_shouchang));
        assertTrue(d.toasts.contains("取消收藏"));
        assertFalse(new VSDetailNewsDao(RuntimeEnvironment.getApplication()).findCollection4("小燕子"));
        d.back();
        open("小燕子");
        assertFalse(starOn());

        // with the server gone the page stops waiting for the text
        d.back();
        Stubs.down();
        open("小燕子");
        // isShown also checks ancestors, so the spinner must be out of sight and not merely hidden
        // itself.
        assertFalse(d.current().findViewById(R.id.loading).isShown());
    }
}
