/*
 * Shows the chat fragment's conversation as EaseChatRow views and reads the SDK's message list
 * again on each refresh. Each row comes from the listener's custom row provider when it supplies
 * one, otherwise it is the default row. Bubble, long-press and avatar taps go to the fragment's
 * listener, and a bubble tap falls back to the row's own handling.
 */
package com.library.im.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.library.im.widget.chatrow.EaseChatRow;
import com.library.im.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

/**
 * The messages of the chat screen's conversation. Bubble and avatar taps go to the fragment's
 * listener.
 */
public class EaseMessageAdapter extends BaseAdapter {

    private final EaseChatFragment fragment;
    private final EMConversation conversation;
    /**
     * Replaced, not edited, by refresh; getCount and getItem read it.
     */
    private List<EMMessage> messages;

    public EaseMessageAdapter(EaseChatFragment fragment, EMConversation conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
        messages = conversation.getAllMessages();
    }

    /**
     * Number of messages shown.
     */
    public int size() {
        return messages.size();
    }

    /**
     * Shows the conversation's messages again.
     */
    public void refresh() {
        // The list is fetched again before notifying, so the view reads the current messages.
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The listener is read on every call, so one set later applies to rows built afterwards;
        // convertView is not reused, and each call builds a new row.
        final EMMessage message = messages.get(position);
        final EaseChatFragment.EaseChatFragmentListener listener = fragment.chatFragmentListener;
        EaseCustomChatRowProvider provider = listener == null ? null : listener.onSetCustomChatRowProvider();
        // A null provider, or a null row from it, falls back to the default EaseChatRow.
        EaseChatRow row = provider == null ? null : provider.getCustomChatRow(message, position, this);
        if (row == null) {
            row = new EaseChatRow(parent.getContext(), message, position, this);
        }
        final EaseChatRow chatRow = row;
        row.getBubbleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own bubble action runs only when there is no listener or the listener
                // returns false.
                if (listener == null || !listener.onMessageBubbleClick(message)) {
                    chatRow.onBubbleClick();
                }
            }
        });
        row.getBubbleView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onMessageBubbleLongClick(message);
                }
                // Returning true consumes the long press, so the bubble's click does not also
                // fire.
                return true;
            }
        });
        row.getAvatarView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the sender's chat id.
                    listener.onAvatarClick(message.getFrom());
                }
            }
        });
        return row;
    }
}
