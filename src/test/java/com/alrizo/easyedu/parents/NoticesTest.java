/*
 * Drives the school-notice screens under Robolectric. A second parent signs in straight at the
 * backend over OkHttp and sends notices to the seed parent, and push broadcasts hand the app a
 * message. Each test opens the sender list from the main screen, follows a row into that sender's
 * notices, and checks unread counts, read marks, stored pushes, notifications and paging. The
 * helpers chain together: session gets a sessionId, send posts with it in a header, and call
 * checks the status of each reply before handing back its data.
 */
package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.auth.LoginActivity;
import com.alrizo.easyedu.parents.activity.main.notify.NotifyDetailActivity;
import com.alrizo.easyedu.parents.activity.main.notify.SchoolMsgActivity;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** School notices: the list by sender, one sender's notices, pushes and read marks. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends AppTestSupport {
    /**
     * Phone of the second seeded parent; session(OTHER_PARENT) signs that parent in so send can
     * post notices under that parent's session.
     */
    static final String OTHER_PARENT = "13800000001"; // 李娜, who sends the notices below

    @Test
    public void pushedNoticeIsReadInDetailAndLeavesUnreadList() throws Exception {
        MainActivity main = login();
        JsonObject sent = send(session(OTHER_PARENT), "明早七点半在校门口集合。");
        // The payload's targetId is the id the backend returned for the saved notice, so the push
        // and the list entry refer to the same notice.
        push("{\"type\":0,\"targetId\":" + sent.get("id") + ",\"title\":\"学校通知\",\"content\":\"明早七点半在校门口集合。\"}");
        assertEquals(1, notifications().getActiveNotifications().length);

        click(main, R.id.school_msg_rl);
        final SchoolMsgActivity list = next(main, SchoolMsgActivity.class);
        // Once loaded, the list holds three senders; the sender of the pushed notice is row 0,
        // with an unread count of 1.
        waitFor(() -> count(list) == 3);
        View row = row(list, 0);
        assertEquals("李娜", text(row, R.id.title));
        assertEquals("1", text(row, R.id.num));

        assertTrue(row.performClick());
        final NotifyDetailActivity detail = next(list, NotifyDetailActivity.class);
        waitFor(() -> count(detail) == 1);
        assertEquals("明早七点半在校门口集合。", text(row(detail, 0), R.id.content));
        // Opening the detail empties the push list stored under "tuisong" and cancels the shown
        // notification, so both counts drop to zero.
        assertTrue(((List<TuiSongDto>) Hawk.get("tuisong")).isEmpty());
        assertEquals(0, notifications().getActiveNotifications().length);

        click(main, R.id.school_msg_rl);
        final SchoolMsgActivity again = next(main, SchoolMsgActivity.class);
        waitFor(() -> count(again) == 3);
        // On reopening, row 0 hides its count, which shows the read mark was kept on the server
        // side of the list.
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.num).getVisibility());
        assertEquals("1", text(row(again, 1), R.id.num)); // the other senders' unread notices stay
    }

    @Test
    public void senderNoticesPageByTenAndStopOnShortPage() throws Exception {
        MainActivity main = login();
        String sid = session(OTHER_PARENT);
        // Twelve notices means the detail's first page holds ten rows and the second page holds
        // two.
        for (int i = 1; i <= 12; i++) send(sid, "通知" + i);

        click(main, R.id.school_msg_rl);
        final SchoolMsgActivity list = next(main, SchoolMsgActivity.class);
        waitFor(() -> count(list) == 3);
        assertEquals("12", text(row(list, 0), R.id.num));
        assertTrue(row(list, 0).performClick());
        final NotifyDetailActivity detail = next(list, NotifyDetailActivity.class);
        waitFor(() -> count(detail) == 10);
        // The newest notice comes first: notice 12 heads the list, and notice 1 ends it after the
        // second page.
        assertEquals("通知12", text(row(detail, 0), R.id.content));
        assertEquals(View.VISIBLE, row(detail, 0).findViewById(R.id.time).getVisibility());
        // All twelve notices were sent on the same day, so only the first row shows its date.
        assertEquals(View.GONE, row(detail, 1).findViewById(R.id.time).getVisibility()); // same day: one date header

        pullUp(detail);
        waitFor(() -> count(detail) == 12);
        assertEquals("通知1", text(row(detail, 11), R.id.content));
        // The second page held 2 rows, fewer than ten, so this pull starts no load and the count
        // stays at 12.
        pullUp(detail); // a short page ends the paging: no further load starts
        assertFalse(((RefreshLayout) detail.findViewById(R.id.refreshLayout)).isRefreshing());
        assertEquals(12, count(detail));
    }

    @Test
    public void lostSessionSendsToLogin() throws Exception {
        MainActivity main = login();
        // Starting the backend again on the same port drops every session held before, so the
        // app's next request with its stored session fails.
        BackendServer.start(18080); // the server forgets every session
        click(main, R.id.school_msg_rl);
        final SchoolMsgActivity list = next(main, SchoolMsgActivity.class);
        waitFor(() -> lastToast() != null);
        assertEquals("会话信息失效", lastToast());
        // The flag is read with a default of true, so the test passes only if the app stored
        // false, not if it merely removed the key.
        assertFalse(Hawk.get("has_login", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The push service hands the app a pass-through message. */
    static void push(String json) {
        // The broadcast carries action 10001 and the JSON as bytes under "payload".
        Intent intent = new Intent("com.igexin.sdk.action.YOUR_PUSH_APPID");
        intent.putExtra("action", 10001);
        intent.putExtra("payload", json.getBytes());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper lets the app's receiver run before the caller checks
        // notifications or stored pushes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list up past its end. */
    static void pullUp(Activity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        // row's result is unused here; it is called for the last position so the drag starts with
        // the list at its end.
        row(a, list.getAdapter().getItemCount() - 1);
        View layout = a.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = 100, y = 600;
        // The gesture goes down at y=600, moves to 600 and then 400, and lifts at 300. All four
        // events share time t, and each one is recycled after dispatch.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 0},
                {MotionEvent.ACTION_MOVE, -200}, {MotionEvent.ACTION_UP, -300}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], x, y + step[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Signs another parent in straight at the backend, as that parent's own phone does. */
    static String session(String phone) throws Exception {
        // Logs in with the shared PASSWORD and no session header, and returns the sessionId field
        // of the reply's data.
        return call(null, "auth/loginParent.json", "loginNo", phone, "password", PASSWORD).getAsJsonObject().get("sessionId").getAsString();
    }

    /** A school notice sent by that parent to the seed parent. */
    static JsonObject send(String sid, String content) throws Exception {
        // mngUids addresses recipient id 1 with type 0. The returned data object carries the new
        // notice's id, which the push test reuses as targetId.
        return call(sid, "user/schoolNotice/save.json", "type", "0", "setType", "0", "content", content,
                "inscribePeople", "李娜", "mngUids", "[{\"id\":1,\"type\":0}]").getAsJsonObject();
    }

    static JsonElement call(String sid, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv is read as key, value pairs; an odd count makes kv[i + 1] run past the end and throw.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The URL is the app's base_url resource plus the path, so these calls reach the same
        // backend the app talks to.
        Request.Builder rq = new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.base_url) + path).post(form.build());
        if (sid != null) rq.header("sessionId", sid);
        // try-with-resources closes the response. Any status other than 2000000 fails the test
        // here instead of returning data.
        try (Response r = new OkHttpClient().newCall(rq.build()).execute()) {
            JsonObject env = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals("2000000", env.get("status").getAsString());
            return env.get("data");
        }
    }
}
