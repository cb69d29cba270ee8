/*
 * Tests that the start screen routes by the status the stub server serves. Status 0 and 1 end on
 * VSTabActivity, and status 4 ends on VSFirstImplementionsActivity. A down server or a missing
 * network falls back to status 0. Each test starts HFirsthActivity through AppDriver and settles
 * for 3000 ms so the redirects are followed, then checks the current screen, its tab count and
 * what Keys stored.
 */
package kaixin1.yinyue2;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TabWidget;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import kaixin1.yinyue2.utils.Keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the start reads the remote config and routes by its field 3. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void status0OpensTheWebMainScreenWithFourTabsAndStoresTheConfig() throws Exception {
        AppDriver d = AppDriver.launch("0");
        assertEquals(VSTabActivity.class, d.current().getClass());
        assertEquals(4, ((TabLayout) d.current().findViewById(R.id.tablayout)).getTabCount());
        assertEquals("0", Keys.getcsjorgdtstatus());
        // The test name holds that this URL is part of the stored config.
        assertEquals("http://www.storyhost.example/tab/fenlei.html", Keys.getnineurl());
    }

    @Test
    public void status1GoesThroughTheCsjSplashToTheWebMainScreen() throws Exception {
        AppDriver d = AppDriver.launch("1");
        assertEquals(VSTabActivity.class, d.current().getClass());
        assertEquals("1", Keys.getcsjorgdtstatus());
    }

    @Test
    public void status4OpensTheNativeMainScreenWithSixTabs() throws Exception {
        AppDriver d = AppDriver.launch("4");
        assertEquals(VSFirstImplementionsActivity.class, d.current().getClass());
        // TabWidget counts its tabs as on a device because RealTabHost lets TabHost run its own
        // code.
        assertEquals(6, ((TabWidget) d.current().findViewById(android.R.id.tabs)).getTabCount());
    }

    @Test
    public void withTheServerDownItFallsBackToStatus0() throws Exception {
        // The server goes down before the driver is built, so the very first config request
        // already fails.
        Stubs.down();
        AppDriver d = new AppDriver();
        d.start(HFirsthActivity.class, new Intent(Intent.ACTION_MAIN));
        d.settle(3000);
        assertEquals(VSTabActivity.class, d.current().getClass());
        assertEquals("0", Keys.getcsjorgdtstatus());
    }

    @Test
    public void withoutNetworkItToastsAndGoesOnAsWithTheServerDown() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The disconnected WiFi info makes isConnected false, so a check like
        // VSNetworkUtils.isNetworkAvailable reports no network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        AppDriver d = new AppDriver();
        d.start(HFirsthActivity.class, new Intent(Intent.ACTION_MAIN));
        d.settle(3000);
        // The toast is seen only because settle collects the newest toast as the count grows.
        assertTrue(d.toasts.contains("网络不给力，检查下网络吧"));
        assertEquals(VSTabActivity.class, d.current().getClass());
        assertEquals("0", Keys.getcsjorgdtstatus());
    }
}
