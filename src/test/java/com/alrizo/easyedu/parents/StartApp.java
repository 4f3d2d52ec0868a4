package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would (README "Start"): the backend stand-in on the base_url port, then the manifest's
 * launcher activity, following the screens the app opens by itself; prints each and writes its PNG to target/screens/.
 * With -Dphone=… -Dpassword=… it also types them into the login screen, taps login, and starts the app again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Numbers the screens so the PNG names sort in visit order, for example 01-SplashActivity.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        // The server runs on the port from the app's own base_url so the app's requests reach it.
        BackendServer.start(base.getPort());
        System.out.println("backend stand-in on " + base);
        Activity last = launch();
        String phone = System.getProperty("phone");
        // Without a phone property only the first launch runs.
        if (phone == null) return;
        // Only the guide has a view pager.
        if (last.findViewById(R.id.view_pager) != null) {    // the guide: swipe to its last page and tap its button
            ViewPager pager = (ViewPager) last.findViewById(R.id.view_pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            // The idle lets the page change settle so the guide's button is shown before it is
            // tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            last = follow(show(last), R.id.btn);
        }
        ((TextView) last.findViewById(R.id.phone_et)).setText(phone);
        ((TextView) last.findViewById(R.id.password_et)).setText(System.getProperty("password", ""));
        follow(show(last), R.id.login_btn);
        // The second start shows whether the stored login skips the guide and login screens.
        launch();
    }

    @After
    public void stop() {
        // This runs even when the test fails, so the port is free for the next test class.
        BackendServer.stop();
    }

    /** Starts the launcher activity and follows the app until it stops opening screens; returns the last one. */
    private Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // 0 means no tap, since resource ids are never 0.
        return follow(open(intent), 0);
    }

    /** Taps the view (if any), then runs the app's clock and opens each screen it starts. */
    private Activity follow(Activity a, int tap) throws Exception {
        if (tap != 0) a.findViewById(tap).performClick();
        while (true) {
            Intent next = null;
            // 100 rounds of 50 ms give 5 s of looper time. The 20 ms real sleep lets network
            // threads post their answers, so the wall time is about 2 s at most.
            for (int i = 0; i < 100 && next == null; i++) {   // up to 5 s of the app's time, letting server answers in
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
                next = shadowOf(a).getNextStartedActivity();
            }
            // Ends at the first screen that starts nothing within that window.
            if (next == null) return a;
            a = open(next);
        }
    }

    private Activity open(Intent intent) throws Exception {
        // This needs an explicit intent. A null component throws here.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume. visible() attaches the window so the decor gets a
        // size to draw.
        return show(Robolectric.buildActivity(cls, intent).setup().visible().get());
    }

    /** Prints the activity, its toolbar title and visible texts, and writes its PNG. */
    private Activity show(Activity a) throws Exception {
        // Posted layout and text updates apply before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = a.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // A one-element array lets the recursion set the title.
        String[] title = {""};
        collect(decor, texts, title);
        File png = new File("target/screens", String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        png.getParentFile().mkdirs();
        // createBitmap throws on a zero width or height, so this needs the decor laid out by
        // visible().
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        System.out.println("   title: " + title[0]);
        System.out.println("   texts: " + texts);
        System.out.println("   png:   " + png);
        return a;
    }

    private static void collect(View v, List<String> texts, String[] title) {
        // A view not shown hides its whole subtree, so the subtree is skipped.
        if (!v.isShown()) return;
        // The first toolbar wins. Its own R.id.title text view is preferred over the toolbar
        // title.
        if (v instanceof Toolbar && title[0].isEmpty()) {
            TextView t = (TextView) v.findViewById(R.id.title);
            title[0] = String.valueOf(t != null ? t.getText() : ((Toolbar) v).getTitle());
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field falls back to its hint, so input fields print what they ask for.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) texts.add(s.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts, title);
        }
    }
}
