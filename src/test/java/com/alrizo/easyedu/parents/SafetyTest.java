/*
 * Opens the safety sections from main-screen rows, follows a list row to its detail, and
 * favourites items with the detail's collect button. openList waits for the expected row count,
 * and openDetail waits for the detail's banner title. collect resets toasts, then waits until the
 * given toast is shown and the loading dialog is gone, so each tap's request has ended before the
 * next tap. favourites switches to the Me tab and returns the texts of the favourites list, which
 * is how the tests see what the server kept.
 */
package com.alrizo.easyedu.parents;

import android.support.v7.widget.RecyclerView;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeDetailActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeListActivity;
import com.alrizo.easyedu.parents.activity.usercenter.FavrateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Safety lists from the home screen, their detail, and favouriting an item. */
@RunWith(RobolectricTestRunner.class)
public class SafetyTest extends AppTestSupport {

    /**
     * Content of the first school-management item; it is both the detail's text and the line
     * looked for among the favourites.
     */
    private static final String CANTEEN = "本周食堂卫生检查合格，菜谱已在校门口公示。";

    private static SafeListActivity openList(MainActivity main, int row, int count) throws Exception {
        click(main, row);
        final SafeListActivity list = next(main, SafeListActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.list);
        // The list is returned only once the adapter reports exactly count rows.
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        return list;
    }

    private static SafeDetailActivity openDetail(SafeListActivity list, int row, String banner) throws Exception {
        assertTrue(row(list, row).performClick());
        final SafeDetailActivity detail = next(list, SafeDetailActivity.class);
        waitFor(() -> banner.equals(text(detail, R.id.titles)));
        return detail;
    }

    private static List<String> favourites(MainActivity main) throws Exception {
        main.findViewById(R.id.main_tab_me).performClick();
        click(main, R.id.my_collect_ll);
        final FavrateActivity fav = next(main, FavrateActivity.class);
        final RecyclerView rv = (RecyclerView) fav.findViewById(R.id.list);
        // The adapter can be null until the first reply arrives, hence the null check before
        // counting.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return texts(rv);
    }

    private static void collect(SafeDetailActivity detail, String toast) throws Exception {
        // Resetting clears the last toast, so an equal toast from an earlier tap cannot end the
        // wait early.
        ShadowToast.reset();
        click(detail, R.id.collect);
        // Also waiting for the loading dialog to close means the request has ended, so the next
        // tap sees the new favourite state.
        waitFor(() -> toast.equals(lastToast()) && !detail.loading.isShowing());
    }

    @Test
    public void favouriteASchoolManagementItem() throws Exception {
        MainActivity main = login();
        SafeListActivity list = openList(main, R.id.safety_manage_rl, 2);
        SafeDetailActivity detail = openDetail(list, 0, "食堂卫生检查");
        assertEquals(CANTEEN, text(detail, R.id.content));
        collect(detail, "收藏成功");
        assertTrue(favourites(main).contains(CANTEEN));
    }

    @Test
    public void eachHomeRowOpensItsOwnSectionNewestFirst() throws Exception {
        MainActivity main = login();
        SafeListActivity warnings = openList(main, R.id.safety_warning_rl, 2);
        assertEquals("安全预警", text(warnings, R.id.title));
        List<String> shown = texts(warnings.findViewById(R.id.list));
        // indexOf returns -1 when a title is missing, so the first clause proves the fog warning
        // is present; it must sit before the cold-wave warning, newest first.
        assertTrue(shown.indexOf("大雾预警") >= 0 && shown.indexOf("大雾预警") < shown.indexOf("寒潮预警"));
        assertEquals("明早有大雾，接送孩子请减速慢行。", text(openDetail(warnings, 0, "大雾预警"), R.id.content));

        SafeListActivity education = openList(main, R.id.safety_education_rl, 2);
        assertEquals("安全教育", text(education, R.id.title));
        assertTrue(texts(education.findViewById(R.id.list)).containsAll(Arrays.asList("交通安全教育", "防溺水安全教育")));
        assertFalse(texts(education.findViewById(R.id.list)).contains("大雾预警"));

        // a detail that cannot load leaves no loading dialog in the way
        BackendServer.stop();
        assertTrue(row(education, 0).performClick());
        final SafeDetailActivity failed = next(education, SafeDetailActivity.class);
        waitFor(() -> !failed.loading.isShowing());
    }

    @Test
    public void favouriteIsKnownOnReopenAndTappingAgainUnfavourites() throws Exception {
        MainActivity main = login();
        SafeListActivity list = openList(main, R.id.safety_manage_rl, 2);
        collect(openDetail(list, 0, "食堂卫生检查"), "收藏成功");

        // opened again, the item is known to be favourited: a tap takes it back, the next one favourites it again
        SafeDetailActivity again = openDetail(list, 0, "食堂卫生检查");
        // The reopened detail knows the item is already favourited, so its first tap removes the
        // favourite and the second adds it back.
        collect(again, "已经取消收藏");
        collect(again, "收藏成功");

        // in one visit, a second tap takes the favourite back
        SafeListActivity warnings = openList(main, R.id.safety_warning_rl, 2);
        SafeDetailActivity fog = openDetail(warnings, 0, "大雾预警");
        collect(fog, "收藏成功");
        collect(fog, "已经取消收藏");
        List<String> favs = favourites(main);
        // The canteen item stays favourited after being removed and added again, while the fog
        // item ended removed.
        assertTrue(favs.contains(CANTEEN));
        assertFalse(favs.contains("明早有大雾，接送孩子请减速慢行。"));
    }
}
