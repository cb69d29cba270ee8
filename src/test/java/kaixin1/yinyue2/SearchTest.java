package kaixin1.yinyue2;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: the search box of the native main screen, its history, and the search results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        Stubs.serve("4");
        AppDriver.privacyAccepted();
        d = new AppDriver();
    }

    /** The main screen as the review-mode splash opens it (again: a new start reads the stored history). */
    private VSFirstImplementionsActivity main() {
        return d.start(VSFirstImplementionsActivity.class, new Intent());
    }

    /** Types a term into the header box and sends the keyboard's search action; returns the term the started search page got, or null. */
    private static String search(VSFirstImplementionsActivity a, String term) {
        a.searchHeaderTv.setText(term);
        a.searchHeaderTv.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(VSSearchActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("data");
    }

    /** Lets the app go on until cond holds (the server's answers take their time), at most 20 s. */
    private void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            d.settle(200);
        }
        d.settle(200);
    }

    private static List<String> chips(VSFirstImplementionsActivity a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.mSearchHistoryFl.getChildCount(); i++) {
            out.add(((TextView) a.mSearchHistoryFl.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchingATermListsTheMatchingProgrammesPageByPageAndARowOpensItsPage() {
        VSFirstImplementionsActivity a = main();
        d.tapView(a.searchHeaderTv);
        assertEquals(View.VISIBLE, a.mSearchListLayout.getVisibility());
        assertEquals(View.GONE, a.firstContent.getVisibility());

        d.type("故事");
        assertEquals(VSSearchActivity.class, d.current().getClass());
        RecyclerView rv = d.current().findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 1);
        assertEquals(10 + 1, rv.getAdapter().getItemCount()); // a page, and the footer
        List<String> shown = AppDriver.texts(d.screen());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小熊的森林冒险", "每日一个好故事")));
        assertFalse(shown.contains("宝宝学英语"));

        // at the end of the list the next page comes: 13 programmes hold 故事
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> rv.getAdapter().getItemCount() > 11);
        assertEquals(13 + 1, rv.getAdapter().getItemCount());
        rv.scrollToPosition(12);
        d.settle(300);
        d.tap("小象的心事");
        d.settle(1000);
        assertEquals(VSthreelistActivity.class, d.current().getClass());
        assertEquals("小象的心事", d.current().getIntent().getStringExtra("data"));
    }

    @Test
    public void cancelAndBackLeaveSearchModeAndAChipFillsTheBox() {
        VSFirstImplementionsActivity a = main();
        assertEquals("故事", search(a, "故事"));
        a = main();
        d.tapView(a.searchHeaderTv);
        assertEquals(View.GONE, a.firstContent.getVisibility());
        d.tapView(a.headerCancelTv);
        assertEquals(View.VISIBLE, a.firstContent.getVisibility());
        assertEquals(View.GONE, a.mSearchListLayout.getVisibility());

        d.tapView(a.searchHeaderTv);
        d.back();
        assertEquals(View.VISIBLE, a.firstContent.getVisibility());
        assertFalse(a.isFinishing());
        assertFalse(d.toasts.contains("再按一次后退键退出程序"));

        d.tapView(a.searchHeaderTv);
        d.tap("故事");
        assertEquals("故事", a.searchHeaderTv.getText().toString());
        assertEquals(a, d.current()); // a chip only fills the box
    }

    @Test
    public void emptyOrBlankInputToastsAndStoresNothingAndATermIsStoredTrimmed() {
        VSFirstImplementionsActivity a = main();
        assertNull(search(a, ""));
        assertNull(search(a, "   "));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chips(main()).size());

        assertEquals("月亮", search(main(), " 月亮 "));
        assertEquals(Arrays.asList("月亮"), chips(main()));
    }

    @Test
    public void historyKeepsTheTenNewestARepeatMovesToTheEndAndShowsNewestFirst() {
        VSFirstImplementionsActivity a = main();
        for (int i = 1; i <= 10; i++) {
            search(a, "t" + i);
        }
        search(a, "t3"); // a repeat moves to the end
        search(a, "t11"); // the eleventh drops the oldest, t1
        assertEquals(Arrays.asList("t11", "t3", "t10", "t9", "t8", "t7", "t6", "t5", "t4", "t2"), chips(main()));
    }

    @Test
    public void theBinAsksAndClearsTheHistoryOnlyWhenConfirmed() {
        VSFirstImplementionsActivity a = main();
        search(a, "龟兔");
        search(a, "小熊");
        a = main();
        d.tapView(a.searchHeaderTv);
        d.tapView(a.searchDeleteHistory);
        assertTrue(AppDriver.texts(d.screen()).contains("确定清空全部搜索历史吗？"));
        d.tap("取消");
        assertEquals(Arrays.asList("小熊", "龟兔"), chips(a));

        d.tapView(a.searchDeleteHistory);
        d.tap("确定");
        assertEquals(0, chips(a).size());
        assertEquals(View.GONE, a.mSearchListLayout.getVisibility());
        assertEquals(0, chips(main()).size());
        // what was cleared does not come back with the next term
        search(a, "月亮");
        assertEquals(Arrays.asList("月亮"), chips(main()));
    }
}
