/*
 * Covers start-up and sign-in. A first start goes splash, guide, login, main screen; a later start
 * skips guide and login after the splash's pause and shows four tabs, each with its own page.
 * Other tests check that a successful login sets has_login in Hawk. They also check the server's
 * messages for a wrong password and for a parent with no bound child, and the local messages for
 * empty fields.
 */
package com.alrizo.easyedu.parents;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.auth.GuideActivity;
import com.alrizo.easyedu.parents.activity.auth.LoginActivity;
import com.alrizo.easyedu.parents.activity.auth.SplashActivity;
import com.alrizo.easyedu.parents.activity.chat.ChatListFragment;
import com.alrizo.easyedu.parents.activity.contacts.ContactsFragment;
import com.alrizo.easyedu.parents.activity.main.MainFragment;
import com.alrizo.easyedu.parents.activity.usercenter.UserCenterFragment;
import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestSupport {

    @Test
    public void firstStartGoesThroughGuideToLoginAndLaterStartOpensMainWithFourTabs() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        GuideActivity guide = next(splash, GuideActivity.class);
        View go = guide.findViewById(R.id.btn);
        // The guide's button stays INVISIBLE until the pager is moved to page 2.
        assertEquals(View.INVISIBLE, go.getVisibility());
        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        click(guide, R.id.btn);
        final LoginActivity login = next(guide, LoginActivity.class);
        type(login, R.id.phone_et, PHONE);
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.login_btn);
        // The login screen finishes once the reply arrives, and only then is the main screen
        // looked for.
        waitFor(() -> login.isFinishing());
        next(login, MainActivity.class);

        // a later start: no guide, no login, the main screen after the splash's pause
        SplashActivity again = start(SplashActivity.class);
        // Two seconds of looper time cover the splash's pause before it opens the main screen.
        shadowOf(again.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(again, MainActivity.class);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        assertEquals(4, tabs.getChildCount());
        Class<?>[] shown = {MainFragment.class, ChatListFragment.class, ContactsFragment.class, UserCenterFragment.class};
        // Going from the last tab to the first makes each click a switch away from the page the
        // previous click showed.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(shown[i], visibleFragment(main).getClass());
        }
    }

    /** The one tab page on show. */
    static Fragment visibleFragment(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden()) {
                // A second added, visible fragment fails the test here, so the other tab pages
                // must be hidden; null is returned when none is shown.
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void loginOpensMainScreen() throws Exception {
        MainActivity main = login();
        assertNotNull(main.findViewById(R.id.main_content));
        assertTrue(Hawk.get("has_login", false));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_et, PHONE);
        type(login, R.id.password_et, "wrong");
        click(login, R.id.login_btn);
        waitFor(() -> lastToast() != null);
        assertEquals("用户名密码错误", lastToast());

        // Clearing student 103's parents array unbinds the second parent's child, so the same
        // screen's next login with that phone and the right password is refused with the no-child
        // message.
        Store.set("students", 103, "parents", new JsonArray()); // 李娜's child is no longer bound to her
        type(login, R.id.phone_et, "13800000001");
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.login_btn);
        waitFor(() -> "您还未绑定小孩，请联系管理员".equals(lastToast()));
    }

    @Test
    public void emptyFieldShowsItsMessage() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_btn);
        // Both messages are asserted right after the click with no wait, and the phone field is
        // checked before the password.
        assertEquals(login.getString(R.string.input_phone_number_hint), lastToast());
        type(login, R.id.phone_et, PHONE);
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.input_password_hint), lastToast());
    }
}
