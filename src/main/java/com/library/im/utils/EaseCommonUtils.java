/*
 * Static helpers for the chat widgets: a storage check, a mapping from the library's chat type to
 * the SDK conversation type, the short text shown for a message in the conversation list, and
 * avatar loading that falls back to a default image.
 */
package com.library.im.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.library.R;
import com.library.im.EaseConstant;

public class EaseCommonUtils {

    /**
     * Whether external storage is mounted.
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Any value other than the group and chat room constants maps to a one-to-one Chat, including
     * unknown values.
     */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    /**
     * The one-line text of a message in the conversation list.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        // Image, voice and video messages give a fixed localized label; every other type is read
        // as a text body.
        switch (message.getType()) {
            case IMAGE:
                return context.getString(R.string.ease_picture);
            case VOICE:
                return context.getString(R.string.ease_voice_message);
            case VIDEO:
                return context.getString(R.string.ease_video_message);
            default:
                return ((EMTextMessageBody) message.getBody()).getMessage();
        }
    }

    /**
     * Shows an avatar URL; for a group's comma-joined list, its first member's.
     */
    public static void showAvatar(Context context, String avatar, ImageView imageView) {
        // A null avatar gives no URLs, and an empty string splits to one empty entry, so both end
        // in the default image. For "a.png,b.png" only the first entry, "a.png", is loaded.
        String[] urls = avatar == null ? new String[0] : avatar.split(",");
        String url = urls.length == 0 ? "" : urls[0];
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ease_default_avatar);
        } else {
            Glide.with(context).load(url).placeholder(R.drawable.ease_default_avatar).into(imageView);
        }
    }
}
