/*
 * Exercises the circle feeds end to end against the running test backend: posting with a picture,
 * viewing a person's circle and a post's detail, commenting, liking, sharing, deleting a post and
 * changing the feed cover. Every test starts from login() and openFeed(), which returns only once
 * posts are listed. Rows are built straight from the adapter with row(), so the header sits at row
 * 0 and posts count from row 1. Picture choices are simulated by answering the picker's result
 * intent with a file made by writeImage().
 */
package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSelectActivity;
import com.alrizo.easyedu.parents.activity.contacts.CircleInfoActivity;
import com.alrizo.easyedu.parents.activity.contacts.CircleInfoDetailActivity;
import com.alrizo.easyedu.parents.activity.contacts.PersonCircleActivity;
import com.alrizo.easyedu.parents.activity.contacts.SendCircleActivity;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import backend.BackendServer;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CirclesTest extends AppTestSupport {

    @Test
    public void postWithPictureShowsInFamilyFeed() throws Exception {
        // Three fixture posts load. The first post is read at row 1 because the header is row 0.
        CircleInfoActivity feed = openFeed(login(), R.id.class_circle_btn);
        ListView list = (ListView) feed.findViewById(R.id.list);
        assertEquals(3, posts(list));
        assertEquals("周末带孩子去了科技馆，收获满满。", rowText(list, 1, R.id.circle_info_friend_content));

        // Tapping the image in the header row opens the compose screen.
        assertTrue(row(list, 0).findViewById(R.id.image).performClick());
        SendCircleActivity send = next(feed, SendCircleActivity.class);
        type(send, R.id.content, "孩子学会了骑自行车");
        GridView grid = (GridView) send.findViewById(R.id.gridview);
        // The last cell of the picture grid is clicked to add a picture. That opens a choice that
        // answer() picks from.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        answer("从相册中选择");
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(writeImage("bike.png").getAbsolutePath());
        // The result carries the file's absolute path in a list under the select_result extra, as
        // the selector activity returns its choices.
        shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        click(send, R.id.right_btn);
        // Sending runs asynchronously, so the test waits for the compose screen to finish before
        // it reads the toast.
        waitFor(() -> send.isFinishing());
        assertEquals("发布成功", lastToast());

        back(feed);
        // Back in the feed the list reloads. Four posts means the new post joined the three
        // fixture posts, and it now sits first, at row 1.
        waitFor(() -> posts(list) == 4);
        assertEquals("孩子学会了骑自行车", rowText(list, 1, R.id.circle_info_friend_content));
        // in one's own circle today's first post goes under the header's 今天, without its date
        assertTrue(row(list, 1).findViewById(R.id.circle_info_friend_image).performClick());
        PersonCircleActivity own = next(feed, PersonCircleActivity.class);
        waitFor(() -> count(own) > 1);
        assertEquals(View.GONE, row(own, 1).findViewById(R.id.day).getVisibility());
        // The new post's picture grid holds one address. Opening that address and reading bytes
        // shows the backend serves the uploaded file, not just its name.
        GridView pictures = (GridView) row(list, 1).findViewById(R.id.gridView);
        assertEquals(1, pictures.getAdapter().getCount());
        HttpURLConnection conn = (HttpURLConnection) new URL((String) pictures.getAdapter().getItem(0)).openConnection();
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            assertTrue(in.read(new byte[16]) > 0);
        }
    }

    @Test
    public void personCircleDetailCommentAndLike() throws Exception {
        CircleInfoActivity feed = openFeed(login(), R.id.class_circle_btn);
        ListView list = (ListView) feed.findViewById(R.id.list);
        // 陈静's post
        assertTrue(row(list, 2).findViewById(R.id.circle_info_friend_image).performClick());
        PersonCircleActivity person = next(feed, PersonCircleActivity.class);
        waitFor(() -> count(person) > 1);
        View post = row(person, 1);
        assertEquals("一年级1班手工课作品展示。", ((TextView) post.findViewById(R.id.content)).getText().toString());
        // The person_layout of the post opens its detail screen.
        assertTrue(post.findViewById(R.id.person_layout).performClick());

        CircleInfoDetailActivity detail = next(person, CircleInfoDetailActivity.class);
        ListView one = (ListView) detail.findViewById(R.id.listView);
        // The detail list holds just the one post.
        waitFor(() -> one.getAdapter().getCount() == 1);
        type(detail, R.id.et_sendmessage, "作品很有创意");
        click(detail, R.id.btn_send);
        // The input field is cleared once a comment is accepted, so an empty field marks the send
        // as done.
        waitFor(() -> ((TextView) detail.findViewById(R.id.et_sendmessage)).getText().length() == 0);
        // a comment of one's own is deleted with a long press, and stays deleted when the post redraws
        type(detail, R.id.et_sendmessage, "写错了");
        click(detail, R.id.btn_send);
        waitFor(() -> ((TextView) detail.findViewById(R.id.et_sendmessage)).getText().length() == 0);
        // After the two sends the nested comment list has three rows, so index 2 is the comment
        // just sent. Confirming its deletion brings the count back to 2.
        assertTrue(row((ListView) row(one, 0).findViewById(R.id.nlistview), 2).findViewById(R.id.content).performLongClick());
        answer("确定");
        waitFor(() -> !detail.loading.isShowing());
        assertEquals(2, ((ListView) row(one, 0).findViewById(R.id.nlistview)).getAdapter().getCount());
        // The message button opens a popup. Its like entry still reads 赞 before the user has liked
        // the post.
        assertTrue(row(one, 0).findViewById(R.id.circle_info_friend_message).performClick());
        TextView like = (TextView) popup().findViewById(R.id.click_a_like);
        assertEquals("赞", like.getText().toString());
        assertTrue(like.performClick());
        waitFor(() -> !detail.loading.isShowing());

        // The detail screen is started again with the same intent. That shows the comment, its
        // deletion and the like were stored by the backend rather than only drawn.
        CircleInfoDetailActivity reopened = start(CircleInfoDetailActivity.class, detail.getIntent());
        ListView again = (ListView) reopened.findViewById(R.id.listView);
        waitFor(() -> again.getAdapter().getCount() == 1);
        String likes = rowText(again, 0, R.id.parse);
        ListView comments = (ListView) row(again, 0).findViewById(R.id.nlistview);
        assertEquals(2, comments.getAdapter().getCount());
        // substring(1) drops the first character of the likes text before the names are compared.
        assertEquals("李娜，张伟", likes.substring(1));
        // endsWith is used because the comment row's text holds more than the comment body.
        assertTrue(rowText(comments, 1, R.id.content).endsWith("作品很有创意"));
    }

    @Test
    public void shareToQqAndToAContact() throws Exception {
        CircleInfoActivity feed = openFeed(login(), R.id.class_circle_btn);
        ListView list = (ListView) feed.findViewById(R.id.list);
        View post = row(list, 2); // a post with two pictures
        assertTrue(post.findViewById(R.id.circle_info_friend_share).performClick());
        Dialog share = ShadowDialog.getLatestDialog();
        // Picking QQ, and then 微信, each closes the share dialog and leaves the feed open.
        pick(share, "QQ");
        assertTrue(!share.isShowing() && !feed.isFinishing());
        assertTrue(post.findViewById(R.id.circle_info_friend_share).performClick());
        pick(ShadowDialog.getLatestDialog(), "微信");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && !feed.isFinishing());

        assertTrue(post.findViewById(R.id.circle_info_friend_share).performClick());
        // The contacts target opens a contact picker. Choosing a teacher sends the post as a chat
        // message and opens that chat.
        pick(ShadowDialog.getLatestDialog(), "通讯录");
        ContactsSelectActivity select = next(feed, ContactsSelectActivity.class);
        ListView contacts = (ListView) select.findViewById(R.id.list);
        clickName(contacts, "教师(3)");
        clickName(contacts, "陈静");
        assertEquals("发送成功", lastToast());
        ChatActivity chat = next(select, ChatActivity.class);
        // The chat's message list appears only after the chat screen has started, so the test
        // waits for it to exist.
        waitFor(() -> chat.findViewById(R.id.message_list) != null);
        ListView messages = (ListView) chat.findViewById(R.id.message_list);
        View shared = row(messages, messages.getAdapter().getCount() - 1);
        assertEquals("[朋友圈分享]\n一年级1班手工课作品展示。", ((TextView) shared.findViewById(R.id.tv_chatcontent)).getText().toString());
        // The conversation is looked up by the userId extra the chat was started with. Its last
        // message must carry the post's first picture address, built on Http.baseUrlImage, as its
        // image attribute.
        EMMessage sent = EMClient.getInstance().chatManager().getAllConversations().get(chat.getIntent().getStringExtra("userId")).getLastMessage();
        assertEquals(Http.baseUrlImage + "files/post.png", sent.getStringAttribute("image", null)); // its first picture

        // Tapping the shared bubble in the chat opens the same post's detail screen.
        assertTrue(shared.findViewById(R.id.bubble).performClick());
        CircleInfoDetailActivity detail = next(chat, CircleInfoDetailActivity.class);
        ListView one = (ListView) detail.findViewById(R.id.listView);
        waitFor(() -> one.getAdapter().getCount() == 1);
        assertEquals("一年级1班手工课作品展示。", rowText(one, 0, R.id.circle_info_friend_content));
    }

    @Test
    public void emptyPostAndEmptyCommentAreRefused() throws Exception {
        CircleInfoActivity feed = openFeed(login(), R.id.class_circle_btn);
        ListView list = (ListView) feed.findViewById(R.id.list);
        assertTrue(row(list, 0).findViewById(R.id.image).performClick());
        SendCircleActivity send = next(feed, SendCircleActivity.class);
        // With no text and no picture, sending is refused and the compose screen stays open.
        click(send, R.id.right_btn);
        assertEquals("说点什么吧", lastToast());
        assertTrue(!send.isFinishing());

        // Row 3 is the last of the three fixture posts. Tapping its author picture opens that
        // person's circle.
        assertTrue(row(list, 3).findViewById(R.id.circle_info_friend_image).performClick());
        PersonCircleActivity person = next(feed, PersonCircleActivity.class);
        waitFor(() -> count(person) > 1);
        assertTrue(row(person, 1).findViewById(R.id.person_layout).performClick());
        CircleInfoDetailActivity detail = next(person, CircleInfoDetailActivity.class);
        waitFor(() -> ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount() == 1);
        click(detail, R.id.btn_send);
        assertEquals("请输入您要评论的内容", lastToast());

        // a post that did not load takes no comment and offers no share
        final CircleInfoDetailActivity gone = start(CircleInfoDetailActivity.class, new Intent().putExtra("id", 999L));
        waitFor(() -> !gone.loading.isShowing());
        type(gone, R.id.et_sendmessage, "好");
        click(gone, R.id.btn_send);
        ((Toolbar) gone.findViewById(R.id.title_toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        // The share action on a post that did not load must leave no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pictureUploadFailureKeepsTheForm() throws Exception {
        CircleInfoActivity feed = openFeed(login(), R.id.class_circle_btn);
        assertTrue(row((ListView) feed.findViewById(R.id.list), 0).findViewById(R.id.image).performClick());
        SendCircleActivity send = next(feed, SendCircleActivity.class);
        click(send, R.id.right_btn); // nothing yet: refused, then a picture is added
        assertEquals("说点什么吧", lastToast());
        GridView grid = (GridView) send.findViewById(R.id.gridview);
        grid.performItemClick(null, grid.getCount() - 1, 0);
        answer("从相册中选择");
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(writeImage("bike.png").getAbsolutePath());
        shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // The backend is stopped after the picture is picked, so the upload step fails when the
        // post is sent.
        BackendServer.stop();
        click(send, R.id.right_btn);
        waitFor(() -> "图片上传失败".equals(lastToast()));
        // After the failure the form stays open and the loading dialog is closed.
        assertTrue(!send.isFinishing() && !send.loading.isShowing());
    }

    @Test
    public void ownPostCanBeDeleted() throws Exception {
        MainActivity main = login();
        CircleInfoActivity feed = openFeed(main, R.id.class_circle_btn);
        ListView list = (ListView) feed.findViewById(R.id.list);
        // Only the logged-in user's post shows a delete button: the other user's post at row 2
        // hides it, and the own post at row 1 shows it.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.delete_circle).getVisibility());
        View own = row(list, 1);
        assertEquals(View.VISIBLE, own.findViewById(R.id.delete_circle).getVisibility());
        assertTrue(own.findViewById(R.id.delete_circle).performClick());
        answer("确定");
        // Two posts remain, and the former third post moves up to row 1.
        waitFor(() -> posts(list) == 2);
        assertEquals("一年级1班手工课作品展示。", rowText(list, 1, R.id.circle_info_friend_content));

        // The feed is finished and opened again from main. The count of 2 then comes from a fresh
        // load rather than the old adapter.
        feed.finish();
        ListView reopened = (ListView) openFeed(main, R.id.class_circle_btn).findViewById(R.id.list);
        assertEquals(2, posts(reopened));
    }

    @Test
    public void homeSchoolFeedShowsSchoolPosts() throws Exception {
        CircleInfoActivity feed = openFeed(login(), R.id.teacher_circle_btn);
        // teacher_circle_btn opens the same activity for the home-school feed, told apart here by
        // its title and its single post.
        assertEquals("家校圈", ((TextView) feed.findViewById(R.id.title)).getText().toString());
        ListView list = (ListView) feed.findViewById(R.id.list);
        assertEquals(1, posts(list));
        assertEquals("欢迎各位家长关注学校家校圈。", rowText(list, 1, R.id.circle_info_friend_content));

        // a new cover from the album is uploaded, and the address the server answers is kept and served
        assertTrue(row(list, 0).findViewById(R.id.circle_bg).performClick());
        // Tapping the cover starts a picker for a result. The answer carries the image as the
        // intent's data URI rather than as an extra.
        Intent pick = shadowOf(feed).getNextStartedActivityForResult().intent;
        shadowOf(feed).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(writeImage("cover.png"))));
        waitFor(() -> !feed.loading.isShowing());
        // The cover address is read back from the UserInfo saved under the Hawk key USER. It must
        // point under files/ on the image host and answer 200 when fetched.
        String cover = ((UserInfo) Hawk.get("USER")).circleBgp;
        assertTrue(cover.startsWith(Http.baseUrlImage + "files/"));
        assertEquals(200, ((HttpURLConnection) new URL(cover).openConnection()).getResponseCode());
    }

    /** Taps the share target with the label. */
    static void pick(Dialog share, String label) {
        GridView grid = (GridView) share.findViewById(R.id.gridview);
        // Scans each share cell in order, comparing its share_text label exactly. The first match
        // is clicked, with its position used as both the position and the id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = row(grid, i);
            if (label.equals(((TextView) item.findViewById(R.id.share_text)).getText().toString())) {
                assertTrue(grid.performItemClick(item, i, i));
                return;
            }
        }
        // If no cell has the label, the test fails with the missing label in the message.
        throw new AssertionError("no " + label);
    }

    /** Taps the contact tree's row with the name, waiting for it to load. */
    static void clickName(final ListView list, final String name) throws Exception {
        // The contact tree fills asynchronously, so this waits until a laid-out row shows the
        // name, then leaves the tap to ContactsTest.tap.
        waitFor(() -> shows(laidOut(list), name));
        ContactsTest.tap(list, name);
    }

    /**
     * Clicks a feed button on the home screen, takes the CircleInfoActivity that click started,
     * and waits until at least one post is listed (header not counted) before returning it.
     */
    static CircleInfoActivity openFeed(MainActivity main, int button) throws Exception {
        click(main, button);
        CircleInfoActivity feed = next(main, CircleInfoActivity.class);
        ListView list = (ListView) feed.findViewById(R.id.list);
        waitFor(() -> posts(list) > 0);
        return feed;
    }

    /** Posts in the feed, without its header. */
    static int posts(ListView list) {
        // The adapter's count includes the header views, so they are subtracted. For example, one
        // header and three posts give 4 - 1 = 3.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /**
     * Builds a new row view from the adapter on each call, with no view to recycle, so it works
     * for rows that are not laid out. Clicks on it run the listeners that getView attached.
     */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Reads the text of one view in a freshly built row. If the id is absent, findViewById returns
     * null and the cast-and-read throws instead of returning empty text.
     */
    static String rowText(AdapterView<?> list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Returns the content view of the most recent popup window shown in the application, such as
     * the like popup opened from a post.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }


}
