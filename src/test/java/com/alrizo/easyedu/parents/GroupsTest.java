/*
 * Robolectric tests that drive the group-chat screens from the contacts tab: creating a group from
 * chosen contacts, renaming it and blocking its messages, quitting a group the user does not own,
 * adding and removing members, editing themes, and sending a shared item into a group. The helpers
 * detail, open and loaded walk from the contacts list into a group's chat and then into its detail
 * screen. They leave that path's screens in the fields main, list and chat, which later steps
 * reuse. Each step waits on a condition that only holds once the screen has shown its data, so
 * assertions never read a screen that is still loading.
 */
package com.alrizo.easyedu.parents;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.activity.chat.group.GroupDetailActivity;
import com.alrizo.easyedu.parents.activity.chat.group.GroupMemberActivity;
import com.alrizo.easyedu.parents.activity.chat.group.GroupMemberManageActivity;
import com.alrizo.easyedu.parents.activity.chat.group.ThemeActivity;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSelectActivity;
import com.alrizo.easyedu.parents.activity.contacts.CreateGroupActivity;
import com.alrizo.easyedu.parents.activity.contacts.FriendsDetailActivity;
import com.alrizo.easyedu.parents.activity.main.common.adapter.SendRangeAdaper;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.alrizo.easyedu.parents.ContactsTest.contacts;
import static com.alrizo.easyedu.parents.ContactsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest extends AppTestSupport {
    /**
     * Home screen reached by login; set by detail or by a test itself, and needed by open as the
     * screen that starts the chat.
     */
    private MainActivity main;
    /**
     * Contacts list of main; open taps group rows in it, so the groups header must already be
     * expanded.
     */
    private ListView list;
    /**
     * Chat screen opened by the last open call; memberQuitsGroupHeDoesNotOwn later types into it
     * and hands the detail screen's result back to it.
     */
    private ChatActivity chat;

    /** From the contacts tab: the group's chat, then its details from the chat's title bar. */
    private GroupDetailActivity detail(String group) throws Exception {
        main = login();
        list = contacts(main);
        // The groups header shows its group count, 2 here; tapping it expands the group rows that
        // open then taps.
        tap(list, "群组(2)");
        return open(group);
    }

    /**
     * Requires main and list to be set and the groups header expanded; stores the chat screen in
     * chat and returns the group's detail screen once it has loaded.
     */
    private GroupDetailActivity open(String group) throws Exception {
        tap(list, group);
        chat = nextForResult(main, ChatActivity.class);
        // The title bar's right area gets its click listener only after the chat has set up, and a
        // click before that would start nothing.
        waitFor(() -> chat.findViewById(R.id.right_layout).hasOnClickListeners());
        click(chat, R.id.right_layout);
        return loaded(nextForResult(chat, GroupDetailActivity.class));
    }

    /**
     * A non-empty group name is the sign that the detail screen has fetched its group, so callers
     * only assert on loaded data.
     */
    private static GroupDetailActivity loaded(final GroupDetailActivity d) throws Exception {
        waitFor(() -> text(d, R.id.group_name).length() > 0);
        return d;
    }

    /** Types the text into the edit screen and saves it; waits until the screen closes. */
    private static void save(final EditInfoActivity edit, String text) throws Exception {
        type(edit, R.id.edit_query, text);
        click(edit, R.id.right_btn);
        // Waiting for the edit screen to finish ensures its result is set before the caller hands
        // it back.
        waitFor(edit::isFinishing);
    }

    @Test
    public void groupIsCreatedFromChosenContacts() throws Exception {
        main = login();
        list = contacts(main);
        click(main, R.id.add);
        EditInfoActivity edit = nextForResult(main, EditInfoActivity.class);
        // Saving with an empty name is refused with a toast, and the edit screen stays open for
        // typing.
        click(edit, R.id.right_btn);
        assertEquals("请输入群名称", lastToast());
        type(edit, R.id.edit_query, "春游群");
        click(edit, R.id.right_btn);
        final CreateGroupActivity create = nextForResult(edit, CreateGroupActivity.class);
        final RecyclerView rows = (RecyclerView) create.findViewById(R.id.list);
        // The contact tree loads asynchronously, so the create button is only pressed once rows
        // exist.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        click(create, R.id.right_btn);
        assertEquals("请选择联系人", lastToast());
        // Tapping the teachers header (its count 3) expands its members so their rows and
        // checkboxes can be found.
        click(row(rows, "教师(3)"));
        click(row(rows, "刘洋").findViewById(R.id.checkbox));
        // Exactly one checked node means the single ticked contact is the whole selection sent
        // with the new group.
        waitFor(() -> ((SendRangeAdaper) rows.getAdapter()).checkNodes.size() == 1);
        click(create, R.id.right_btn);
        waitFor(create::isFinishing);
        assertEquals("创建成功", lastToast());
        // Results travel back in the order the screens were opened: create to edit, then edit to
        // main.
        handBack(edit, create);
        handBack(main, edit);
        // The group count in the contacts header rises from 2 to 3 once the list reloads with the
        // new group.
        waitFor(() -> shows(laidOut(list), "群组(3)"));
        tap(list, "群组(3)");
        GroupDetailActivity d = open("春游群");
        // Finding the chosen contact's cell in the new group's member grid is the test's last
        // check.
        row((GridView) d.findViewById(R.id.gridview), "刘洋");
    }

    @Test
    public void ownerRenamesGroupAndBlocksItsMessages() throws Exception {
        final GroupDetailActivity d = detail("接送互助群");
        // A group starts with its message setting on receive-and-notify.
        assertEquals("接收消息并提醒", text(d, R.id.message_set));
        click(d, R.id.group_name_layout);
        EditInfoActivity edit = nextForResult(d, EditInfoActivity.class);
        save(edit, "接送群");
        assertEquals("修改成功", lastToast());
        handBack(d, edit);
        assertEquals("接送群", text(d, R.id.group_name));
        click(d, R.id.message_set_layout);
        // The setting row opens a choice dialog, and answering it with the block option changes
        // the setting shown on the row.
        answer("屏蔽群消息");
        waitFor(() -> "屏蔽群消息".equals(text(d, R.id.message_set)));
        // A new detail screen started with the same intent loads the group again, so its name and
        // setting show what was saved, not the first screen's local state.
        GroupDetailActivity again = loaded(start(GroupDetailActivity.class, d.getIntent()));
        assertEquals("接送群", text(again, R.id.group_name));
        assertEquals("屏蔽群消息", text(again, R.id.message_set));
    }

    @Test
    public void memberQuitsGroupHeDoesNotOwn() throws Exception {
        final GroupDetailActivity d = detail("一年级1班家长群");
        // For a member who does not own the group, the name row is disabled and the theme row is
        // hidden.
        assertFalse(d.findViewById(R.id.group_name_layout).isEnabled());
        assertEquals(View.GONE, d.findViewById(R.id.group_theme_layout).getVisibility());
        // four members, each named under the avatar, and no cell to add one; no managing them
        GridView grid = (GridView) d.findViewById(R.id.gridview);
        // The count of 4 covers the members only, since a non-owner's grid has no add cell.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, showing(row(grid, "李娜"), "李娜").getVisibility());
        // "@" in the group's chat picks one of them
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("@");
        GroupMemberActivity pick = nextForResult(chat, GroupMemberActivity.class);
        RecyclerView picked = (RecyclerView) pick.findViewById(R.id.list);
        waitFor(() -> { // the screen draws its frames
            // Advancing the main looper by 20 ms on each poll lets the picker's RecyclerView lay
            // out its rows; four children means every member is listed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return picked.getChildCount() == 4;
        });
        click(d, R.id.group_member);
        GroupMemberActivity members = next(d, GroupMemberActivity.class);
        click(row((RecyclerView) members.findViewById(R.id.list), "李娜"));
        final FriendsDetailActivity card = nextForResult(members, FriendsDetailActivity.class);
        waitFor(() -> text(card, R.id.name).length() > 0);
        // Another member's card shows no manage button to a non-owner.
        assertEquals(View.GONE, card.findViewById(R.id.right_btn).getVisibility());
        click(d, R.id.complete_btn);
        // Quitting asks for confirmation, and the detail screen closes once the server accepts.
        answer("确定");
        waitFor(d::isFinishing);
        assertEquals("退出成功", lastToast());
        handBack(chat, d);
        handBack(main, chat);
        // The group count drops from 2 to 1 after the quit.
        waitFor(() -> shows(laidOut(list), "群组(1)"));
    }

    @Test
    public void ownerAddsAndRemovesMembers() throws Exception {
        GroupDetailActivity d = detail("接送互助群");
        GridView grid = (GridView) d.findViewById(R.id.gridview);
        // the cell after the two members adds some
        row(grid, "王强");
        // With two members in cells 0 and 1, position 2 is the owner's add cell.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        final CreateGroupActivity add = nextForResult(d, CreateGroupActivity.class);
        assertEquals("添加成员", text(add, R.id.title));
        final RecyclerView rows = (RecyclerView) add.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Expanding the friends header (count 1) shows the one friend who can be added.
        click(row(rows, "我的好友(1)"));
        click(row(rows, "李娜").findViewById(R.id.checkbox));
        waitFor(() -> ((SendRangeAdaper) rows.getAdapter()).checkNodes.size() == 1);
        click(add, R.id.right_btn);
        waitFor(add::isFinishing);
        handBack(d, add);
        // After members are added, the detail screen finishes itself when the result comes back,
        // so the test starts a fresh one from the same intent.
        assertTrue(d.isFinishing());

        d = loaded(start(GroupDetailActivity.class, d.getIntent()));
        click(d, R.id.group_member);
        GroupMemberActivity members = next(d, GroupMemberActivity.class);
        RecyclerView rows2 = (RecyclerView) members.findViewById(R.id.list);
        // on one's own card there is no chat and no managing
        click(row(rows2, "张伟"));
        final FriendsDetailActivity self = nextForResult(members, FriendsDetailActivity.class);
        waitFor(() -> text(self, R.id.name).length() > 0);
        // On the user's own card, both the send-message button and the manage button are hidden
        // (INVISIBLE), not removed.
        assertEquals(View.INVISIBLE, self.findViewById(R.id.send_msg).getVisibility());
        assertEquals(View.INVISIBLE, self.findViewById(R.id.right_btn).getVisibility());
        click(row(rows2, "李娜"));
        final FriendsDetailActivity card = nextForResult(members, FriendsDetailActivity.class);
        waitFor(() -> text(card, R.id.name).length() > 0);
        click(card, R.id.right_btn);
        final GroupMemberManageActivity manage = nextForResult(card, GroupMemberManageActivity.class);
        // The loading dialog stays up while the member's settings are fetched; the toggle is only
        // clicked once it has closed.
        waitFor(() -> !manage.loading.isShowing());
        manage.findViewById(R.id.mask_talk).performClick(); // blocks her messages
        // The second wait covers the request sent by the toggle, so the reopened screen reads the
        // saved state.
        waitFor(() -> !manage.loading.isShowing());
        GroupMemberManageActivity reopened = start(GroupMemberManageActivity.class, manage.getIntent());
        // A reopened manage screen loads the member's state from its intent: messages blocked,
        // talking not forbidden.
        waitFor(() -> ((ToggleButton) reopened.findViewById(R.id.mask_talk)).isChecked());
        assertFalse(((ToggleButton) reopened.findViewById(R.id.forbid_talk)).isChecked());
        click(manage, R.id.remove_group);
        waitFor(manage::isFinishing);
        assertEquals("移除成功", lastToast());
        handBack(card, manage);
        handBack(members, card);
        // The member list goes from 3 (two members plus the added friend) back to 2 after the
        // removal.
        assertEquals(2, rows2.getAdapter().getItemCount());
        row(rows2, "王强");
        GroupDetailActivity again = loaded(start(GroupDetailActivity.class, d.getIntent()));
        GridView grid2 = (GridView) again.findViewById(R.id.gridview);
        row(grid2, "王强");
        // The count is 3 because the owner's grid holds the two remaining members plus the add
        // cell.
        assertEquals(3, grid2.getAdapter().getCount());
    }

    @Test
    public void ownerAddsAndDeletesThemes() throws Exception {
        GroupDetailActivity d = detail("接送互助群");
        click(d, R.id.group_theme_layout);
        ThemeActivity themes = next(d, ThemeActivity.class);
        ListView rows = (ListView) themes.findViewById(R.id.listView);
        // the swipe menu's delete of the only theme
        click(showing(row(rows, "默认话题"), "删除"));
        assertEquals("至少保留一个主题", lastToast());
        ((Toolbar) themes.findViewById(R.id.title_toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        EditInfoActivity edit = nextForResult(themes, EditInfoActivity.class);
        click(edit, R.id.right_btn);
        // An empty theme name is refused before anything is saved.
        assertEquals("请输入主题名称", lastToast());
        save(edit, "周末活动");
        assertEquals("增加成功", lastToast());
        handBack(themes, edit);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        click(showing(row(rows, "默认话题"), "删除"));
        // With two themes, deleting the default one succeeds and leaves only the new theme.
        waitFor(() -> rows.getAdapter().getCount() == 1);
        row(rows, "周末活动");
        d = loaded(start(GroupDetailActivity.class, d.getIntent()));
        click(d, R.id.group_theme_layout);
        // A new detail screen's theme list also has one theme, so the deletion reached the server.
        assertEquals(1, ((ListView) next(d, ThemeActivity.class).findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void sharedItemIsSentToChosenGroup() throws Exception {
        login();
        // what a survey's share to contacts passes
        Intent share = new Intent().putExtra("id", "1").putExtra("content", "课后服务意向调查").putExtra("type", "1");
        final ContactsSelectActivity select = start(ContactsSelectActivity.class, share);
        final ListView rows = (ListView) select.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        tap(rows, "群组(2)");
        tap(rows, "接送互助群");
        // Tapping a group row sends at once and closes the selection screen without a confirmation
        // step.
        assertTrue(select.isFinishing());
        assertEquals("发送成功", lastToast());
        Intent open = shadowOf(select).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // The chat that is started is the group's own, keyed by the group id under "userId".
        assertEquals("1303", open.getStringExtra("userId"));
        // The false argument asks the chat SDK not to create the conversation if it is missing, so
        // a missing send shows up as an error.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("1303", EMConversation.EMConversationType.GroupChat, false).getLastMessage();
        // The message body is a fixed share label, while the shared item's id travels as a message
        // attribute.
        assertEquals("[朋友圈分享]", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("1", sent.getStringAttribute("id", null));
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        assertEquals("202", sent.getStringAttribute("gcId", null));
    }
}
