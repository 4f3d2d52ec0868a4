/*
 * Robolectric tests for the home screen's child card, switching the selected child, editing a
 * child's profile, uploading a child's avatar and the points history. The cover and uncover
 * helpers drive a screen's lifecycle by hand, so that a screen opened for a result goes to the
 * background and then gets its result back in the same order as on a device. findFirst, copy and
 * read are helpers for searching a dialog's view tree and for moving image bytes between files and
 * streams.
 */
package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.main.EditStuInfoActivity;
import com.alrizo.easyedu.parents.activity.main.StudentInfoActivity;
import com.alrizo.easyedu.parents.activity.main.common.SelectChildActivity;
import com.alrizo.easyedu.parents.activity.usercenter.AvatarShowActivity;
import com.alrizo.easyedu.parents.activity.usercenter.PointActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    /** The screen goes under the one it opens: onPause, onStop. */
    static ActivityController<Activity> cover(Activity a) {
        // Returns the controller so uncover can bring the same screen back later.
        return controller(a).pause().stop();
    }

    /** Back on top when the opened screen closes: onRestart, onStart, its result, onResume. */
    static void uncover(ActivityController<Activity> c, Intent request, Activity closed) {
        // onRestart and onStart run before the result is delivered, and onResume runs after it, as
        // on a device; a screen that reloads in onResume then sees the new choice.
        c.restart();
        // The result code and intent are whatever the closed screen set before finishing.
        shadowOf(c.get()).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        c.resume();
    }

    @Test
    public void homeShowsSelectedChildAndSwitchesChild() throws Exception {
        final MainActivity main = login();
        waitFor(() -> text(main, R.id.name_tv).equals("张小明"));
        assertEquals("阳光小学一年级1班", text(main, R.id.location_tv));

        click(main, R.id.select_kid_tv);
        // The request intent is peeked before next consumes it, because uncover must deliver the
        // result against the same request.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        // Covering main before opening the child list reproduces the pause and stop a real launch
        // would cause.
        ActivityController<Activity> home = cover(main);
        final SelectChildActivity select = next(main, SelectChildActivity.class);
        waitFor(() -> count(select) == 2);
        // Row 1 is the second of the two children.
        assertTrue(row(select, 1).performClick());
        waitFor(() -> select.isFinishing());
        uncover(home, request, select);
        // The name updates from the returned result right away, while the class line waits for the
        // server's reload.
        assertEquals("张小红", text(main, R.id.name_tv));
        // the server now serves the other child: the card reloads with its class
        waitFor(() -> text(main, R.id.location_tv).equals("阳光小学三年级2班"));
    }

    @Test
    public void childProfileEditsNameSexAndBirthday() throws Exception {
        MainActivity main = login();
        click(main, R.id.avatar_iv);
        final StudentInfoActivity info = next(main, StudentInfoActivity.class);
        waitFor(() -> text(info, R.id.name).equals("张小明"));
        assertEquals("男", text(info, R.id.sex));
        assertEquals("2018-03-12", text(info, R.id.birthday));
        assertEquals("父子", text(info, R.id.relationship));
        assertEquals("一年级1班", text(info, R.id.my_class));

        click(info, R.id.name_layout);
        // The same peek, cover, open and uncover sequence as in the child switch delivers the
        // edited name back to the profile.
        Intent request = shadowOf(info).peekNextStartedActivityForResult().intent;
        ActivityController<Activity> profile = cover(info);
        final EditStuInfoActivity edit = next(info, EditStuInfoActivity.class);
        // The edit screen opens prefilled with the current name.
        assertEquals("张小明", text(edit, R.id.edit_query));
        type(edit, R.id.edit_query, "张明明");
        click(edit, R.id.right_btn);
        waitFor(() -> edit.isFinishing());
        uncover(profile, request, edit);
        assertEquals("张明明", text(info, R.id.name));

        click(info, R.id.sex_layout);
        // The sex row opens a choice dialog, and answering it saves the chosen value.
        answer("女");
        waitFor(() -> text(info, R.id.sex).equals("女"));

        click(info, R.id.birth_layout);
        // The date dialog's first NumberPicker is found, and its parent holds the wheels; children
        // 0, 2 and 4 are the ones set here to year, month and day.
        ViewGroup wheels = (ViewGroup) ((NumberPicker) findFirst(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                NumberPicker.class)).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(2017);
        ((NumberPicker) wheels.getChildAt(2)).setValue(9);
        ((NumberPicker) wheels.getChildAt(4)).setValue(1);
        answer("确定");
        // Year 2017, month 9 and day 1 are shown zero-padded as "2017-09-01".
        waitFor(() -> text(info, R.id.birthday).equals("2017-09-01"));

        // the server holds the changes: a new profile screen shows them
        final StudentInfoActivity again = start(StudentInfoActivity.class);
        waitFor(() -> text(again, R.id.name).equals("张明明"));
        assertEquals("女", text(again, R.id.sex));
        assertEquals("2017-09-01", text(again, R.id.birthday));
    }

    @Test
    public void childAvatarIsUploadedAndShown() throws Exception {
        login();
        final StudentInfoActivity info = start(StudentInfoActivity.class);
        waitFor(() -> text(info, R.id.name).equals("张小明"));
        click(info, R.id.avatar_layout);
        final AvatarShowActivity show = next(info, AvatarShowActivity.class);
        click(show, R.id.right_btn);
        answer("从相册中选择");

        // the gallery gives a picture, the crop screen writes its square to the asked-for file
        Intent pick = shadowOf(show).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = writeImage("picked.png");
        // A successful pick that returns the file's URI makes the screen start a crop request
        // next.
        shadowOf(show).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(show).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picked image is copied to the crop's requested output path, in place of the cropped
        // square the crop screen would write there.
        copy(photo, new File(output.getPath()));
        // The crop result carries no data, because the screen reads the image from the output
        // file.
        shadowOf(show).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> show.isFinishing());
        assertEquals("头像更新成功", lastToast());

        // the profile now shows the uploaded picture
        final StudentInfoActivity again = start(StudentInfoActivity.class);
        waitFor(() -> text(again, R.id.name).equals("张小明"));
        click(again, R.id.avatar_layout);
        String url = shadowOf(again).getNextStartedActivity().getStringExtra("avatar");
        // The avatar URL now points under the server's files path and no longer at the seeded
        // picture.
        assertTrue(url, url.startsWith(again.getString(R.string.base_url) + "files/"));
        assertFalse(url.endsWith("child.png"));
        // Fetching the URL returns bytes, so the upload was stored and is served back.
        assertTrue(read(new URL(url).openStream()).length > 0);
    }

    @Test
    public void pointsShowTheHistoryNewestFirst() throws Exception {
        MainActivity main = login();
        // the home screen keeps this row hidden (MainFragment.init); its click still opens the points
        click(main, R.id.point);
        final PointActivity points = next(main, PointActivity.class);
        // The points list shows 10 history rows.
        waitFor(() -> count(points) == 10);
        // Row 1 is an earning of 3 points and row 5 is a spending of 10.
        assertEquals("参与问卷", text(row(points, 1), R.id.name));
        assertEquals("+3", text(row(points, 1), R.id.point));
        assertEquals("兑换文具", text(row(points, 5), R.id.name));
        assertEquals("-10", text(row(points, 5), R.id.point));
    }

    /**
     * Depth-first search in pre-order: root itself first if it matches, then each child subtree in
     * order; returns null when no view of the class exists.
     */
    static View findFirst(View root, Class<?> cls) {
        if (cls.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findFirst(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Creates any missing parent directories, then writes the whole source file, read into memory
     * at once, to the target.
     */
    static void copy(File from, File to) throws Exception {
        to.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(to);
        out.write(read(new FileInputStream(from)));
        out.close();
    }

    /**
     * Reads in 8 KB chunks until read signals the end, closes the stream, and returns every byte
     * read; an empty stream gives an empty array.
     */
    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        in.close();
        return out.toByteArray();
    }
}
