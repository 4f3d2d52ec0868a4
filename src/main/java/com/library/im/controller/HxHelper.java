package com.library.im.controller;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.library.im.DemoModel;
import com.library.im.EaseConstant;
import com.library.im.db.InviteMessgeDao;
import com.library.im.ui.EaseChatFragment;
import com.library.im.utils.EaseCommonUtils;
import com.library.im.utils.PreferenceManager;

import java.util.List;

/**
 * Sets up the chat module and signs in to the chat service.
 */
public class HxHelper {

    /** avatar URL of the signed-in user, shown on the user's own messages */
    public static String avatar;

    private static HxHelper instance;

    private DemoModel model;
    private Class<?> circleDetailActivity;
    private EMMessageListener messageListener;

    public static synchronized HxHelper getInstance() {
        if (instance == null) {
            instance = new HxHelper();
        }
        return instance;
    }

    /**
     * Runs before Hawk and Http are set up, so it uses neither. A friend request that arrives is
     * kept for the new-friends list, and a message that arrives while its chat is not open is
     * notified (when the user allows it); the notification opens the chat activity on that chat.
     *
     * @param circleDetailActivity opened with the long "id" when a shared post is tapped in a chat
     */
    public void init(Context context, final Class<?> chatActivity, Class<?> mainActivity, Class<?> circleDetailActivity) {
        // The listeners outlive any activity, so they keep the application context.
        final Context app = context.getApplicationContext();
        model = new DemoModel(app);
        this.circleDetailActivity = circleDetailActivity;
        // a second init (a new application over the same chat client) replaces the listener
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    // Anything but a one-to-one chat counts as a group. Group messages are
                    // addressed to the group id, others are keyed by the sender.
                    boolean group = message.getChatType() != EMMessage.ChatType.Chat;
                    String id = group ? message.getTo() : message.getFrom();
                    EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(id);
                    // A missing attribute gives "", so the check below only tests length.
                    String gcId = message.getStringAttribute("gcId", "");
                    // An ext field already set is kept, and only an empty one is filled. Example:
                    // gcId "7" in group "g1" gives "7_g1".
                    if (group && gcId.length() > 0 && conversation.getExtField().length() == 0) {
                        // a group conversation begun by an arriving message gets the sender's key
                        conversation.setExtField(gcId + "_" + id);
                    }
                    // No notification while this chat is the open one, or when the user has turned
                    // message notifications off.
                    if (!id.equals(EaseChatFragment.openChat) && PreferenceManager.getInstance().getSettingMsgNotification()) {
                        notifyMessage(app, chatActivity, message, conversation, group);
                    }
                }
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
            @Override
            public void onContactInvited(String username, String reason) {
                // Every invitation adds a row, even a repeat from the same user, and raises the
                // unread count by one.
                InviteMessgeDao dao = new InviteMessgeDao(app);
                dao.saveMessage(username);
                dao.saveUnreadMessageCount(dao.getUnreadMessagesCount() + 1);
            }
        });
    }

    /**
     * Notifies the message; tapping it opens the chat with the keys the conversation list passes.
     */
    private static void notifyMessage(Context context, Class<?> chatActivity, EMMessage message, EMConversation conversation, boolean group) {
        // The hash of the conversation id is both the request code and the notification id. A new
        // message therefore replaces that conversation's earlier notification, and ids with equal
        // hashes share one.
        String id = conversation.conversationId();
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", group ? EaseConstant.CHATTYPE_GROUP : EaseConstant.CHATTYPE_SINGLE);
        if (group) {
            // as the conversation list does: the group id leads the key the chat screen kept
            String key = conversation.getExtField().length() > 0 ? conversation.getExtField() : id;
            // Example: ext field "7_g1" gives gcId "7". With no ext field, the whole id is split
            // instead.
            bundle.putString("gcId", key.split("_")[0]);
        }
        bundle.putString("userId", id);
        // The unread count at the moment this message arrived.
        bundle.putInt("unRead", conversation.getUnreadMsgCount());
        // NEW_TASK is required to start an activity from a non-activity context.
        Intent intent = new Intent(context, chatActivity).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT puts the newest extras into an existing pending intent with the same
        // request code.
        PendingIntent open = PendingIntent.getActivity(context, id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(EaseCommonUtils.getMessageDigest(message, context))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id.hashCode(), notification);
    }

    public Class<?> getCircleDetailActivity() {
        return circleDetailActivity;
    }

    /**
     * The result reaches callBack on the main thread.
     */
    public void login(String username, String password, final CallBack callBack) {
        // Both results are posted through this handler, so callBack always runs on the main
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                post(true);
            }

            @Override
            public void onError(int code, String error) {
                // Any error gives false, and the code and text are dropped.
                post(false);
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            private void post(final boolean state) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callBack(state);
                    }
                });
            }
        });
    }

    public DemoModel getModel() {
        return model;
    }

    public interface CallBack {
        void callBack(boolean state);
    }
}
