/*
 * Drives the contacts tab and the screens it leads to against the test backend: the contact tree,
 * friend cards and remarks, search, deleting a friend, QR scanning and friend requests. The tree
 * is found through the fragment manager after its tab is clicked. Rows are matched by the text
 * they show, so the tests follow section headers with counts, such as 我的好友(1), that change as
 * friends come and go. request() signs in as other users and answers the scan's result intent
 * directly, while scannedCodeSendsFriendRequest feeds built NV21 frames to the capture screen's
 * camera.
 */
package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.activity.contacts.ContactsFragment;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSearchActivity;
import com.alrizo.easyedu.parents.activity.contacts.FriendsDetailActivity;
import com.alrizo.easyedu.parents.activity.contacts.NewFriendActivity;
import com.alrizo.easyedu.parents.activity.contacts.NoteActivity;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.library.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends AppTestSupport {

    /** Opens the contacts tab and waits for its list. */
    static ListView contacts(MainActivity main) throws Exception {
        // The fragment is searched for only after the tab click. If several ContactsFragments are
        // present the last one wins, and if none is present list stays null.
        main.findViewById(R.id.main_tab_contacts).performClick();
        ListView found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) found = (ListView) f.getView().findViewById(R.id.list);
        }
        final ListView list = found;
        // The list fills asynchronously, so this waits for more than one row.
        waitFor(() -> list.getAdapter().getCount() > 1);
        return list;
    }

    /** Taps the row of the contact tree that shows the text. */
    static void tap(ListView list, String text) {
        // The rl_root view inside the matching row is clicked, not the row view itself.
        click(row(list, text).findViewById(R.id.rl_root));
    }

    /** Opens a friend's card from the contact list. */
    static FriendsDetailActivity friend(MainActivity main, ListView list, String name) throws Exception {
        // The friends section header is tapped first so that its members are listed.
        tap(list, "我的好友(1)");
        tap(list, name);
        final FriendsDetailActivity d = next(main, FriendsDetailActivity.class);
        // The card's fields are filled after the server replies, so a non-empty name shows it has
        // loaded.
        waitFor(() -> text(d, R.id.name).length() > 0);
        return d;
    }

    @Test
    public void contactListOpensFriendCardAndChat() throws Exception {
        MainActivity main = login();
        ListView list = contacts(main);
        // Each header is looked up only to check that it is present.
        for (String header : new String[]{"我的好友(1)", "教师(3)", "家长(1)", "群组(2)"}) row(list, header);
        FriendsDetailActivity d = friend(main, list, "李娜");
        assertEquals("一年级1班", text(d, R.id.class_name));
        assertEquals(View.VISIBLE, d.findViewById(R.id.send_msg).getVisibility());
        click(d, R.id.send_msg);
        Intent chat = shadowOf(d).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is started with chatType 1 and the friend's phone number as userId.
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("13800000001", chat.getStringExtra("userId"));
    }

    @Test
    public void studentOpensAgainAfterItsSectionFolds() throws Exception {
        ListView list = contacts(login());
        // Taps the parents section, then a student, then the section twice to fold and unfold it,
        // then the student again. The parent row must be present afterwards.
        for (String row : new String[]{"家长(1)", "李小华(1)", "家长(1)", "家长(1)", "李小华(1)"}) tap(list, row);
        row(list, "李娜");
    }

    @Test
    public void longPressDeletesFriendButNotTeacher() throws Exception {
        MainActivity main = login();
        final ListView list = contacts(main);
        tap(list, "教师(3)");
        // A long press on a teacher shows no dialog. The same press on a friend offers a dialog
        // whose first item deletes.
        row(list, "陈静").findViewById(R.id.rl_root).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(list, "我的好友(1)");
        row(list, "李娜").findViewById(R.id.rl_root).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> "删除成功".equals(lastToast()));
        // The friends header count drops from 1 to 0 once the deletion reaches the tree.
        waitFor(() -> shows(laidOut(list), "我的好友(0)"));
    }

    @Test
    public void searchOpensMatchOrSaysNone() throws Exception {
        MainActivity main = login();
        contacts(main);
        click(main, R.id.search);
        ContactsSearchActivity s = next(main, ContactsSearchActivity.class);
        // A keyword with no match gives the 通讯录无此记录 toast. A matching keyword lists results in the
        // RecyclerView.
        enter(s, "赵");
        assertEquals("通讯录无此记录", lastToast());
        enter(s, "陈");
        click(row((RecyclerView) s.findViewById(R.id.list_view), "陈静"));
        // Choosing a person closes the search and opens that person's card.
        assertTrue(s.isFinishing());
        FriendsDetailActivity d = next(s, FriendsDetailActivity.class);
        waitFor(() -> text(d, R.id.name).length() > 0);
        assertEquals("陈静", text(d, R.id.name));
        // a group found opens its chat
        ContactsSearchActivity g = start(ContactsSearchActivity.class, s.getIntent());
        enter(g, "接送");
        click(row((RecyclerView) g.findViewById(R.id.list_view), "接送互助群"));
        assertEquals("1303", shadowOf(g).getNextStartedActivity().getStringExtra("userId"));
    }

    static void enter(ContactsSearchActivity s, String keyword) {
        type(s, R.id.query, keyword);
        // A single key-down Enter dispatched to the query field submits the search.
        s.findViewById(R.id.query).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void remarkIsSavedAndShownOnCard() throws Exception {
        MainActivity main = login();
        final FriendsDetailActivity d = friend(main, contacts(main), "李娜");
        // There is no remark yet, so the card's remark text starts empty.
        assertEquals("", text(d, R.id.remark));
        click(d, R.id.right_btn);
        // The note and edit screens are started for a result. handBack then returns each result
        // one level down: edit to note, then note to card.
        NoteActivity note = nextForResult(d, NoteActivity.class);
        assertEquals("家长", text(note, R.id.tv_class));
        click(note, R.id.note_layout);
        final EditInfoActivity edit = nextForResult(note, EditInfoActivity.class);
        click(edit, R.id.right_btn);
        // An empty remark is refused with a toast, and the edit screen stays open.
        assertEquals("请输入备注", lastToast());
        type(edit, R.id.edit_query, "小华妈妈");
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        handBack(note, edit);
        assertEquals("小华妈妈", text(note, R.id.tv_note));
        note.onBackPressed();
        handBack(d, note);
        assertEquals("备注：小华妈妈", text(d, R.id.remark));
        // A new card started from the same intent shows the remark again, so the remark was saved
        // on the server.
        final FriendsDetailActivity again = start(FriendsDetailActivity.class, d.getIntent());
        waitFor(() -> text(again, R.id.remark).length() > 0);
        assertEquals("备注：小华妈妈", text(again, R.id.remark));
    }

    @Test
    public void scannedCodeSendsFriendRequest() throws Exception {
        MainActivity main = login();
        contacts(main);
        click(main, R.id.scan);
        CaptureActivity capture = nextForResult(main, CaptureActivity.class);
        // the system makes the preview's surface; the open camera then sends its frames
        SurfaceView preview = (SurfaceView) capture.findViewById(R.id.capture_preview);
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
            c.surfaceCreated(preview.getHolder());
        // The capture activity's camera is read by reflection, by its field name camera, so that
        // preview frames can be pushed through it.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A blank frame decodes to nothing, so the screen stays open. A frame carrying another
        // user's number as a QR code finishes the screen with that text in the result extra.
        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
        assertFalse(capture.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame("13800000002", size.width, size.height));
        assertEquals("13800000002", shadowOf(capture).getResultIntent().getStringExtra("result"));
        // Handing the result back to main sends the friend request.
        handBack(main, capture);
        assertEquals("好友请求已发送", lastToast());
    }

    /** An NV21 camera frame: white, with the QR code of the text when there is one. */
    static byte[] frame(String text, int w, int h) throws Exception {
        // An NV21 frame is a luma plane of w*h bytes followed by interleaved chroma of w*h/2
        // bytes. For 640x480 that is 307200 + 153600 = 460800 bytes.
        byte[] f = new byte[w * h * 3 / 2];
        // Luma 255 makes every pixel white, and chroma 128 is neutral, so no colour is added.
        Arrays.fill(f, 0, w * h, (byte) 255);
        Arrays.fill(f, w * h, f.length, (byte) 128);
        if (text != null) {
            // The code is drawn as a square whose side is the frame's smaller dimension, starting
            // at the top-left corner. Each set module becomes black, luma 0, at offset y*w+x.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, Math.min(w, h), Math.min(w, h));
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++)
                    if (m.get(x, y)) f[y * w + x] = 0;
        }
        return f;
    }

    /** Signs in as the parent and sends a friend request to the user whose code the scan reads. */
    static void request(String phone, String code) throws Exception {
        // Logs in with the given phone and skips the camera: the intent the scan started is
        // answered with code in its result extra.
        MainActivity main = login(phone);
        contacts(main);
        click(main, R.id.scan);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", code));
        assertEquals("好友请求已发送", lastToast());
    }

    @Test
    public void newFriendRequestsAreAcceptedOrRefused() throws Exception {
        // Two other accounts send requests to the default account, PHONE, before that account
        // signs in.
        request("13800000002", PHONE); // 王强
        request("13800000001", PHONE); // 李娜
        MainActivity main = login();
        ListView list = contacts(main);
        View dot = main.findViewById(R.id.iv_red_point);
        // Each check presses back on main so the tab shows again and can update its red dot. The
        // wait ends once the dot is visible.
        waitFor(() -> { // the requests arrive; the tab shows them when it shows again
            back(main);
            return dot.getVisibility() == View.VISIBLE;
        });
        click(row(list, "新的朋友"));
        final NewFriendActivity n = next(main, NewFriendActivity.class);
        final RecyclerView rows = (RecyclerView) n.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        click(row(rows, "王强").findViewById(R.id.tv_agree));
        click(row(rows, "李娜").findViewById(R.id.tv_refuse));
        // Agreeing to one request and refusing the other changes each row's label to its answered
        // state.
        waitFor(() -> shows(row(rows, "王强"), "已同意") && shows(row(rows, "李娜"), "已拒绝"));
        // a new start: the server holds the friend, the requests stay answered and read
        MainActivity again = login();
        list = contacts(again);
        row(list, "我的好友(2)");
        // After a new login the friends section counts two. The red dot stays hidden because the
        // requests were already read.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_red_point).getVisibility());
        click(row(list, "新的朋友"));
        final RecyclerView rows2 = (RecyclerView) next(again, NewFriendActivity.class).findViewById(R.id.rv_list);
        waitFor(() -> rows2.getAdapter().getItemCount() == 2);
        assertTrue(shows(row(rows2, "王强"), "已同意") && shows(row(rows2, "李娜"), "已拒绝"));
    }
}
