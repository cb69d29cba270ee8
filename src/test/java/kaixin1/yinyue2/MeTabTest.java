/*
 * Robolectric tests of the 我的 tab on the native main screen. They check the page each row opens,
 * feedback, the share chooser, header search, the two switches and how they persist, and the rate
 * row, which depends on whether a market app resolves. Before each test, setUp serves status "4",
 * marks privacy as accepted and creates a fresh AppDriver. meTab starts the main screen directly
 * and taps the tab. nextStarted reads intents recorded by the application shadow, which covers
 * starts the driver does not follow as screens.
 */
package kaixin1.yinyue2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the 我的 tab of the native main screen and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * A fresh driver for each test, made in setUp.
     */
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        // The stub server must be serving before any screen starts.
        Stubs.serve("4");
        AppDriver.privacyAccepted();
        d = new AppDriver();
    }

    /** The main screen as the review-mode splash opens it, on its 我的 tab. */
    private VSFirstImplementionsActivity meTab() {
        VSFirstImplementionsActivity a = d.start(VSFirstImplementionsActivity.class, new Intent());
        d.tap("我的");
        return a;
    }

    private static Intent nextStarted() {
        // Returns null when no activity start has been recorded since the last read, as the rate
        // test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsPageFeedbackThanksAndClosesShareOffersTheChooser() {
        VSFirstImplementionsActivity a = meTab();
        d.tap("我的喜欢");
        assertEquals(VSlikeactivity.class, d.current().getClass());
        d.back();
        d.tap("本地收藏");
        assertEquals(VSBendStoreActivity.class, d.current().getClass());
        d.settle(1000); // its list loads 500 ms after it opens
        d.back();
        d.tapView(a.findViewById(R.id.rl_me_protocol));
        assertEquals(VSXieyiActivity.class, d.current().getClass());
        d.back();
        d.tapView(a.findViewById(R.id.rl_me_yinshi));
        assertEquals(VSYinshiActivity.class, d.current().getClass());
        d.back();
        // After four back presses the main screen is on top again.
        assertEquals(a, d.current());

        d.tapView(a.findViewById(R.id.rl_me_feedback));
        assertEquals(VSFeedBack.class, d.current().getClass());
        // The text goes into the feedback box; submitting shows a thanks toast and closes the
        // page, back to a.
        d.type("故事再多一些");
        d.tap("提交");
        assertTrue(d.toasts.contains("感谢您的反馈。"));
        assertEquals(a, d.current());

        // The share row starts a chooser rather than a screen the driver tracks, so the started
        // intent is read through nextStarted.
        a.findViewById(R.id.rl_me_tuijian).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://app-share.example//index.php", send.getStringExtra(Intent.EXTRA_TEXT));

        // the header's search box: a keyword and the enter key open the article list
        d.tapView(a.findViewById(R.id.search_bar));
        EditText box = a.findViewById(R.id.edit_search);
        box.setText("春天");
        // Enter is sent as a down and up pair, as a hardware key would send it.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        d.settle(500);
        assertEquals(VSAutolistactivity.class, d.current().getClass());
        assertEquals("春天", d.current().getIntent().getStringExtra("neirong"));
    }

    @Test
    public void theSwitchesFlipStoreTheirStateAndShowItWhenTheTabOpensAgain() {
        VSFirstImplementionsActivity a = meTab();
        ImageView eye = a.findViewById(R.id.iv_eyeshield_switch);
        ImageView wifi = a.findViewById(R.id.switch_no_wifi_play);
        assertFalse(eye.isSelected());
        assertFalse(wifi.isSelected());
        // The off picture is kept to compare against after the tap.
        Drawable off = eye.getDrawable().getCurrent();

        d.tapView(eye);
        d.tapView(wifi);
        // Both switches are stored in the app's preferences, and the eye switch is also mirrored
        // in isOpenEyeShield4.
        SharedPreferences sp = VSApplicationController.getPreferences();
        assertTrue(eye.isSelected());
        assertNotSame(off, eye.getDrawable().getCurrent()); // the on picture shows
        // The default false means only a stored true passes.
        assertTrue(sp.getBoolean("sp_key_eye_shield_switch", false));
        assertTrue(VSApplicationController.getInstance().isOpenEyeShield4);
        assertTrue(wifi.isSelected());
        assertTrue(sp.getBoolean("sp_key_no_wifi_play_video_switch", false));

        // another tab, then 我的 again: new views read the stored state
        d.tap("首页");
        d.tap("我的");
        // Switching tabs rebuilds the 我的 views, so each one is looked up again.
        eye = a.findViewById(R.id.iv_eyeshield_switch);
        assertTrue(eye.isSelected());
        assertTrue(((ImageView) a.findViewById(R.id.switch_no_wifi_play)).isSelected());

        d.tapView(eye);
        assertFalse(eye.isSelected());
        // The default true means only a stored false passes.
        assertFalse(sp.getBoolean("sp_key_eye_shield_switch", true));
        assertFalse(VSApplicationController.getInstance().isOpenEyeShield4);
        // Turning the eye switch off leaves the Wi-Fi switch as it was.
        assertTrue(sp.getBoolean("sp_key_no_wifi_play_video_switch", false));

        // a new start of the screen shows the same
        VSFirstImplementionsActivity b = meTab();
        assertFalse(((ImageView) b.findViewById(R.id.iv_eyeshield_switch)).isSelected());
        assertTrue(((ImageView) b.findViewById(R.id.switch_no_wifi_play)).isSelected());
    }

    @Test
    public void rateOpensTheMarketOnlyWhenAMarketAppResolves() throws Exception {
        VSFirstImplementionsActivity a = meTab();
        a.findViewById(R.id.rl_me_evaluate).performClick();
        // With no app resolving the market intent, nothing is started.
        assertNull(nextStarted());

        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        ComponentName market = new ComponentName("com.example.market", "com.example.market.Details");
        // Registers an activity with a VIEW, DEFAULT and market-scheme filter, so the rate intent
        // now resolves.
        pm.addActivityIfNotPresent(market);
        IntentFilter details = new IntentFilter(Intent.ACTION_VIEW);
        details.addCategory(Intent.CATEGORY_DEFAULT);
        details.addDataScheme("market");
        pm.addIntentFilterForActivity(market, details);

        a.findViewById(R.id.rl_me_evaluate).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market link carries the app's own package id.
        assertEquals("market://details?id=kaixin1.yinyue2", rate.getDataString());
    }
}
