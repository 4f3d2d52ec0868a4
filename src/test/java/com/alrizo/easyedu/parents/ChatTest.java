package com.alrizo.easyedu.parents;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.activity.chat.ChatListFragment;
import com.alrizo.easyedu.parents.activity.chat.FastChatListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestSupport {

    @Test
    public void textAndEmojiReachChatAndList() throws Exception {
        MainActivity main = login();
        ChatActivity chat = openChat(main, "陈静");

        click(chat, R.id.btn_face);
        ((GridView) chat.findViewById(R.id.emojicon_grid)).performItemClick(null, 0, 0);
        // Sent before any text is typed, so the emoji and the text are two messages and the list
        // ends with two rows.
        click(chat, R.id.btn_send);
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("陈老师您好");
        click(chat, R.id.btn_send);

        ListView messages = (ListView) chat.findViewById(R.id.message_list);
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("[微笑]", rowText(messages, 0));
        assertEquals("陈老师您好", rowText(messages, 1));

        // back(main) brings the home screen forward again so the conversation list shows the new
        // message; the name is waited for because it fills in later than the text.
        chat.finish();
        back(main);
        assertEquals("陈老师您好", conversationRow(main, R.id.message));
        waitFor(() -> "陈静".equals(conversationRow(main, R.id.name)));
    }

    @Test
    @Config(shadows = Microphone.class)
    public void voiceAndPictureMessages() throws Exception {
        MainActivity main = login();
        ChatActivity chat = openChat(main, "刘洋");
        // Both must hold before the press: an unmounted card or missing permission stops the
        // recording, as the next test shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        click(chat, R.id.btn_set_mode_voice);
        View speak = chat.findViewById(R.id.btn_press_to_speak);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Held for over a second: an immediate release is refused as too short, and the row below
        // must read at least 1秒.
        Thread.sleep(1100);
        waitFor(() -> true);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        click(chat, R.id.btn_more);
        // The first entry of the extend menu is the picture picker, which asks for content with
        // ACTION_GET_CONTENT.
        assertTrue(((ViewGroup) chat.findViewById(R.id.extend_menu)).getChildAt(0).performClick());
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = writeImage("photo.png");
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ListView messages = (ListView) chat.findViewById(R.id.message_list);
        assertEquals(2, messages.getAdapter().getCount());
        // A voice row reads like "▶ 1秒": a whole number of seconds, never 0.
        assertTrue(rowText(messages, 0).matches("▶ [1-9]\\d*秒"));
        View picture = messages.getAdapter().getView(1, null, messages);
        assertEquals(View.VISIBLE, picture.findViewById(R.id.iv_chatimage).getVisibility());
        // A picture row shows the image and hides the text view.
        assertEquals(View.GONE, picture.findViewById(R.id.tv_chatcontent).getVisibility());

        chat.finish();
        back(main);
        // In the conversation list a picture is summarised as [图片], not as its path.
        assertEquals("[图片]", conversationRow(main, R.id.message));
    }

    @Test
    @Config(shadows = Microphone.class)
    public void voiceNeedsCardPermissionAndTime() throws Exception {
        MainActivity main = login();
        ChatActivity chat = openChat(main, "周建国");
        click(chat, R.id.btn_set_mode_voice);
        View speak = chat.findViewById(R.id.btn_press_to_speak);

        // The card state is not yet mounted, so this press only toasts.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("发送语音需要SD卡支持", lastToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With the card mounted but no permission, the press is not consumed and the permission is
        // requested instead.
        assertFalse(speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Down and up with no pause between them, which gives too short a recording.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> true);
        assertEquals("录音时间太短", lastToast());

        // Back in text mode with an empty field; sending adds nothing, and the count of 0 also
        // shows that none of the refused recordings became a message.
        click(chat, R.id.btn_set_mode_voice);
        click(chat, R.id.btn_send);
        assertEquals(0, ((ListView) chat.findViewById(R.id.message_list)).getAdapter().getCount());
    }

    @Test
    public void listOpensAndDeletesConversation() throws Exception {
        MainActivity main = login();
        // The group message is sent first, so the direct chat with 陈静 is the newest conversation
        // and sits in row 0.
        sendInGroup(main, "群组(2)", "接送互助群", "明天谁去接孩子").finish();
        ChatActivity chat = openChat(main, "陈静");
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("明天见");
        click(chat, R.id.btn_send);
        chat.finish();
        back(main);

        ListView conversations = conversations(main);
        waitFor(() -> shows(laidOut(conversations), "接送互助群")); // the group's row, by its name
        // Counted once both conversations exist; the delete below must take exactly one away.
        int count = conversations.getAdapter().getCount();
        conversations.performItemClick(null, 0, 0);
        ChatActivity again = next(main, ChatActivity.class);
        waitFor(() -> again.findViewById(R.id.message_list) != null);
        ListView messages = (ListView) again.findViewById(R.id.message_list);
        assertEquals("明天见", rowText(messages, messages.getAdapter().getCount() - 1));
        // reopened from the list, the chat shows its own bar with the other party's name and a back
        View bar = again.findViewById(R.id.content).findViewById(R.id.title_bar);
        waitFor(() -> "陈静".equals(((TextView) bar.findViewById(R.id.title)).getText().toString()));
        click(bar.findViewById(R.id.left_layout));
        assertTrue(again.isFinishing());

        // Long press on row 0; the first dialog item deletes it, and the count stays lower after
        // back(main) redraws the list.
        conversations.getOnItemLongClickListener().onItemLongClick(conversations, null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals(count - 1, conversations.getAdapter().getCount());
        back(main);
        assertEquals(count - 1, conversations.getAdapter().getCount());
    }

    @Test
    public void chatWithAFriendReachesHer() throws Exception {
        MainActivity main = login();
        ChatActivity chat = openChat(main, "我的好友(1)", "李娜");
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("周末一起去公园吗");
        click(chat, R.id.btn_send);
        chat.finish();
        back(main);
        assertEquals("周末一起去公园吗", conversationRow(main, R.id.message));
        waitFor(() -> "李娜".equals(conversationRow(main, R.id.name)));

        // 李娜 signs in on this device: his conversations are gone, his message arrives unread, with a notification
        MainActivity hers = login("13800000001");
        NotificationManager nm = (NotificationManager) hers.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification for the unread message comes while she logs in, before the chat tab is
        // opened.
        waitFor(() -> shadowOf(nm).size() == 1);
        hers.findViewById(R.id.main_tab_chat).performClick();
        assertEquals(1, conversations(hers).getAdapter().getCount());
        assertEquals("周末一起去公园吗", conversationRow(hers, R.id.message));
        assertEquals("1", conversationRow(hers, R.id.unread_msg_number));
        waitFor(() -> "张伟".equals(conversationRow(hers, R.id.name)));
        // Opens the chat from the intent saved in the notification, as a tap on it would.
        ChatActivity opened = start(ChatActivity.class, shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent());
        waitFor(() -> opened.findViewById(R.id.message_list) != null);
        assertEquals("周末一起去公园吗", rowText((ListView) opened.findViewById(R.id.message_list), 0));
        back(hers);
        // Reading the chat clears the unread badge of the row.
        assertEquals(View.INVISIBLE, conversations(hers).getAdapter().getView(0, null, null).findViewById(R.id.unread_msg_number).getVisibility());

        // she writes in a group's theme; 张伟 never opened that group here, yet his row names it and opens that theme
        controller(sendInGroup(hers, "群组(1)", "一年级1班家长群", "明天家长会记得带笔记本")).pause();
        MainActivity his = login();
        // Two in all: the one from her login and the one for the group message.
        waitFor(() -> shadowOf(nm).size() == 2);
        his.findViewById(R.id.main_tab_chat).performClick();
        waitFor(() -> "一年级1班家长群".equals(conversationRow(his, R.id.name)));
        conversations(his).performItemClick(null, 0, 0);
        ChatActivity theme = next(his, ChatActivity.class);
        waitFor(() -> "日常交流".equals(((TextView) theme.findViewById(R.id.title)).getText().toString()));
    }

    @Test
    public void contactsFailToLoad() throws Exception {
        MainActivity main = login();
        main.findViewById(R.id.main_tab_chat).performClick();
        // Stopped after the chat tab is shown but before the picker loads its contacts, so that
        // load fails.
        BackendServer.stop();
        assertTrue(chatList(main).getView().findViewById(R.id.right_layout).performClick());
        next(main, FastChatListActivity.class);
        waitFor(() -> lastToast() != null);
        assertEquals("网络异常-1", lastToast());
    }

    @Test
    public void pickerStudentOpensAgainAfterItsSectionFolds() throws Exception {
        MainActivity main = login();
        main.findViewById(R.id.main_tab_chat).performClick();
        assertTrue(chatList(main).getView().findViewById(R.id.right_layout).performClick());
        RecyclerView contacts = (RecyclerView) next(main, FastChatListActivity.class).findViewById(R.id.list);
        // Opens 家长 and the student, folds 家长, opens it again, then the student again; 李娜 must show
        // once more.
        for (String row : new String[]{"家长(1)", "李小华(1)", "家长(1)", "家长(1)", "李小华(1)"}) clickRow(contacts, row);
        assertTrue(shows(laidOut(contacts), "李娜"));
    }

    /** Stands in for the device's microphone: a stopped recording leaves sound in the output file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // The base stop() runs first; the file is written only after it.
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 0, 0});
            } catch (java.io.IOException e) {
                // stop() declares no checked exception, so the write failure is rethrown unchecked
                // to fail the test.
                throw new IllegalStateException(e);
            }
        }
    }

    /** From the contacts tab into the group's chat, where the text is sent. */
    static ChatActivity sendInGroup(MainActivity main, String section, String name, String text) throws Exception {
        ListView contacts = ContactsTest.contacts(main);
        ContactsTest.tap(contacts, section);
        ContactsTest.tap(contacts, name);
        // The group chat is started from the contacts tab for a result.
        ChatActivity group = nextForResult(main, ChatActivity.class);
        waitFor(() -> group.findViewById(R.id.et_sendmessage) != null);
        ((EditText) group.findViewById(R.id.et_sendmessage)).setText(text);
        click(group, R.id.btn_send);
        // Returned still open, so each caller decides whether to finish or only pause it.
        return group;
    }

    /** From the messages tab, through the + button and the contact picker, into a chat with a contact. */
    static ChatActivity openChat(MainActivity main, String teacher) throws Exception {
        // Teachers are listed under the 教师(3) section, which has to be opened first.
        return openChat(main, "教师(3)", teacher);
    }

    static ChatActivity openChat(MainActivity main, String section, String teacher) throws Exception {
        main.findViewById(R.id.main_tab_chat).performClick();
        assertTrue(chatList(main).getView().findViewById(R.id.right_layout).performClick());
        FastChatListActivity fast = next(main, FastChatListActivity.class);
        RecyclerView contacts = (RecyclerView) fast.findViewById(R.id.list);
        clickRow(contacts, section);
        clickRow(contacts, teacher);
        ChatActivity chat = next(fast, ChatActivity.class);
        // The picker closes itself once the chat opens.
        assertTrue(fast.isFinishing());
        waitFor(() -> chat.findViewById(R.id.et_sendmessage) != null);
        assertEquals(teacher, ((TextView) chat.findViewById(R.id.title)).getText().toString());
        return chat;
    }

    /**
     * Only finds the fragment after the chat tab has been shown; callers click main_tab_chat
     * first.
     */
    static ChatListFragment chatList(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatListFragment) return (ChatListFragment) f;
        }
        throw new AssertionError("no chat list");
    }

    static ListView conversations(MainActivity main) {
        return (ListView) chatList(main).getView().findViewById(R.id.conversation_list);
    }

    /** A text of the newest conversation's row. */
    static String conversationRow(MainActivity main, int id) {
        ListView list = conversations(main);
        // Always row 0, the newest conversation; the row is built fresh from the adapter, so it
        // reflects the data even before the list redraws.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    static String rowText(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString();
    }

    /** Lays the list out and clicks the row whose name is given, waiting for it to load. */
    static void clickRow(final RecyclerView list, final String name) throws Exception {
        // The row is clicked only after the layout shows its name, since the contacts load later.
        waitFor(() -> shows(laidOut(list), name));
        click(row(list, name));
    }
}
