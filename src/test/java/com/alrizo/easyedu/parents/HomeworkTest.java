/*
 * Robolectric tests for homework as a parent sees it and as it is arranged: the course list with
 * unread counts, a course's homework rows, the image viewer, and arranging new homework with a
 * subject and chosen recipients. A further test checks the read counts, and the last one checks
 * the error shown when the server is down. Each screen is opened from the home screen or started
 * directly, and each check waits until the list has loaded the expected number of rows.
 */
package com.alrizo.easyedu.parents;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.common.SubjectActivity;
import com.alrizo.easyedu.parents.activity.main.common.ChooseChildActivity;
import com.alrizo.easyedu.parents.activity.main.common.adapter.SendRange2Adaper;
import com.alrizo.easyedu.parents.activity.main.work.MemberListActivity;
import com.alrizo.easyedu.parents.activity.main.work.WorkAddActivity;
import com.alrizo.easyedu.parents.activity.main.work.WorkDetailActivity;
import com.alrizo.easyedu.parents.activity.main.work.WorkListActivity;
import com.library.activity.ImageActivity;
import com.library.http.Http;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homework: the courses of the child's class, one course's homework, its pictures. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends AppTestSupport {

    @Test
    public void courseHomeworkPicturesOpenInImageViewer() throws Exception {
        MainActivity main = login();
        click(main, R.id.homework_rl);
        final WorkListActivity list = next(main, WorkListActivity.class);
        // Two courses are listed; row 1 is the maths course with one unread homework.
        waitFor(() -> count(list) == 2);
        View maths = row(list, 1);
        assertEquals("完成练习册第12页，答案见图。", text(maths, R.id.content));
        assertEquals("1", text(maths, R.id.num));
        assertEquals("12月1日", text(maths, R.id.time)); // sent before yesterday: its date

        assertTrue(maths.performClick());
        final WorkDetailActivity detail = next(list, WorkDetailActivity.class);
        // The maths course has one homework, sent by a teacher with a picture attached.
        waitFor(() -> count(detail) == 1);
        View work = row(detail, 0);
        assertEquals("刘洋", text(work, R.id.end_name));
        assertEquals(View.VISIBLE, work.findViewById(R.id.image).getVisibility());
        assertTrue(work.findViewById(R.id.image).performClick());
        Intent open = shadowOf(detail).peekNextStartedActivity();
        // The viewer gets both of the homework's picture URLs, built on Http.baseUrlImage, and
        // starts at index 0, the picture that was tapped.
        assertEquals(Arrays.asList(Http.baseUrlImage + "files/photo.png", Http.baseUrlImage + "files/course.png"),
                open.getStringArrayListExtra("image_urls"));
        assertEquals(0, open.getIntExtra("image_index", -1));
        ImageActivity viewer = next(detail, ImageActivity.class);
        // The viewer's pager holds one page per URL, so 2 pages.
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.view_pager)).getAdapter().getCount());

        click(main, R.id.homework_rl); // seen homework is no longer counted unread
        final WorkListActivity again = next(main, WorkListActivity.class);
        waitFor(() -> count(again) == 2);
        // After the homework has been seen, its course row hides the unread count.
        assertEquals(View.INVISIBLE, row(again, 1).findViewById(R.id.num).getVisibility());
    }

    @Test
    public void textHomeworkShowsNoPictureAndDateHeaderPerDay() throws Exception {
        MainActivity main = login();
        click(main, R.id.homework_rl);
        final WorkListActivity list = next(main, WorkListActivity.class);
        waitFor(() -> count(list) == 2);
        // Row 0 is the other course, whose homework is text and voice only.
        assertTrue(row(list, 0).performClick());
        final WorkDetailActivity detail = next(list, WorkDetailActivity.class);
        waitFor(() -> count(detail) == 3);
        // Three items sent on three days give three rows, each with its own date header.
        for (int i = 0; i < 3; i++) { // sent on three days: each row opens with its date; the last is a voice clip
            View work = row(detail, i);
            assertEquals(View.GONE, work.findViewById(R.id.image).getVisibility());
            assertEquals(View.VISIBLE, work.findViewById(R.id.time).getVisibility());
            assertEquals(View.INVISIBLE, work.findViewById(R.id.un_read).getVisibility()); // parents see no read count
        }
        // The first row's text is checked as well.
        assertEquals("背诵古诗《静夜思》，家长签字。", text(row(detail, 0), R.id.content));
    }

    @Test
    public void arrangedHomeworkReachesChosenParentsWhoseReadingIsShown() throws Exception {
        MainActivity main = login();
        // The arrange screen is started directly rather than from the home screen.
        WorkAddActivity work = start(WorkAddActivity.class);
        click(work, R.id.choose_layout);
        SubjectActivity subject = nextForResult(work, SubjectActivity.class);
        waitFor(() -> count(subject) == 3);
        click(row(subject, 1)); // 数学
        handBack(work, subject);
        click(work, R.id.range_layout);
        ChooseChildActivity range = nextForResult(work, ChooseChildActivity.class);
        RecyclerView rows = (RecyclerView) range.findViewById(R.id.list);
        // The class tree loads asynchronously; the grade header appears once it is laid out.
        waitFor(() -> shows(laidOut(rows), "一年级(1)"));
        click(row(rows, "一年级(1)"));
        click(row(rows, "一年级1班(2)").findViewById(R.id.checkbox)); // 张伟 and 李娜
        // Two checked nodes are the two parents in the ticked class.
        waitFor(() -> ((SendRange2Adaper) rows.getAdapter()).checkNodes.size() == 2);
        click(range, R.id.right_btn);
        handBack(work, range);
        type(work, R.id.content, "口算练习第6页");
        // a recording the microphone refused adds no clip
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(work, R.id.record);
        View mic = ShadowDialog.getLatestDialog().findViewById(R.id.sound);
        // The mic button is pressed, held just over a second of wall-clock time, and released.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(1100);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The toast names the missing recording permission, and no clip is attached.
        assertEquals(work.getString(R.string.Recording_without_permission), lastToast());
        click(work, R.id.complete_btn);
        waitFor(work::isFinishing);
        // The homework is sent with its text only.
        assertEquals("成功", lastToast());

        click(main, R.id.homework_rl);
        final WorkListActivity list = next(main, WorkListActivity.class);
        waitFor(() -> count(list) == 2);
        // The new homework now leads the maths row, the subject picked above.
        assertEquals("口算练习第6页", text(row(list, 1), R.id.content));
        assertTrue(row(list, 1).performClick());
        final WorkDetailActivity detail = next(list, WorkDetailActivity.class);
        // The maths course now has two homework items: the seeded one and the new one.
        waitFor(() -> count(detail) == 2);
        // Store.last gives the id of the homework most recently saved by the backend, passed as
        // the int extra the member list expects.
        MemberListActivity members = start(MemberListActivity.class, new Intent().putExtra("homeWorkId", (int) Store.last("homework")));
        // Of the two chosen parents, one has read the homework and one has not.
        waitFor(() -> "已读(1)".equals(text(members, R.id.read_title)));
        assertEquals("未读(1)", text(members, R.id.unread_title));
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        MainActivity main = login();
        // With the backend stopped, every request from the homework list fails.
        BackendServer.stop();
        click(main, R.id.homework_rl);
        final WorkListActivity list = next(main, WorkListActivity.class);
        waitFor(() -> lastToast() != null);
        // The list shows the network error toast and stays empty.
        assertEquals("网络异常-1", lastToast());
        assertEquals(0, count(list));
    }
}
