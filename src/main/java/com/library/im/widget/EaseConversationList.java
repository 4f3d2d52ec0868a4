/*
 * Shows a caller-owned list of (last message time, conversation) pairs in a ListView. init
 * attaches the adapter, which reads the list directly, so changes to the list show after refresh.
 * Each row looks up its contact in the contacts cache and falls back to the conversation's
 * username and the default avatar when no user comes back. The cache's callback refreshes the
 * whole list.
 */
package com.library.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.util.DateUtils;
import com.library.R;
import com.library.im.cache.ContactsCacheUtils;
import com.library.im.domain.EaseUser;
import com.library.im.model.SelfConversation;
import com.library.im.utils.EaseCommonUtils;
import com.library.im.utils.EaseSmileUtils;

import java.util.Date;
import java.util.List;

/**
 * List of conversations, each with name, avatar, last message, its time and the unread count.
 * Items are (time of the last message, conversation).
 */
public class EaseConversationList extends ListView {

    /**
     * Set by init. The adapter is attached only there, so it never reads this field while it is
     * null.
     */
    private List<Pair<Long, SelfConversation>> conversations;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Pair<Long, SelfConversation> getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; every field below is set on each call, so nothing
            // from its previous conversation remains.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.ease_row_conversation, parent, false);
            SelfConversation conversation = conversations.get(position).second;
            // The lookup uses searchName while the fallback title uses username. The Runnable
            // handed to the cache calls refresh(), which redraws all visible rows.
            EaseUser user = ContactsCacheUtils.getInstance(getContext()).getUser(conversation.searchName, new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
            ((TextView) view.findViewById(R.id.name)).setText(user == null ? conversation.username : user.getNick());
            // A null avatar shows the default image.
            EaseCommonUtils.showAvatar(getContext(), user == null ? null : user.getAvatar(), (ImageView) view.findViewById(R.id.avatar));
            ((TextView) view.findViewById(R.id.message)).setText(EaseSmileUtils.getSmiledText(getContext(),
                    EaseCommonUtils.getMessageDigest(conversation.lastMessage, getContext())));
            ((TextView) view.findViewById(R.id.time)).setText(DateUtils.getTimestampString(new Date(conversations.get(position).first)));
            TextView unread = (TextView) view.findViewById(R.id.unread_msg_number);
            unread.setText(String.valueOf(conversation.unread));
            // INVISIBLE rather than GONE keeps the badge's space when the count is zero.
            unread.setVisibility(conversation.unread > 0 ? VISIBLE : INVISIBLE);
            return view;
        }
    };

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given list; refresh() shows its changes.
     */
    public void init(List<Pair<Long, SelfConversation>> conversations) {
        this.conversations = conversations;
        setAdapter(adapter);
    }

    public Pair<Long, SelfConversation> getItem(int position) {
        return conversations.get(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
