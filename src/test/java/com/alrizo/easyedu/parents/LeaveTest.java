/*
 * Robolectric tests for the leave form opened from the home screen: filling it in and seeing the
 * request in the records and its detail, a teacher picking students, the order of the
 * missing-field messages, and refusing an end time that is not after the start. The helper tap
 * idles the main looper before each click, and pick sets the time dialog's five wheels in
 * view-tree order and confirms. all flattens a view tree for pick, and openForm opens the form
 * from the home screen.
 */
package com.alrizo.easyedu.parents;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.main.ask.AddAskActivity;
import com.alrizo.easyedu.parents.activity.main.ask.AskDetailActivity;
import com.alrizo.easyedu.parents.activity.main.ask.AskListActivity;
import com.alrizo.easyedu.parents.activity.main.ask.ChooseStuActivity;
import com.library.utils.AppConstants;
import com.library.utils.UserType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking for leave from the home screen, the leave records and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends AppTestSupport {

    /** Taps a row of the form (its clicks are debounced until the looper runs). */
    private static void tap(AddAskActivity ask, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        click(ask, id);
    }

    /** Turns the open time picker's wheels to the date and confirms. */
    private static void pick(int year, int month, int day, int hour, int minute) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Views are collected depth-first in pre-order, so the wheels are met in the order they
        // appear in the dialog.
        List<View> views = new ArrayList<>();
        all(dialog.getWindow().getDecorView(), views);
        int[] values = {year, month, day, hour, minute};
        int k = 0;
        // Values go to the pickers in tree order: year, month, day, hour, minute.
        for (View v : views) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(values[k++]);
        // Exactly five pickers must exist; a sixth would run past the values array and throw.
        assertEquals(5, k);
        // The confirm button is found by its label and clicked, which closes the dialog.
        for (View v : views) if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) v.performClick();
        assertFalse(dialog.isShowing());
    }

    private static void all(View v, List<View> out) {
        out.add(v);
        // Adds the view before its children, recursing into each child of a ViewGroup in index
        // order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
    }

    private static AddAskActivity openForm(MainActivity main) {
        // Idling first lets the home screen's debounced click handler accept the tap.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.vacation_rl);
        return next(main, AddAskActivity.class);
    }

    @Test
    public void askForLeaveThenSeeItInRecords() throws Exception {
        MainActivity main = login();
        final AddAskActivity ask = openForm(main);
        // A parent's form hides the student chooser, since the request is for the selected child.
        assertEquals(View.GONE, ask.findViewById(R.id.ask_student_layout).getVisibility());
        tap(ask, R.id.start_time_layout);
        pick(2030, 6, 10, 8, 0);
        tap(ask, R.id.end_time_layout);
        pick(2030, 6, 11, 17, 30);
        // The picked time is shown with seconds set to 00, and month 6 appears as 06.
        assertEquals("2030-06-10 08:00:00", text(ask, R.id.start_time));
        type(ask, R.id.ask_days, "2");
        type(ask, R.id.ask_reason, "去外婆家");
        tap(ask, R.id.ok_btn);
        waitFor(ask::isFinishing);
        assertEquals("请假成功", lastToast());

        AddAskActivity form = openForm(main);
        // On the reopened form, the right button is the link to the leave records.
        assertEquals("请假记录", text(form, R.id.right_btn));
        click(form, R.id.right_btn);
        final AskListActivity list = next(form, AskListActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.list);
        // Two records: the seeded one and the request just sent.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        List<String> rows = texts(rv);
        // newest first: the new request waits for the class teacher, the seeded one is done
        assertTrue(rows.indexOf("待班主任确认") >= 0 && rows.indexOf("待班主任确认") < rows.indexOf("已完成"));
        // The first row's title is the child's name followed by the request label.
        assertEquals("张小明的请假", rows.get(0));

        assertTrue(row(list, 0).performClick());
        final AskDetailActivity detail = next(list, AskDetailActivity.class);
        waitFor(() -> "去外婆家".equals(text(detail, R.id.ask_reason)));
        assertEquals("张小明", text(detail, R.id.name));
        assertEquals("2030-06-10 08:00:00", text(detail, R.id.start_time));
        assertEquals("2030-06-11 17:30:00", text(detail, R.id.end_time));
        assertEquals("2", text(detail, R.id.day_num));
        assertEquals("待班主任确认", text(detail, R.id.class_name));
        // The detail's button shows the request as still awaiting confirmation.
        assertEquals("待确认", text(detail, R.id.ok_btn));
    }

    @Test
    public void aTeacherAsksLeaveForTwoPickedStudents() throws Exception {
        login();
        // a teacher's session (the stand-in signs in parents only); the form opens as the records' "new" button opens it
        AppConstants.type = UserType.TEACHER;
        AddAskActivity ask = start(AddAskActivity.class);
        // A teacher's form shows the student chooser, which returns its choice as a result.
        tap(ask, R.id.ask_student_layout);
        final ChooseStuActivity choose = nextForResult(ask, ChooseStuActivity.class);
        waitFor(() -> count(choose) == 2);
        // the class's box picks both of its pupils
        assertTrue(row(choose, 0).findViewById(R.id.checkbox).performClick());
        click(choose, R.id.right_btn);
        handBack(ask, choose);
        // The chosen names are shown joined by a comma in list order.
        assertEquals("张伟,李娜", text(ask, R.id.ask_student));
        tap(ask, R.id.start_time_layout);
        pick(2030, 6, 10, 8, 0);
        tap(ask, R.id.end_time_layout);
        // A same-day end time after the start is accepted.
        pick(2030, 6, 10, 17, 0);
        type(ask, R.id.ask_days, "1");
        type(ask, R.id.ask_reason, "秋游");
        tap(ask, R.id.ok_btn);
        waitFor(ask::isFinishing);
    }

    /**
     * Checks run in order: start time, end time, days, reason; each tap fills one more field and
     * reveals the next message.
     */
    @Test
    public void eachMissingFieldShowsItsMessage() throws Exception {
        AddAskActivity ask = openForm(login());
        tap(ask, R.id.ok_btn);
        assertEquals("请选择开始时间", lastToast());
        tap(ask, R.id.start_time_layout);
        pick(2030, 6, 10, 8, 0);
        tap(ask, R.id.ok_btn);
        assertEquals("请选择结束时间", lastToast());
        tap(ask, R.id.end_time_layout);
        pick(2030, 6, 10, 12, 0);
        tap(ask, R.id.ok_btn);
        assertEquals("请输入请假天数", lastToast());
        type(ask, R.id.ask_days, "1");
        tap(ask, R.id.ok_btn);
        assertEquals("请输入请假事由", lastToast());
        // After all four refusals the form is still open.
        assertFalse(ask.isFinishing());
    }

    @Test
    public void anEndNotAfterTheStartIsRefused() throws Exception {
        AddAskActivity ask = openForm(login());
        tap(ask, R.id.start_time_layout);
        pick(2030, 6, 10, 8, 0);
        tap(ask, R.id.end_time_layout);
        pick(2030, 6, 9, 8, 0);
        // An end a day before the start is refused, and the end field is left empty.
        assertEquals("请正确选择时间", lastToast());
        assertEquals("", text(ask, R.id.end_time));
        // a start moved past the chosen end is refused the same way
        tap(ask, R.id.end_time_layout);
        // With no start set, an end on the 12th is accepted.
        pick(2030, 6, 12, 8, 0);
        tap(ask, R.id.start_time_layout);
        pick(2030, 6, 13, 8, 0);
        assertEquals("请正确选择时间", lastToast());
        // A start on the 13th, after the chosen end, is cleared, while the end on the 12th stays.
        assertEquals("", text(ask, R.id.start_time));
        assertEquals("2030-06-12 08:00:00", text(ask, R.id.end_time));
    }
}
