package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's screen and touch, run inside Robolectric: starts activities the app asks for,
 * finishes the ones the app closes, taps views by their text or id name, types into fields, presses back,
 * prints the visible text of every window (activities, dialogs, popups) and saves PNG screenshots.
 * Used by the start command (ScriptRunner) and by the tests.
 */
public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int seenToasts;
    private final List<Intent> sentOut = new ArrayList<>();
    private final List<Object> closedTokens = new ArrayList<>();
    private int shownSentOut;

    /** Starts the manifest's launcher activity, as the phone's home screen does. */
    public Device launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        start(launch);
        settle(300);
        return this;
    }

    /** Starts an activity from an intent, as the system would for another app or a notification. */
    public Device start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) top().pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper and lets background work (network, timers) come back, for {@code quietMs} of real and phone time. */
    public Device settle(long quietMs) {
        long deadline = System.currentTimeMillis() + Math.max(quietMs, 100);
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            // the phone's clock runs with the real one, so the app's delayed work comes due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return this;
    }

    /** Starts activities the app asked for and drops the ones it finished. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                changed = true;
            } else if (next != null) {
                sentOut.add(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    // a closed screen takes the windows it left open (dialogs) off the screen with it
                    closedTokens.add(ReflectionHelpers.getField(c.get(), "mToken"));
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) returnResult(c.get());
                    if (wasTop && !stack.isEmpty()) top().restart().start().resume().visible();
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Hands a finished activity's result to the one below it, when that one started it for a result. */
    private void returnResult(Activity finished) {
        try {
            shadowOf(top().get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result goes back
        }
    }

    /** Taps the view whose text, content description or id name is {@code label}, topmost window first. */
    public Device tap(String label) {
        View v = find(label);
        if (v == null) throw new IllegalStateException("nothing to tap named '" + label + "' on " + describe());
        if (!v.performClick()) {
            // a row or label without its own listener passes the tap to the nearest clickable parent
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                // a row of a list (ListView, GridView) is an item click of its list
                if (p.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) p.getParent();
                    if (list.performItemClick(p, list.getPositionForView(p), list.getItemIdAtPosition(list.getPositionForView(p)))) break;
                }
                if (p != v && p.isClickable() && p.performClick()) break;
            }
        }
        settle(300);
        return this;
    }

    /** Types text into the field with this id name (or hint/text). */
    public Device type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof TextView)) throw new IllegalStateException("no field '" + idName + "' on " + describe());
        v.requestFocus();
        ((TextView) v).setText(text);
        if (v instanceof EditText) ((EditText) v).setSelection(((EditText) v).getText().length());
        settle(100);
        return this;
    }

    public Device back() {
        Activity a = current();
        if (a != null) a.onBackPressed();
        settle(300);
        return this;
    }

    public View find(String label) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View v, String label) {
        if (!v.isShown()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof TextView && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null
                && label.contentEquals(((TextView) v).getHint())) return v;
        if (v.getContentDescription() != null && label.contentEquals(v.getContentDescription())) return v;
        if (label.equals(idName(v))) return v;
        return null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Every window on the screen, bottom first (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        List<View> views = new ArrayList<>();
        Object global = WindowManagerGlobal.getInstance();
        List<View> all = (List<View>) ReflectionHelpers.getField(global, "mViews");
        Activity a = current();
        List<View> covered = new ArrayList<>();
        List<Object> coveredTokens = new ArrayList<>(closedTokens);
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != a) {
                covered.add(c.get().getWindow().getDecorView());
                coveredTokens.add(ReflectionHelpers.getField(c.get(), "mToken"));
            }
        }
        for (View v : all) {
            // a dialog is hidden with the activity it belongs to (the same window token)
            if (v.isShown() && !covered.contains(v) && (token(v) == null || !coveredTokens.contains(token(v)))) views.add(v);
        }
        if (views.isEmpty() && a != null) views.add(a.getWindow().getDecorView());
        return views;
    }

    private static Object token(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
    }

    /** The visible text of the screen, one line per view. */
    public String screenText() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText().length() > 0 ? t.getText() : null;
            String id = idName(v);
            if (text != null) sb.append("  [").append(id == null ? v.getClass().getSimpleName() : id).append("] ").append(text).append('\n');
            else if (v instanceof EditText) sb.append("  [").append(id).append("] (").append(t.getHint() == null ? "" : t.getHint()).append(")\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** The intents the app handed to other apps (dialer, installer, ...), oldest first. */
    public List<Intent> sentOut() {
        return sentOut;
    }

    /** A toast shown since the last call, or null. */
    public String newToast() {
        if (ShadowToast.shownToastCount() == seenToasts) return null;
        seenToasts = ShadowToast.shownToastCount();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    public String describe() {
        Activity a = current();
        return a == null ? "(no screen)" : a.getClass().getName();
    }

    /** Prints the screen and saves it as a PNG (all windows drawn over each other). */
    public void show(String moment, File png) throws Exception {
        System.out.println("=== " + moment + " — " + describe() + " ===");
        System.out.print(screenText());
        String toast = newToast();
        if (toast != null) System.out.println("  (toast) " + toast);
        for (; shownSentOut < sentOut.size(); shownSentOut++) System.out.println("  (to another app) " + sentOut.get(shownSentOut));
        Activity a = current();
        if (a == null) return;
        View decor = a.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(root == decor ? 0 : (w - root.getWidth()) / 2f, root == decor ? 0 : (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }
}
