/*
 * Runs one conversation's chat screen: setUpView reads the arguments, opens the SDK conversation,
 * binds the message adapter and wires the input menu for text, hold-to-speak voice and picture or
 * video picks. Every outgoing message goes through sendMessage, which sets the chat type and group
 * key, lets the listener add attributes, sends it and scrolls to the end. While the screen is
 * resumed, a message listener is registered and openChat holds the peer id; onPause undoes both.
 * Picked pictures and recorded videos come back through onActivityResult.
 */
package com.library.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.library.R;
import com.library.im.EaseConstant;
import com.library.im.cache.ContactsCacheUtils;
import com.library.im.domain.EaseUser;
import com.library.im.model.EaseAtMessageHelper;
import com.library.im.model.EaseVoiceRecorder;
import com.library.im.utils.EaseCommonUtils;
import com.library.im.widget.EaseChatInputMenu;
import com.library.im.widget.EaseTitleBar;
import com.library.im.widget.chatrow.EaseChatRowVoicePlayClickListener;
import com.library.im.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Chat screen of one conversation. Arguments: "chatType" (EaseConstant.CHATTYPE_*), "userId" (the
 * chat id of the peer or group), for a group "gcId", and "hide": false when the host shows no
 * title bar, so the fragment shows its own, titled with the peer's name.
 */
public class EaseChatFragment extends Fragment {

    /** request codes of the extend menu; 101 and 102 are the subclass's */
    protected static final int REQUEST_CODE_LOCAL = 3;
    /**
     * REQUEST_CODE_VIDEO is matched in onActivityResult together with the "path" extra that
     * RecorderVideoActivity returns; REQUEST_CODE_AUDIO only tags the microphone permission
     * request.
     */
    protected static final int REQUEST_CODE_VIDEO = 4;
    protected static final int REQUEST_CODE_AUDIO = 5;
    /**
     * Extend-menu ids registered in setUpView; onExtendMenuItemClick maps them to the picture
     * picker or the video recorder.
     */
    protected static final int ITEM_PICTURE = 1;
    protected static final int ITEM_VIDEO = 2;

    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected ListView listView;
    /**
     * Built in setUpView, so it is null before onActivityCreated; sendMessage and the message
     * listener both refresh it.
     */
    public EaseMessageAdapter messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorder voiceRecorder;
    /**
     * Optional; while it is null every hook falls back to the default behavior. The adapter reads
     * it on each getView.
     */
    protected EaseChatFragmentListener chatFragmentListener;

    /** The chat id of the conversation in front, null when none is: its arriving messages need no notification. */
    public static String openChat;

    /** Shows the messages that arrive while the chat is in front, as read. */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // It does not check which conversation the messages belong to: it marks this chat
            // read, reloads the whole list and scrolls to the last row.
            conversation.markAllMessagesAsRead();
            messageList.refresh();
            listView.setSelection(messageList.getCount() - 1);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is the layout returned by onCreateView; listView and inputMenu must be found
        // here before setUpView, which uses both.
        listView = (ListView) getView().findViewById(R.id.message_list);
        inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);
        setUpView();
    }

    protected void setUpView() {
        Bundle args = getArguments();
        // Without a chat type argument the screen is a one-to-one chat.
        chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
        // The last argument asks the SDK to create the conversation when it does not exist yet, so
        // a first chat with someone still gets one.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        // Opening the chat clears its unread count, which the conversation list shows.
        conversation.markAllMessagesAsRead();
        // An absent gcId reads as empty, so groups opened without one get no ext field. Example:
        // gcId "g1" and group id "77" store "g1_77", which the conversation list then uses as the
        // row's searchName.
        String gcId = args.getString("gcId", "");
        if (chatType != EaseConstant.CHATTYPE_SINGLE && gcId.length() > 0) {
            // the conversation list resolves the group's name and avatar from this key
            conversation.setExtField(gcId + "_" + toChatUsername);
        }
        // The default is true, so the fragment's own title bar shows only when "hide" is passed as
        // false.
        if (!args.getBoolean("hide", true)) {
            showTitleBar((EaseTitleBar) getView().findViewById(R.id.title_bar));
        }
        messageList = new EaseMessageAdapter(this, conversation);
        listView.setAdapter(messageList);
        // Scrolls to the newest message, which is the last row.
        listView.setSelection(messageList.getCount() - 1);

        final TextView speakButton = (TextView) getView().findViewById(R.id.btn_press_to_speak);
        // new Handler() binds to the thread running setUpView, so the recorder's one-second ticks
        // update the button there, each showing whole seconds from getSecond, e.g. 3 after 3.4 s.
        voiceRecorder = new EaseVoiceRecorder(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                speakButton.setText(getString(R.string.ease_release_to_send, voiceRecorder.getSecond()));
            }
        });
        inputMenu.registerExtendMenuItem(getString(R.string.ease_attach_picture), ITEM_PICTURE);
        inputMenu.registerExtendMenuItem(getString(R.string.ease_attach_video), ITEM_VIDEO);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return onPressToSpeak((TextView) v, event);
            }

            @Override
            public void onExtendMenuItemClick(int itemId, View view) {
                // The listener gets the first pick; the fragment's picker or recorder opens only
                // when there is no listener or it returns false.
                if (chatFragmentListener == null || !chatFragmentListener.onExtendMenuItemClick(itemId, view)) {
                    if (itemId == ITEM_PICTURE) {
                        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
                    } else if (itemId == ITEM_VIDEO) {
                        startActivityForResult(new Intent(getActivity(), RecorderVideoActivity.class), REQUEST_CODE_VIDEO);
                    }
                }
            }
        });
        inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // typing "@" in a group chat picks a member to mention
                if (chatType == EaseConstant.CHATTYPE_GROUP && count == 1 && s.charAt(start) == '@') {
                    startMemberActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the fragment's own title bar: the peer's name as the conversation list resolves it, and
     * a back that closes the chat.
     */
    private void showTitleBar(final EaseTitleBar titleBar) {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        final ContactsCacheUtils contacts = ContactsCacheUtils.getInstance(getActivity());
        // The cache returns the user or null; when the cache runs the runnable, the user is read
        // again and the same runnable is passed as the callback.
        EaseUser user = contacts.getUser(toChatUsername, new Runnable() {
            @Override
            public void run() {
                titleBar.setTitle(contacts.getUser(toChatUsername, this).getNick());
            }
        });
        // Until a user is known, the title is the raw chat id.
        titleBar.setTitle(user == null ? toChatUsername : user.getNick());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The registration and openChat both last only from onResume to onPause, so the listener
        // runs only while this chat is in front.
        openChat = toChatUsername;
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        openChat = null;
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    public void setChatFragmentListener(EaseChatFragmentListener listener) {
        this.chatFragmentListener = listener;
    }

    /**
     * Called when "@" is typed in a group chat.
     */
    protected void startMemberActivity() {
    }

    /**
     * Records while the button is held and sends the recording on release.
     */
    private boolean onPressToSpeak(TextView button, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any voice message that is playing is stopped before the microphone is taken.
                if (EaseChatRowVoicePlayClickListener.isPlaying) {
                    EaseChatRowVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                }
                if (!EaseCommonUtils.isExitsSdcard()) {
                    Toast.makeText(getActivity(), R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
                    // Returning false on ACTION_DOWN means this gesture's later events, ACTION_UP
                    // included, are not delivered here, so no recording is left running.
                    return false;
                }
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // This press records nothing; the user must press again once the permission is
                    // granted.
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_AUDIO);
                    return false;
                }
                try {
                    voiceRecorder.startRecording(getActivity());
                } catch (Exception e) {
                    // discardRecording releases the half-built recorder and deletes its file.
                    voiceRecorder.discardRecording();
                    Toast.makeText(getActivity(), R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                    return false;
                }
                button.setPressed(true);
                button.setText(getString(R.string.ease_release_to_send, 0));
                return true;
            case MotionEvent.ACTION_UP:
                button.setPressed(false);
                button.setText(R.string.ease_press_to_speak);
                int length = voiceRecorder.stopRecoding();
                // stopRecoding returns FILE_INVALID (401), a positive length in seconds, or 0.
                // FILE_INVALID must be tested first, because 401 > 0 would otherwise be sent as a
                // 401-second voice. Example: holding 0.8 s gives 0 and the too-short toast;
                // holding 3.4 s sends a 3-second message.
                if (length == EaseVoiceRecorder.FILE_INVALID) {
                    Toast.makeText(getActivity(), R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
                } else if (length > 0) {
                    sendMessage(EMMessage.createVoiceSendMessage(voiceRecorder.getVoiceFilePath(), length, toChatUsername));
                } else {
                    Toast.makeText(getActivity(), R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                }
                return true;
            // Returning true keeps the gesture's events coming until the finger lifts.
            case MotionEvent.ACTION_MOVE:
                return true;
            // Any other action, such as ACTION_CANCEL, drops the recording without sending it.
            default:
                button.setPressed(false);
                button.setText(R.string.ease_press_to_speak);
                voiceRecorder.discardRecording();
                return false;
        }
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        // Non-null only when a picked member's "@name" is still in the text; their ids go out as
        // one comma-joined attribute.
        String atList = EaseAtMessageHelper.get().getAtList(content);
        if (atList != null) {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, atList);
        }
        sendMessage(message);
    }

    protected void sendMessage(EMMessage message) {
        // Single chats leave the chat type as the message was created.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // Groups and chat rooms both carry the gcId attribute, which is empty when no gcId
        // argument was given.
        if (chatType != EaseConstant.CHATTYPE_SINGLE) {
            // members whose device has no key for this group take it from here
            message.setAttribute("gcId", getArguments().getString("gcId", ""));
        }
        // The listener runs after the fragment's own attributes are set, so it can read or
        // overwrite them.
        if (chatFragmentListener != null) {
            chatFragmentListener.onSetMessageAttributes(message);
        }
        // The message is sent first; the list is then reloaded so the new message appears and is
        // scrolled to.
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
        listView.setSelection(messageList.getCount() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
            // The picked content is copied first; a failed copy has already shown a toast and
            // sends nothing.
            String path = copyToFile(data.getData());
            if (path != null) {
                sendMessage(EMMessage.createImageSendMessage(path, toChatUsername));
            }
        } else if (requestCode == REQUEST_CODE_VIDEO && data.getStringExtra("path") != null) {
            // The path is the "path" extra that RecorderVideoActivity sets with RESULT_OK.
            sendMessage(EMMessage.createVideoSendMessage(data.getStringExtra("path"), toChatUsername));
        }
    }

    /**
     * Copies a picked picture into the app's files, so the message keeps it.
     */
    private String copyToFile(Uri uri) {
        // The name carries the current millisecond, so each pick gets its own file.
        File file = new File(getActivity().getFilesDir(), "image" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each chunk of up to
            // 8192 bytes is written as it is read.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Toast.makeText(getActivity(), R.string.ease_send_fail, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Hooks that a host sets with setChatFragmentListener; the fragment and the adapter call them.
     */
    public interface EaseChatFragmentListener {
        /** called on each message before it is sent */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        /** the chat id of the message's sender */
        void onAvatarClick(String username);

        /** @return true when handled, else the row's default runs */
        boolean onMessageBubbleClick(EMMessage message);

        /**
         * The adapter calls this on a bubble's long press and consumes the press either way.
         */
        void onMessageBubbleLongClick(EMMessage message);

        /** @return true when handled, else the fragment's default runs */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** may return null for the default rows */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
