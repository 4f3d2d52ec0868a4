/*
 * Adapts the base chat fragment for this app by acting as its own listener. It opens a user's
 * details on an avatar click, offers copy, delete and forward on a long-pressed text message
 * (delete alone on other messages), and turns a picked group member into an @-mention. The list
 * view is exposed to ChatActivity, and a scroll listener set before setUpView is kept and applied
 * once the list exists.
 */
package com.alrizo.easyedu.parents.activity.chat;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;
import com.library.im.EaseConstant;
import com.library.im.model.EaseAtMessageHelper;
import com.library.im.ui.EaseChatFragment;
import com.library.im.widget.EaseChatPrimaryMenu;
import com.library.im.widget.chatrow.EaseCustomChatRowProvider;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.group.GroupMemberActivity;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSelectActivity;
import com.alrizo.easyedu.parents.activity.contacts.FriendsDetailActivity;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentListener {

    private AlertDialog.Builder dialogBuilder;

    /**
     * ChatActivity's unread button uses this to select a list position.
     */
    public ListView getChatListView() {
        return listView;
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // Registers this fragment for the base class's callbacks, then applies a scroll listener
        // that setScrollListener stored before the list existed.
        setChatFragmentListener(this);
        // One builder is reused, and each long press replaces its items before showing it.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        if (listener != null) {
            listView.setOnScrollListener(listener);
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {
        // Only avatars of other users open details; the user's own name is read from Hawk under
        // hxname.
        String hxname = Hawk.get("hxname");
        if (!CheckUtil.checkEquels(username, hxname)) {
            Intent jumpIntent = new Intent(getActivity(), FriendsDetailActivity.class);
            Bundle userBundle = new Bundle();
            userBundle.putString("hxname", username);
            jumpIntent.putExtras(userBundle);
            this.startActivity(jumpIntent);
            getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {

        return false;
    }

    @Override
    public void onMessageBubbleLongClick(final EMMessage message) {

        // The text is cut from the body's string form between the first :" and the last quote; for
        // a string such as txt:"hello" that is indices 5 to 10, giving hello.
        if (message.getType() == EMMessage.Type.TXT) {
            // if it is text message, copy
            String content = message.getBody().toString().substring(message.getBody().toString().indexOf(":\"") + 2, message.getBody().toString().lastIndexOf("\""));
            // Text equal to this fixed marker gets a single delete item; other text gets copy,
            // delete and forward, matching which values 0, 1 and 2.
            if (content.equals("[朋友圈分享]")) {
                dialogBuilder.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Deleting removes the message from the conversation, then
                                // refreshes the list so it disappears.
                                conversation.removeMessage(message.getMsgId());
                                messageList.refresh();
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                dialogBuilder.setItems(new String[]{"复制", "删除", "转发"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                String msg = message.getBody().toString();
                                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the same extracted text, not the whole body string.
                                ClipData clip = ClipData.newPlainText(null, msg.substring(msg.indexOf(":\"") + 2, msg.lastIndexOf("\"")));
                                clipboard.setPrimaryClip(clip);
                                break;
                            case 1:
                                conversation.removeMessage(message.getMsgId());
                                messageList.refresh();
                                break;
                            case 2:
                                String text = message.getBody().toString();
                                // Forwarding passes the extracted text to contact selection under
                                // request 101, and an OK result finishes the host activity.
                                Intent relay = new Intent(getActivity(), ContactsSelectActivity.class);
                                Bundle relayBundle = new Bundle();
                                relayBundle.putString("content", text.substring(text.indexOf(":\"") + 2, text.lastIndexOf("\"")));
                                relay.putExtras(relayBundle);
                                startActivityForResult(relay, 101);
                                getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

        } else {
            dialogBuilder.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            conversation.removeMessage(message.getMsgId());
                            messageList.refresh();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        dialogBuilder.show();
    }

    /**
     * Request 102 answers startMemberActivity: the picked username plus a space is appended to the
     * input box, and the username is registered with its hid in the @-mention helper that
     * ChatActivity clears on destroy.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 101) {
                getActivity().finish();
            } else if (requestCode == 102) {
                EaseChatPrimaryMenu chatPrimaryMenu = inputMenu.getPrimaryMenu();
                chatPrimaryMenu.appendTxt(data.getStringExtra("username") + " ");
                EaseAtMessageHelper.get().addUser(data.getStringExtra("username"), data.getStringExtra("hid"));
            }
        }
    }

    @Override
    protected void startMemberActivity() {
        // chat type 2: group chat
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            Intent intent = new Intent(getActivity(), GroupMemberActivity.class);
            Bundle bu = new Bundle();
            bu.putString("gcId", getArguments().getString("gcId", ""));
            bu.putBoolean("select_member", true);
            intent.putExtras(bu);
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    AbsListView.OnScrollListener listener;

    /**
     * Before setUpView the list is null, so the listener is stored for setUpView to apply;
     * afterwards it is set on the list directly.
     */
    public void setScrollListener(AbsListView.OnScrollListener listener) {
        if (this.listView != null) {
            this.listView.setOnScrollListener(listener);
        } else {
            this.listener = listener;
        }
    }
}
