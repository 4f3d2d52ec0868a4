/*
 * Wires the chat input controls together: the primary row's buttons and text field, an emoji grid,
 * and an extend menu of registered entries. Taps arrive in onClick, which sends text, switches
 * between the keyboard and press-to-speak, or opens a panel through showPanel; showPanel keeps at
 * most one panel open and hides the keyboard. Emoji taps append the emoji's code to the field as
 * an image, and the delete key reaches the field as a key press. Sending, touches on the speak
 * button and taps on extend entries go to the ChatInputMenuListener, which may be null.
 */
package com.library.im.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.R;
import com.library.im.domain.EaseEmojicon;
import com.library.im.domain.EaseEmojiconGroupEntity;
import com.library.im.model.EaseDefaultEmojiconDatas;
import com.library.im.utils.EaseSmileUtils;
import com.library.im.widget.emojicon.EaseEmojiconMenu;
import com.library.im.widget.emojicon.EaseEmojiconMenuBase;

import java.util.Arrays;
import java.util.Collections;

/**
 * Input menu of the chat screen: the primary menu, the emoji menu and the extend menu below it.
 */
public class EaseChatInputMenu extends LinearLayout implements View.OnClickListener {

    protected EaseChatPrimaryMenu primaryMenu;
    protected EaseEmojiconMenu emojiconMenu;
    protected LinearLayout extendMenu;
    protected EditText editText;
    protected TextView voiceModeButton;
    protected View speakButton;
    protected View moreButton;
    protected View sendButton;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        // editText is the primary menu's own field, whose id is et_sendmessage; onClick checks
        // that id.
        primaryMenu = (EaseChatPrimaryMenu) findViewById(R.id.primary_menu);
        emojiconMenu = (EaseEmojiconMenu) findViewById(R.id.emojicon_menu);
        extendMenu = (LinearLayout) findViewById(R.id.extend_menu);
        editText = primaryMenu.getEditText();
        voiceModeButton = (TextView) findViewById(R.id.btn_set_mode_voice);
        speakButton = findViewById(R.id.btn_press_to_speak);
        moreButton = findViewById(R.id.btn_more);
        sendButton = findViewById(R.id.btn_send);
        voiceModeButton.setOnClickListener(this);
        findViewById(R.id.btn_face).setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        editText.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With any text, send shows and more hides; an empty field shows more instead, so
                // after any change only one of the two is visible.
                sendButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                moreButton.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no listener the touch is not consumed, so the button gets no further events
                // of that gesture.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        // The emoji menu gets a single group that holds all default emojis, with one tab icon.
        emojiconMenu.init(Collections.singletonList(new EaseEmojiconGroupEntity(
                R.drawable.icon_jw_msg_add_face_btn_nor, Arrays.asList(EaseDefaultEmojiconDatas.getData()))));
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // The code is appended as spanned text, so the field shows the emoji image while
                // its text, which is what gets sent, stays the code.
                editText.append(EaseSmileUtils.getSmiledText(getContext(), emojicon.getEmojiText()));
            }

            @Override
            public void onDeleteImageClicked() {
                // A single down event acts as one press of the keyboard's delete key on the field.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Adds an entry to the extend menu opened by the "+" button.
     */
    public void registerExtendMenuItem(String name, final int itemId) {
        // Entries appear in call order. A tap closes the extend menu before the listener gets the
        // item id.
        TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ease_row_extend_menu, extendMenu, false);
        item.setText(name);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenu.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onExtendMenuItemClick(itemId, v);
                }
            }
        });
        extendMenu.addView(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            String content = editText.getText().toString();
            // Nothing happens for empty text or when there is no listener. Otherwise the field is
            // cleared before onSendMessage runs, which also makes the text watcher show more
            // again.
            if (listener != null && content.length() > 0) {
                editText.setText("");
                listener.onSendMessage(content);
            }
        } else if (id == R.id.btn_set_mode_voice) {
            // voice is true when the speak button is hidden, so each tap swaps the text field and
            // the speak button. The switch is then labelled with the mode it leads to.
            boolean voice = speakButton.getVisibility() != View.VISIBLE;
            speakButton.setVisibility(voice ? View.VISIBLE : View.GONE);
            editText.setVisibility(voice ? View.GONE : View.VISIBLE);
            voiceModeButton.setText(voice ? R.string.ease_keyboard : R.string.ease_voice);
            showPanel(null);
        } else if (id == R.id.btn_face) {
            // Tapping the face or more button again closes its panel; tapping the other button
            // swaps the panels.
            showPanel(emojiconMenu.getVisibility() == View.VISIBLE ? null : emojiconMenu);
        } else if (id == R.id.btn_more) {
            showPanel(extendMenu.getVisibility() == View.VISIBLE ? null : extendMenu);
        } else if (id == R.id.et_sendmessage) {
            // Tapping the field closes both panels and leaves the keyboard alone.
            emojiconMenu.setVisibility(View.GONE);
            extendMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one of the emoji and extend menus, or neither, and hides the keyboard.
     */
    private void showPanel(View panel) {
        // null closes both panels; any other view shows only that panel, so after a call the emoji
        // and extend menus are never open together.
        emojiconMenu.setVisibility(panel == emojiconMenu ? View.VISIBLE : View.GONE);
        extendMenu.setVisibility(panel == extendMenu ? View.VISIBLE : View.GONE);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onExtendMenuItemClick(int itemId, View view);
    }
}
