package com.alrizo.easyedu.parents;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alrizo.easyedu.parents.activity.main.safe.SafeDetailActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeListActivity;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.widget.refreshlayout.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;

import backend.BackendServer;
import backend.Store;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library rules the screens rest on: CallBack's split, BasicListActivity's paging, RecyclerAdapter's item click. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest extends AppTestSupport {

    /** What the callback got: the data (sucess) or the Integer code (fail). */
    static <T> Object result(Call<JsonResult<T>> call) throws Exception {
        // The anonymous callback writes into arrays, and waitFor polls the done flag.
        final Object[] got = new Object[1];
        final boolean[] done = new boolean[1];
        call.enqueue(new CallBack<T>() {
            @Override
            public void sucess(T response) {
                got[0] = response;
                done[0] = true;
            }

            @Override
            public void fail(int code) {
                got[0] = code;
                done[0] = true;
            }
        });
        // Wait on the flag, not on got, because a null data value also counts as a result.
        waitFor(() -> done[0]);
        return got[0];
    }

    @Test
    public void callBackSplitsOnStatus() throws Exception {
        AuthApi api = Http.http.createApi(AuthApi.class);
        // On success the data arrives unwrapped from JsonResult.
        assertEquals("张伟", ((UserInfo) result(api.loginParent(PHONE, PASSWORD))).name);
        // A rejected login's status reaches fail unchanged, as the code.
        assertEquals(5000102, result(api.loginParent(PHONE, "wrong")));
        BackendServer.stop();
        // With no server reachable, fail receives -1.
        assertEquals(-1, result(api.loginParent(PHONE, PASSWORD)));
    }

    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Eleven moves, 10 ms apart, carry the finger from fromY to toY in even tenths; the
        // release follows at 120 ms.
        for (int i = 0; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /**
     * The pull-down spinner reports the refresh when its view animation ends, which a drawn frame tells the view
     * (View.onAnimationEnd); Robolectric runs view animations without drawing, so that end is told here.
     */
    static void spinnerSettled(RefreshLayout refresh) throws Exception {
        // Idling first lets the spinner animation run to its last step.
        shadowOf(refresh.getContext().getMainLooper()).idleFor(Duration.ofSeconds(1));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            // The spinner child is matched by class name because its class cannot be referenced
            // from here.
            if (refresh.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) end.invoke(refresh.getChildAt(i));
        }
    }

    @Test
    public void listPagesDownAndUpAndItsRowsOpenTheirItems() throws Exception {
        // Eleven added items plus two seeded ones make 13: a full page of 10, then a short page of
        // 3. Listed newest first, the oldest ends up as row 12.
        long oldest = Store.addSafe(2, "安全教育", 1700000000000L, 1);
        for (int i = 1; i < 11; i++) Store.addSafe(2, "安全教育" + i, 1700000000000L + i, 1);
        login();
        // from=3 opens the safety education list.
        final SafeListActivity screen = start(SafeListActivity.class, new Intent().putExtra("from", 3));
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.list);
        final RefreshLayout refresh = (RefreshLayout) screen.findViewById(R.id.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // pull up at the end of a full page: the next page is appended
        row(screen, 9);
        drag(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
        // Only a full last page lets the next load start.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertFalse(refresh.isRefreshing());

        // that page was short: pulling up again loads nothing more
        row(screen, 12);
        drag(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
        // After a short page, paging stops and the pull starts no load.
        assertFalse(refresh.isRefreshing());

        // a row opens its own item
        assertTrue(row(screen, 12).performClick());
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(SafeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(oldest, detail.getLongExtra("id", 0));

        // pull down at the top: back to the first page only
        row(screen, 0);
        // The drag runs from near the top downward, which is a refresh, not a page load.
        drag(refresh, 10, refresh.getHeight() * 0.9f);
        assertTrue(refresh.isRefreshing());
        spinnerSettled(refresh);
        // A refresh replaces every row with the first page only.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }
}
