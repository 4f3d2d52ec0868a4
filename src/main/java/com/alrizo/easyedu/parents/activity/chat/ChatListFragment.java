/*
 * Shows the conversation list under a chat title. A tap opens ChatActivity with the chat type, the
 * conversation id, its unread count and, for groups, a group id cut from the conversation's search
 * name; conversations with the current user are ignored. A long press offers to delete the
 * conversation, and the plus button opens FastChatListActivity.
 */
package com.alrizo.easyedu.parents.activity.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.library.im.EaseConstant;
import com.library.im.model.SelfConversation;
import com.library.im.ui.EaseConversationListFragment;
import com.library.im.widget.EaseTitleBar;
import com.alrizo.easyedu.parents.R;

public class ChatListFragment extends EaseConversationListFragment {

    @Override
    protected void setUpView() {
        titleBar.setTitle(getString(R.string.chat));
        super.setUpView();
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                SelfConversation conversation = conversationListView.getItem(position).second;
                String username = conversation.username;
                if (!username.equals(EMClient.getInstance().getCurrentUser())) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    Bundle bu = new Bundle();
                    // chat type: 1 single, 2 group, 3 chat room
                    if (conversation.isGroup) {
                        if (conversation.type == EMConversation.EMConversationType.ChatRoom) {
                            bu.putInt("chatType", EaseConstant.CHATTYPE_CHATROOM);
                        } else {
                            bu.putInt("chatType", EaseConstant.CHATTYPE_GROUP);
                        }
                    } else {
                        bu.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
                    }
                    if (conversation.isGroup) {
                        // The group id is the part of searchName before the first underscore:
                        // 12_Class A gives 12, and a name without an underscore is used whole.
                        String[] group = conversation.searchName.split("_");
                        String groupId = group[0];
                        bu.putString("gcId", groupId);
                    }
                    bu.putString("userId", username);
                    // ChatActivity shows its jump button when this count is above 10.
                    bu.putInt("unRead", conversation.unread);
                    intent.putExtras(bu);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                }
            }
        });

        conversationListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                SelfConversation conversation = conversationListView.getItem(position).second;
                                String username = conversation.username;
                                // Passing true also deletes the stored messages; the local list is
                                // kept in step by removing the same position before the view
                                // refreshes.
                                EMClient.getInstance().chatManager().deleteConversation(username, true);
                                conversationList.remove(position);
                                conversationListView.refresh();
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialogBuilder.show();
                // Returning true consumes the long press so the item click does not fire as well.
                return true;
            }
        });

        // The title bar is looked up again after the base setup and given a plus button.
        titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
        titleBar.setRightImageResource(R.drawable.jiahao);
        titleBar.setRightLayoutVisibility(View.VISIBLE);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FastChatListActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            }
        });
    }
}
