/*
 * Checks that a user whose stored role becomes the board-of-education roles sees a reduced home
 * screen, and still reaches every list through the education and safety hubs. The role is written
 * to the backend store before login(), so the home screen is built for it. Each hub screen is then
 * opened from main, and each list is checked by its row count.
 */
package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.main.EducationManagerActivity;
import com.alrizo.easyedu.parents.activity.main.SafetySchoolActivity;
import com.alrizo.easyedu.parents.activity.main.notify.SchoolMsgActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BoardHubsTest extends AppTestSupport {

    /**
     * Waits until the RecyclerView with id list in the given activity holds exactly count rows.
     * The adapter is read again on each check, so rows that arrive after the screen opens are
     * counted once they land.
     */
    static void waitForRows(Activity list, int count) throws Exception {
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getItemCount() == count);
    }

    @Test
    public void boardRolesReachTheirListsThroughTheHubs() throws Exception {
        Store.set("users", 1, "roleType", "2,3"); // city and district board of education
        MainActivity main = login();
        // the home screen keeps only the hubs for these roles
        assertEquals(View.INVISIBLE, main.findViewById(R.id.homework_rl).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.circle_layout).getVisibility());

        // Each hub is opened from main. Each next(...) call picks up the activity that the click
        // just before it started.
        click(main, R.id.edu_more_ll);
        EducationManagerActivity edu = next(main, EducationManagerActivity.class);
        assertEquals(View.INVISIBLE, edu.findViewById(R.id.homework_rl).getVisibility());
        assertEquals(View.INVISIBLE, edu.findViewById(R.id.wj_rl).getVisibility());
        click(edu, R.id.school_msg_rl);
        // The two rows expected here and in each safety list below come from the backend fixture
        // data for these roles.
        waitForRows(next(edu, SchoolMsgActivity.class), 2);

        click(main, R.id.safety_more_ll);
        SafetySchoolActivity safety = next(main, SafetySchoolActivity.class);
        assertEquals(View.INVISIBLE, safety.findViewById(R.id.vacation_rl).getVisibility());
        assertEquals(View.INVISIBLE, safety.findViewById(R.id.school_bus_rl).getVisibility());
        // All three safety entries open SafeListActivity. Each click is followed by next(safety,
        // ...), so the list checked is the one that click started, not an earlier one.
        click(safety, R.id.safety_manage_rl);
        waitForRows(next(safety, SafeListActivity.class), 2);
        click(safety, R.id.safety_warning_rl);
        waitForRows(next(safety, SafeListActivity.class), 2);
        click(safety, R.id.safety_education_rl);
        waitForRows(next(safety, SafeListActivity.class), 2);
    }
}
