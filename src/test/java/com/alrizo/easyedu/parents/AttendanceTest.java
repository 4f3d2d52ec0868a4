/*
 * Drives school and bus attendance from the home screen, the bus timetable, and the per-date tab
 * screens with their name search, all against backend data. Each test logs in first. openList
 * waits for the list rows, tab reads page titles, and tapSearch then search go from a tab screen's
 * toolbar to the search screen. Tab titles and lists fill in asynchronously, so checks poll
 * through waitFor until the expected text appears or 10 s pass.
 */
package com.alrizo.easyedu.parents;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.AttendDetailActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.AttendListActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.AttendSearchActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.SchoolBusDetailActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.SchoolBusTimeActivity;
import com.library.activity.BasicViewPagerActivity;
import com.library.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** School and bus attendance from the home screen, the bus times, and the per-date tabs with their search. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends AppTestSupport {

    /**
     * Taps the home row, expects an AttendListActivity to have been started, and waits for exactly
     * three rows; any other count times out.
     */
    private static AttendListActivity openList(MainActivity main, int row) throws Exception {
        click(main, row);
        final AttendListActivity list = next(main, AttendListActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.list);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        return list;
    }

    /**
     * Titles come from the screen's pager adapter and carry counts that change when data arrives,
     * so callers poll them.
     */
    private static String tab(BasicViewPagerActivity a, int i) {
        return a.adapter.getPageTitle(i).toString();
    }

    /** Runs a search for the name from the keyboard's search key. */
    private static List<String> search(AttendSearchActivity s, String name, String firstRow) throws Exception {
        // The search field has the id phone_et on this screen.
        EditText field = (EditText) s.findViewById(R.id.phone_et);
        field.setText(name);
        // IME_ACTION_SEARCH stands for the keyboard's search key, running the same listener the
        // key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView rv = (RecyclerView) s.findViewById(R.id.list);
        // Waits for at least one row, then lays the list out and collects its texts; rows.get(0)
        // is the first shown text, checked against firstRow.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        List<String> rows = texts(rv);
        assertEquals(firstRow, rows.get(0));
        return rows;
    }

    private static void tapSearch(BasicViewPagerActivity a) throws Exception {
        final Toolbar bar = (Toolbar) a.findViewById(R.id.title_toolbar);
        // The toolbar menu exists only once it has been inflated, so the helper waits for the
        // search item, then fires it as if tapped.
        waitFor(() -> bar.getMenu().findItem(R.id.action_search) != null);
        bar.getMenu().performIdentifierAction(R.id.action_search, 0);
    }

    @Test
    public void schoolAttendanceByDay() throws Exception {
        AttendListActivity list = openList(login(), R.id.attendance_rl);
        assertEquals("考勤", text(list, R.id.title));
        // Here the right button is hidden; on the bus list it shows the bus-times label.
        assertEquals(View.GONE, list.findViewById(R.id.right_btn).getVisibility());
        List<String> shown = texts(list.findViewById(R.id.list));
        assertEquals("2025-12-02", shown.get(0));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("07:52 到校", "16:31 离校", "2025-12-01", "2025-11-28")));
        // The newer date comes before the older one, so rows are in descending date order.
        assertTrue(shown.indexOf("2025-12-01") < shown.indexOf("2025-11-28"));
    }

    @Test
    public void busAttendanceAndBusTimes() throws Exception {
        AttendListActivity list = openList(login(), R.id.school_bus_rl);
        assertEquals("校车接送", text(list, R.id.title));
        assertTrue(texts(list.findViewById(R.id.list)).containsAll(Arrays.asList("07:21 上车", "16:42 下车")));
        assertEquals("校车时间", text(list, R.id.right_btn));
        click(list, R.id.right_btn);
        final SchoolBusTimeActivity times = next(list, SchoolBusTimeActivity.class);
        // The first tab is titled with today's date, matching DateUtil.getNowDate().
        assertEquals(DateUtil.getNowDate(), tab(times, 0));
        assertEquals(3, times.adapter.getCount());
        final ViewPager pager = (ViewPager) times.findViewById(R.id.view_pager);
        // Page content arrives asynchronously; one known time must show before the other texts are
        // checked.
        waitFor(() -> texts(pager).contains("07:10"));
        assertTrue(texts(pager).containsAll(Arrays.asList("上学", "16:40", "放学", "车牌号码：京A·12345")));
    }

    @Test
    public void attendanceTabsOfADayAndSearchByName() throws Exception {
        // The session from login is needed even though the tab screen is started directly.
        login();
        // no screen of the parent app opens the per-date tabs; they are started as their intent asks
        final AttendDetailActivity day = start(AttendDetailActivity.class,
                new Intent().putExtra("ListAttendanceDate", "2025-12-01"));
        // Tab titles embed per-status counts and are compared as full strings once the data has
        // loaded.
        waitFor(() -> tab(day, 0).equals("准时(7)") && tab(day, 1).equals("迟到(1)"));
        ((ViewPager) day.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The third tab is checked only after its page is selected, with its own wait.
        waitFor(() -> tab(day, 2).equals("未到(0)"));

        tapSearch(day);
        AttendSearchActivity s = next(day, AttendSearchActivity.class);
        List<String> rows = search(s, "李小华", "准时-下午");
        // Exact order: for each status group, a header, then the name, then the time, giving six
        // texts for two records.
        assertEquals(Arrays.asList("准时-下午", "李小华", "16:31", "迟到-上午", "李小华", "08:12"), rows);
    }

    @Test
    public void busTabsOfADayAndSearchByName() throws Exception {
        login();
        final SchoolBusDetailActivity day = start(SchoolBusDetailActivity.class,
                new Intent().putExtra("ListAttendanceDate", "2025-11-28"));
        // These titles end in a fullwidth "）", which must match exactly.
        waitFor(() -> tab(day, 0).equals("已上车(7）") && tab(day, 1).equals("未上车(1）"));

        tapSearch(day);
        AttendSearchActivity s = next(day, AttendSearchActivity.class);
        List<String> rows = search(s, "王小军", "未上车-上午");
        // containsAll checks presence only, not order.
        assertTrue(rows.containsAll(Arrays.asList("王小军", "已上车-下午")));
    }
}
