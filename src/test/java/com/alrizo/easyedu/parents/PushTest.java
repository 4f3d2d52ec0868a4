/*
 * Follows a pushed message through the app. A broadcast shaped like the push service's is stored
 * in Hawk under "tuisong", posted as a notification keyed by its targetId, and announced in a
 * home-screen dialog when it concerns a child other than the selected one. A second push shows
 * that the first notification keeps its own entry. The first notification's saved intent is then
 * replayed through the splash and main screens to the safety education list, and that step clears
 * this one push and its notification.
 */
package com.alrizo.easyedu.parents;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.auth.SplashActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeListActivity;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {

    @Test
    public void pushIsStoredNotifiedShownAndOpensItsList() throws Exception {
        MainActivity main = login();
        Hawk.put("first_in", false); // the guide was seen on the first start

        // the push service hands a pass-through message (safety education, for the other child) to the app
        String payload = "{\"type\":4,\"targetId\":602,\"title\":\"安全教育\",\"content\":\"防溺水\",\"stuId\":\"102\",\"uid\":\"7\"}";
        Intent push = new Intent("com.igexin.sdk.action.YOUR_PUSH_APPID").setPackage(main.getPackageName())
                .putExtra("action", 10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        main.sendBroadcast(push);
        // Idling lets the receiver handle the broadcast before the stored list and the
        // notifications are read.
        shadowOf(main.getMainLooper()).idle();

        List<TuiSongDto> stored = Hawk.get("tuisong");
        assertEquals(1, stored.size());
        assertEquals(602, stored.get(0).getTargetId());
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id equals the payload's targetId, 602, which is how the test finds it.
        Notification notification = shadowOf(nm).getNotification(602);
        assertNotNull(notification);
        assertEquals("安全教育", notification.tickerText.toString());
        // the home screen tells of a message for a child other than the selected one
        ArrayList<View> shown = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(shown, "您有非当前选中孩子的消息", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        // a later push (school management) leaves the first notification's own
        String second = "{\"type\":1,\"targetId\":603,\"title\":\"学校管理\",\"content\":\"放假通知\",\"stuId\":\"101\",\"uid\":\"7\"}";
        // new Intent(push) keeps the action, package and action extra; only the payload changes,
        // to targetId 603 for child 101.
        main.sendBroadcast(new Intent(push).putExtra("payload", second.getBytes(StandardCharsets.UTF_8)));
        shadowOf(main.getMainLooper()).idle();
        assertNotNull(shadowOf(nm).getNotification(603));

        // tapping the notification: splash, main screen, then the safety education list
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        SplashActivity splash = start(SplashActivity.class, tapped);
        // Two seconds of looper time let the splash's delayed move to the main screen run.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity opened = next(splash, MainActivity.class);
        SafeListActivity list = next(opened, SafeListActivity.class);
        // The main screen passes from=3 on to the list it opens for this push.
        assertEquals(3, list.getIntent().getIntExtra("from", 0));
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Only push 602 is removed from storage; push 603 stays stored, and its notification is
        // not checked here.
        assertEquals(1, ((List<?>) Hawk.get("tuisong")).size()); // the school management push is left
        assertNull(shadowOf(nm).getNotification(602));
    }
}
