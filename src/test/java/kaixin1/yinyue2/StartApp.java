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

/**
 * The start command's program (not a test: surefire's default includes don't name it). It launches
 * HFirsthActivity as Android would, follows the app to the screen it reaches, then runs the steps of
 * -Dsteps ("tap:TEXT;type:TEXT;back;wait:MS", separated by ';'; TEXT "#name" names a view by its id,
 * "type:#name=TEXT" types into that field), and writes what the screen shows to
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
        } else {
            throw new IllegalArgumentException("unknown step " + String.join(":", s));
        }
    }
}
