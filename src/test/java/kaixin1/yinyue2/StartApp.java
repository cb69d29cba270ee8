package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.PrintWriter;
import java.security.Permission;
import java.util.ArrayList;

import kaixin1.yinyue2.bean.VMusicItem;
import kaixin1.yinyue2.fragment.VSMlist;
import kaixin1.yinyue2.utils.VSKeys;
import kaixin1.yinyue2.utils.VSreadjson;

/**
 * The start command's program (not a test: surefire's default includes don't name it). It launches
 * HFirsthActivity as Android would, follows the app to the screen it reaches, then runs the steps of
 * -Dsteps ("tap:TEXT;type:TEXT;back;wait:MS", separated by ';'; TEXT "#name" names a view by its id,
 * "type:#name=TEXT" types into that field; "host:NAME[:ARG]" starts, from the current screen, one of the
 * screens nothing in the app opens, as its callers would), and writes what the screen shows to
 * target/start/screen.txt and a picture of it to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver();
        StringBuilder log = new StringBuilder();
        Activity first = d.start(HFirsthActivity.class, new Intent(Intent.ACTION_MAIN));
        d.settle(Long.getLong("wait", 4000));
        log.append("start: ").append(first.getClass().getSimpleName()).append(" -> ").append(d.current().getClass().getSimpleName()).append('\n');
        // the app may end its process (VSSysApplication.exit): that ends the run, not the JVM
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    step(d, step.trim().split(":", 2));
                    d.settle(1500);
                    log.append(step.trim()).append(" -> ").append(d.current() == null ? "(closed)" : d.current().getClass().getSimpleName()).append('\n');
                }
            }
        } catch (SecurityException e) {
            log.append("the app ended its process (").append(e.getMessage()).append(")\n");
            d.stack.clear();
        } finally {
            System.setSecurityManager(null);
        }
        for (String t : d.toasts) {
            log.append("toast: ").append(t).append('\n');
        }
        if (d.current() != null) {
            log.append("screen: ").append(d.current().getClass().getSimpleName()).append('\n');
            for (String t : AppDriver.texts(d.screen())) {
                log.append("  ").append(t).append('\n');
            }
            d.png(new File("target/start/screen.png"));
        }
        new File("target/start").mkdirs();
        try (PrintWriter w = new PrintWriter(new File("target/start/screen.txt"), "UTF-8")) {
            w.print(log);
        }
        System.out.print(log);
    }

    private static void step(AppDriver d, String[] s) {
        if (s[0].equals("tap")) {
            d.tap(s[1]);
        } else if (s[0].equals("type")) {
            d.type(s[1]);
        } else if (s[0].equals("back")) {
            d.back();
        } else if (s[0].equals("wait")) {
            d.settle(Long.parseLong(s[1]));
        } else if (s[0].equals("host")) {
            host(d.current(), s[1]);
        } else {
            throw new IllegalArgumentException("unknown step " + String.join(":", s));
        }
    }

    /**
     * host:sublist[:FILE] / host:subdhlist[:FILE]: the first album of the asset FILE (erge.json), its tracks built as
     * VSSubFragment.getAllDatas does, through VSUIHelper's starter; host:subfenlei[:POSITION]: VSSubFenLeiActivity {position};
     * host:listviewfrag, host:nest (recyclenestdemo.VSMainActivity); host:shouchang[:NIANJI] first stores
     * cur_nianji and cur_search "0" as the rows that open article lists do.
     */
    private static void host(Activity from, String step) {
        String[] a = step.split(":", 2);
        if (a[0].equals("sublist") || a[0].equals("subdhlist")) {
            String file = a.length > 1 ? a[1] : "erge.json";
            VSreadjson r = new VSreadjson();
            VSMlist album = r.getMlist(file, 1).get(0);
            ArrayList<VMusicItem> items = new ArrayList<>();
            for (VSMlist m : r.getMlist(file, 0)) {
                if (m.getWcategory() == album.getCateid()) {
                    items.add(VMusicItem.frommlist4(m));
                }
            }
            if (a[0].equals("sublist")) {
                VSUIHelper.startsublistActivity(from, album.getImages(), album.getName(), items);
            } else {
                VSUIHelper.startsubdhlistActivity(from, album.getImages(), album.getName(), items);
            }
        } else if (a[0].equals("subfenlei")) {
            from.startActivity(new Intent(from, VSSubFenLeiActivity.class).putExtra("position", a.length > 1 ? Integer.parseInt(a[1]) : 0));
        } else if (a[0].equals("listviewfrag")) {
            from.startActivity(new Intent(from, VSListViewFragActivity.class));
        } else if (a[0].equals("nest")) {
            from.startActivity(new Intent(from, kaixin1.yinyue2.recyclenestdemo.VSMainActivity.class));
        } else if (a[0].equals("shouchang")) {
            if (a.length > 1) {
                VSKeys.putStrsharevalue("cur_nianji", a[1]);
                VSKeys.putStrsharevalue("cur_search", "0");
            }
            from.startActivity(new Intent(from, VSShouChangActivity.class));
        } else {
            throw new IllegalArgumentException("unknown host step " + step);
        }
    }
}
