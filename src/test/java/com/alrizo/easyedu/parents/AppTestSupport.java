package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.auth.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh backend stand-in on the app's base_url port, and helpers to drive screens. */
public abstract class AppTestSupport {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    @Before
    public void startBackend() throws Exception {
        // Port 18080 is the one the app's base_url points at. Each test gets a fresh backend, so
        // data changed in one test does not reach the next.
        BackendServer.start(18080);
    }

    @After
    public void stopBackend() {
        // runs what the last tap posted, e.g. ButterKnife's re-enabling of clicks, whose flag is static
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped only after the idle above, so the posted work still runs against a live server.
        BackendServer.stop();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it), failing after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The looper is idled and the condition checked before any timeout test, so a condition
        // that already holds returns after one idle. Polling is every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Weak keys drop the entry once the activity itself can be collected. controller() gives null
     * for activities not started through start(...).
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // setup() runs create, start, resume and makes the window visible, so the returned screen
        // is already showing.
        T a = c.setup().get();
        CONTROLLERS.put(a, c);
        return a;
    }

    /** The controller driving a started screen's lifecycle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T a) {
        return (ActivityController<T>) CONTROLLERS.get(a);
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** The activity this one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the started intent off the activity's queue, so calling this twice returns the
        // next start, not the same one. With none queued, the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, then the frame after it (ButterKnife's click handlers ignore a second tap until then). */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row pos of the screen's list (R.id.list), scrolled to and laid out (the looper alone lays nothing out). */
    public static View row(Activity a, int pos) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        list.scrollToPosition(pos);
        View root = a.getWindow().getDecorView();
        // RecyclerView only binds view holders during layout. Without this measure and layout at
        // 480 x 800, findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Rows in the screen's list (R.id.list). */
    public static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user comes back to the screen from the one above it: it pauses and resumes. */
    public static void back(Activity a) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        // A condition that is always true: this just idles the main looper once so the resume's
        // work runs.
        waitFor(() -> true);
    }

    /** A real picture, written to the app's own storage as a user's photo would be. */
    public static File writeImage(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // A 40 x 30 single-colour bitmap. PNG is lossless, so the quality of 100 is ignored.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Logs in through the login screen as the seed parent and opens the main screen. */
    public static MainActivity login() throws Exception {
        return login(PHONE);
    }

    /** Logs in through the login screen as the parent with this phone number and opens the main screen. */
    public static MainActivity login(String phone) throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_et, phone);
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.login_btn);
        // The login screen finishes only after a successful answer. A wrong phone or password
        // shows up here as a timeout.
        waitFor(() -> login.isFinishing());
        return next(login, MainActivity.class);
    }

    /** Lays the view out on a tall phone screen and returns the texts of its shown TextViews, in order. */
    public static List<String> texts(View v) {
        // A tall 720 x 2560 screen, so a list lays out many rows at once.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 2560);
        List<String> out = new ArrayList<>();
        collectTexts(v, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        // A view that is GONE or INVISIBLE is skipped together with everything inside it.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity this one started last for a result, created and resumed. */
    public static <T extends Activity> T nextForResult(Activity from, Class<T> expected) {
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(expected.getName(), r.intent.getComponent().getClassName());
        return start(expected, r.intent);
    }

    /** Hands the result a finished activity set back to the activity that started it. */
    public static void handBack(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        // The finished activity's own intent is handed back as the request, along with its result
        // code and data.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The list or grid with its rows laid out as they are now. */
    public static <V extends ViewGroup> V laidOut(V list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list;
    }

    /** The row of a list or grid that shows the text. */
    public static View row(ViewGroup list, String text) {
        laidOut(list);
        // Only direct children are tried, each searched with its descendants, and the first match
        // wins. Rows not laid out in 2560 px cannot be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the view showing the text in the dialog shown last. */
    public static void answer(String text) {
        // Uses the dialog shown most recently. Throws if no dialog was shown or no view in it has
        // exactly this text.
        click(showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Whether the view or one inside it shows the text. */
    public static boolean shows(View v, String text) {
        return showing(v, text) != null;
    }

    /** The view that shows the text, the view itself or one inside it; null if none. */
    public static TextView showing(View v, String text) {
        // Needs the whole text to be equal, not merely contain it. The search is depth-first and
        // returns the first match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = showing(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
