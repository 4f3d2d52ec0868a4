/*
 * Builds the view for one message in a chat list. The constructor picks the sent or received
 * layout by comparing the sender with the logged-in user, shows the time when needed, and fills in
 * the avatar and, for received group or chat room messages, the sender's nick. It then calls
 * onSetUpView, which fills the bubble by message type. onBubbleClick acts on the same types: voice
 * goes through EaseChatRowVoicePlayClickListener, whose static state also sets the voice label;
 * pictures and videos open in a dialog; share messages start HxHelper's circle detail activity.
 */
package com.library.im.widget.chatrow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.DateUtils;
import com.library.R;
import com.library.im.cache.ContactsCacheUtils;
import com.library.im.controller.HxHelper;
import com.library.im.domain.EaseUser;
import com.library.im.utils.EaseCommonUtils;
import com.library.im.utils.EaseSmileUtils;

import java.util.Date;

/**
 * One message of the chat screen: time, avatar, nick (others' group messages) and a bubble with
 * text and emoji, voice, picture, video or a shared post. Custom rows override onSetUpView and
 * onBubbleClick.
 */
public class EaseChatRow extends LinearLayout {

    /** text of a message that shares a post; its attributes carry id, content, image, type */
    public static final String SHARE_TEXT = "[朋友圈分享]";

    protected final EMMessage message;
    protected final BaseAdapter adapter;
    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;
    protected TextView contentView;
    protected ImageView imageView;

    /**
     * @param adapter its items are the EMMessages of the list
     */
    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.message = message;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        // A message counts as sent when its sender equals the current user, so messages from the
        // same account on another device also use the sent layout.
        boolean send = TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
        LayoutInflater.from(context).inflate(send ? R.layout.ease_row_sent_message : R.layout.ease_row_received_message, this);
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        usernickView = (TextView) findViewById(R.id.tv_userid);
        bubbleLayout = findViewById(R.id.bubble);
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        imageView = (ImageView) findViewById(R.id.iv_chatimage);

        // the time shows above the first message and after a gap of five minutes
        EMMessage previous = position > 0 ? (EMMessage) adapter.getItem(position - 1) : null;
        // The gap is 5 * 60 * 1000 = 300000 ms and must be exceeded. Messages 300000 ms apart
        // share one time label; messages 300001 ms apart get a new one.
        if (previous == null || message.getMsgTime() - previous.getMsgTime() > 5 * 60 * 1000) {
            timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeStampView.setVisibility(VISIBLE);
        }
        if (send) {
            EaseCommonUtils.showAvatar(context, HxHelper.avatar, userAvatarView);
        } else {
            EaseUser user = ContactsCacheUtils.getInstance(context).getUser(message.getFrom(), new Runnable() {
                @Override
                public void run() {
                    // When the cache invokes this callback, the whole list is told to redraw.
                    EaseChatRow.this.adapter.notifyDataSetChanged();
                }
            });
            EaseCommonUtils.showAvatar(context, user == null ? null : user.getAvatar(), userAvatarView);
            // Every type other than Chat (groups and chat rooms) shows the nick; one-to-one rows
            // never show it.
            if (message.getChatType() != EMMessage.ChatType.Chat) {
                usernickView.setText(user == null ? message.getFrom() : user.getNick());
                usernickView.setVisibility(VISIBLE);
            }
        }
        // Runs last so that the views above are already set. Because it runs inside this
        // constructor, a subclass override runs before that subclass's own field initializers.
        onSetUpView();
    }

    public View getBubbleView() {
        return bubbleLayout;
    }

    public View getAvatarView() {
        return userAvatarView;
    }

    /**
     * A share is a text message whose whole body equals SHARE_TEXT; any other text is shown as
     * normal text with emoji.
     */
    protected boolean isShare() {
        return message.getType() == EMMessage.Type.TXT
                && SHARE_TEXT.equals(((EMTextMessageBody) message.getBody()).getMessage());
    }

    protected void onSetUpView() {
        switch (message.getType()) {
            case TXT:
                if (isShare()) {
                    // The text is the marker, a line break, and then the content attribute, or
                    // nothing after the break when the attribute is absent. The image shows only
                    // when its attribute is non-empty.
                    contentView.setText(SHARE_TEXT + "\n" + message.getStringAttribute("content", ""));
                    String image = message.getStringAttribute("image", "");
                    if (!TextUtils.isEmpty(image)) {
                        showImage(image);
                    }
                } else {
                    contentView.setText(EaseSmileUtils.getSmiledText(getContext(), ((EMTextMessageBody) message.getBody()).getMessage()));
                }
                break;
            case VOICE:
                // The label depends on the static playMsgId. When the player notifies the adapter,
                // the rows redraw with the right label. The format string receives the voice
                // length.
                boolean playing = message.getMsgId().equals(EaseChatRowVoicePlayClickListener.playMsgId);
                contentView.setText(getContext().getString(playing ? R.string.ease_voice_playing : R.string.ease_voice_play,
                        ((EMVoiceMessageBody) message.getBody()).getLength()));
                break;
            case IMAGE:
                // Pictures hide the text and show only the local file; videos keep the play label
                // and load their local file into the image view.
                contentView.setVisibility(GONE);
                showImage(((EMFileMessageBody) message.getBody()).getLocalUrl());
                break;
            case VIDEO:
                contentView.setText(R.string.ease_video_play);
                showImage(((EMFileMessageBody) message.getBody()).getLocalUrl());
                break;
        }
    }

    protected void showImage(String path) {
        imageView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(path).placeholder(R.drawable.default_image).into(imageView);
    }

    /**
     * What a tap on the bubble does when the chat's listener leaves it: play a voice, show a
     * picture or video, open a shared post.
     */
    public void onBubbleClick() {
        switch (message.getType()) {
            case VOICE:
                // A new listener on each tap works because the playing state is static. A tap on
                // the playing row stops it; any other tap stops the current voice and starts this
                // one.
                new EaseChatRowVoicePlayClickListener(message, adapter).onClick(bubbleLayout);
                break;
            case IMAGE:
            case VIDEO:
                showMedia(((EMFileMessageBody) message.getBody()).getLocalUrl());
                break;
            case TXT:
                if (isShare()) {
                    Intent intent = new Intent(getContext(), HxHelper.getInstance().getCircleDetailActivity());
                    Bundle bundle = new Bundle();
                    // The post id comes from the id attribute, or "0" when it is absent, and
                    // reaches the activity as a long extra named id.
                    bundle.putLong("id", Long.parseLong(message.getStringAttribute("id", "0")));
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
                break;
        }
    }

    private void showMedia(String path) {
        View view;
        if (message.getType() == EMMessage.Type.IMAGE) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            Glide.with(getContext()).load(path).into(image);
            view = image;
        } else {
            // The video starts at once inside the dialog. The picture is loaded from the local
            // path into a view that keeps its aspect ratio.
            VideoView video = new VideoView(getContext());
            video.setVideoPath(path);
            video.start();
            view = video;
        }
        new AlertDialog.Builder(getContext()).setView(view).show();
    }
}
