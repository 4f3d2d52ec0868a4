/*
 * Lists every SDK conversation that has a last message as a SelfConversation row keyed by that
 * message's time, sorted newest first. refresh clears and refills the one list handed to the view
 * in setUpView, then tells the view to redraw. It runs on each resume and whenever the fragment is
 * shown again.
 */
package com.library.im.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.library.R;
import com.library.im.model.SelfConversation;
import com.library.im.widget.EaseConversationList;
import com.library.im.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The conversations that have messages, newest first. They are read again whenever the screen
 * shows.
 */
public class EaseConversationListFragment extends Fragment {

    protected EaseTitleBar titleBar;
    protected EaseConversationList conversationListView;
    /**
     * The view gets this object once in init; refresh refills it in place and never replaces it.
     */
    protected List<Pair<Long, SelfConversation>> conversationList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
        conversationListView = (EaseConversationList) getView().findViewById(R.id.conversation_list);
        setUpView();
    }

    protected void setUpView() {
        conversationListView.init(conversationList);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden change can arrive before onActivityCreated has found the view; such changes are
        // skipped.
        if (!hidden && conversationListView != null) {
            refresh();
        }
    }

    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.refresh();
    }

    protected List<Pair<Long, SelfConversation>> loadConversationList() {
        List<Pair<Long, SelfConversation>> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage lastMessage = conversation.getLastMessage();
            // Conversations without any message get no row.
            if (lastMessage == null) {
                continue;
            }
            SelfConversation item = new SelfConversation();
            item.username = conversation.conversationId();
            item.type = conversation.getType();
            // Groups and chat rooms are both marked as groups.
            item.isGroup = item.type != EMConversation.EMConversationType.Chat;
            // The chat screen sets the ext field for groups opened with a gcId, e.g. "g1_77";
            // otherwise the conversation id is the key.
            item.searchName = conversation.getExtField().length() > 0 ? conversation.getExtField() : item.username;
            item.unread = conversation.getUnreadMsgCount();
            item.lastMessage = lastMessage;
            list.add(new Pair<>(lastMessage.getMsgTime(), item));
        }
        Collections.sort(list, new Comparator<Pair<Long, SelfConversation>>() {
            @Override
            public int compare(Pair<Long, SelfConversation> a, Pair<Long, SelfConversation> b) {
                // Comparing b to a sorts times in descending order: times 200 and 100 come out as
                // 200, then 100.
                return b.first.compareTo(a.first);
            }
        });
        return list;
    }
}
