package kaixin1.yinyue2;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.platform.app.InstrumentationRegistry;

import kaixin1.yinyue2.services.PlayService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;


/**
 * Plays the host's part under Robolectric: starts activities as Android would, follows the app from
 * screen to screen (the next started activity is started), lets time and the network go on, and
 * reads what the screen shows. Used by the start command (StartApp) and by the tests.
 */
public class AppDriver {

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<String> toasts = new ArrayList<>();
    private int toastsSeen;

    public AppDriver() {
        // Robolectric's MediaPlayer is the device: every media URL plays as a three-minute track.
        // a finger works the screen: touch mode, as on a phone
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // binding the play service hands the activity the service's own binder, as Android does
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
    }

    /** The stubs server serves status as config field 3, and the launcher starts the app, which goes to its main screen. */
    public static AppDriver launch(String status) throws Exception {
        Stubs.serve(status);
        AppDriver d = new AppDriver();
        d.start(HFirsthActivity.class, new Intent(Intent.ACTION_MAIN));
        d.settle(3000);
        return d;
    }

    /** The privacy dialog was accepted at an earlier start. */
    public static void privacyAccepted() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SamSarah", 0).edit().putString("name", "0").commit();
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        stack.add(c);
        c.setup();
        settle(300);
        return c.get();
    }

    public Activity current() {
        return stack.isEmpty() ? null : top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Lets the main looper, background threads and the network go on for about ms milliseconds, following started and finished activities. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            collectToasts();
            follow();
            if (current() != null) {
                // a frame: scrollers and pagers move on
                computeScroll(current().getWindow().getDecorView());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
        collectToasts();
    }

    private void follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() != null) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next);
                    if (!stack.isEmpty() && !top().get().isFinishing()) {
                        top().pause().stop();
                    }
                    stack.add(c);
                    c.setup();
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            } else {
                toasts.add("[intent " + next.getAction() + "]");
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // finished activities leave the stack; the one below comes back
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                c.pause().stop().destroy();
                if (i == stack.size() && !stack.isEmpty()) {
                    top().restart().resume();
                }
            }
        }
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                computeScroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private void collectToasts() {
        int n = ShadowToast.shownToastCount();
        if (n > toastsSeen) {
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
        toastsSeen = n;
    }

    /** The root views of all windows, bottom first (activities, then dialogs above them). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) f.get(WindowManagerGlobal.getInstance()));
            List<View> shown = new ArrayList<>();
            for (View v : all) {
                if (v.isShown()) {
                    shown.add(v);
                }
            }
            // activities' windows lie below dialogs
            shown.sort((a, b) -> ((WindowManager.LayoutParams) a.getLayoutParams()).type - ((WindowManager.LayoutParams) b.getLayoutParams()).type);
            return shown;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The window the user sees on top: the newest dialog, else the current activity. */
    public View screen() {
        List<View> w = windows();
        View decor = current().getWindow().getDecorView();
        View topWin = w.isEmpty() ? decor : w.get(w.size() - 1);
        return topWin;
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof WebView && v.isShown()) {
            // Robolectric lays web views out at 0x0: their page is what they show
            out.add("[web " + ((WebView) v).getUrl() + "]");
        }
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect()) && !(v instanceof WebView)) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            } else if (v instanceof EditText && ((EditText) v).getHint() != null) {
                out.add("[" + ((EditText) v).getHint() + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!(v instanceof ViewPager) || pageOf(g.getChildAt(i)) == ((ViewPager) v).getCurrentItem()) {
                    collect(g.getChildAt(i), out);
                }
            }
        }
    }

    private static int pageOf(View child) {
        try {
            Field f = ViewPager.LayoutParams.class.getDeclaredField("position");
            f.setAccessible(true);
            return f.getInt(child.getLayoutParams());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static View find(View root, String text) {
        return find(root, text, true);
    }

    /** The view that shows text (or, empty, has it as hint); onScreen: only what lies on the screen. */
    private static View find(View root, String text, boolean onScreen) {
        if (!root.isShown() || onScreen && !root.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            CharSequence shown = t.getText().length() == 0 && t.getHint() != null ? t.getHint() : t.getText();
            if (shown.toString().trim().equals(text)) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text, onScreen);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows text, on the top window: a row of a list by its item click, else the nearest clickable parent. */
    public void tap(String text) {
        View v = text.startsWith("#") ? byId(text.substring(1)) : find(screen(), text);
        if (v == null && !text.startsWith("#")) {
            // below the fold: scroll it into view, as a user would
            v = find(screen(), text, false);
            if (v != null) {
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                settle(100);
            }
        }
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + current().getClass().getSimpleName() + ": " + texts(screen()));
        }
        tapView(v);
    }

    /** The shown view with the resource id name, on the top window. */
    public View byId(String name) {
        View v = screen().findViewById(current().getResources().getIdentifier(name, "id", current().getPackageName()));
        return v != null && v.isShown() ? v : null;
    }

    public void tapView(View v) {
        View child = v;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof AdapterView && p != v) {
                AdapterView<?> av = (AdapterView<?>) p;
                int pos = av.getPositionForView(child);
                av.performItemClick(child, pos, av.getItemIdAtPosition(pos));
                settle(500);
                return;
            }
            if ((p.hasOnClickListeners() || p.isClickable()) && !(p instanceof RecyclerView)) {
                p.performClick();
                settle(500);
                return;
            }
            child = p;
        }
        throw new AssertionError("nothing to tap around " + v);
    }

    /** Types into the first shown text field and sends the keyboard's search action. */
    public void type(String text) {
        EditText e = firstEdit(screen());
        if (text.startsWith("#")) {
            e = (EditText) byId(text.substring(1, text.indexOf('=')));
            text = text.substring(text.indexOf('=') + 1);
        }
        e.requestFocus();
        e.setText(text);
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(500);
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText && v.isShown()) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    public void back() {
        Activity a = current();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(300);
    }

    /** Draws the windows that are shown into a PNG. */
    public void png(File file) throws Exception {
        View decor = current().getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        for (View v : windows()) {
            int save = c.save();
            c.translate((w - v.getWidth()) / 2f, v == decor ? 0 : (h - v.getHeight()) / 2f);
            v.draw(c);
            c.restoreToCount(save);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
