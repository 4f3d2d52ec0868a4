/*
 * Shows a translucent, untitled dialog for typing a reply, with an emoji panel that takes the soft
 * keyboard's place. The host sets the send button's listener through setOnClickListener and reads
 * the text with getInput; the arguments bundle may carry a "reply" name that becomes the hint.
 * Tapping the content layout or pressing back closes it, and the keyboard is hidden before the
 * emoji panel is shown while tapping the field hides the panel again.
 */
package com.alrizo.easyedu.parents.activity.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.library.im.domain.EaseEmojicon;
import com.library.im.domain.EaseEmojiconGroupEntity;
import com.library.im.model.EaseDefaultEmojiconDatas;
import com.library.im.utils.EaseSmileUtils;
import com.library.im.widget.emojicon.EaseEmojiconMenu;
import com.library.im.widget.emojicon.EaseEmojiconMenuBase;
import com.alrizo.easyedu.parents.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InputDialog extends DialogFragment {
    private EditText message;
    private Button btnSend;
    private View mRootView;
    protected Activity context;
    private LinearLayout content;
    InputMethodManager imm;
    EaseEmojiconMenu emojiconMenu;
    private View.OnClickListener listener;
    private boolean state = false;
    private Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
        context = getActivity();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_input_layout, container);
        init();
        return mRootView;
    }

    private void init() {
        message = (EditText) mRootView.findViewById(R.id.et_sendmessage);
        btnSend = (Button) mRootView.findViewById(R.id.btn_send);
        // listener is still null here if the host has not called setOnClickListener before the
        // view is created.
        btnSend.setOnClickListener(listener);
        content = (LinearLayout) mRootView.findViewById(R.id.content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(message.getWindowToken(), 0);
                dismiss();
            }
        });
        // This fires 300 ms later, after onActivityCreated has set the hidden soft-input state, so
        // the keyboard is still forced open.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                imm.showSoftInput(message, InputMethodManager.SHOW_FORCED);
            }

        }, 300);
        // getArguments() must return a bundle, so the dialog needs arguments set even without a
        // reply name; a reply value of X gives the hint 回复X:.
        String prompt = getArguments().getString("reply");
        if (prompt != null) {
            message.setHint("回复" + prompt + ":");
        }
        mRootView.findViewById(R.id.iv_face_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEmojicon();
            }
        });
        initSmile();
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field closes the emoji panel and asks for the keyboard again, the
                // reverse of toggleEmojicon.
                emojiconMenu.setVisibility(View.GONE);
                imm.showSoftInputFromInputMethod(message.getWindowToken(),
                        InputMethodManager.SHOW_FORCED);

            }
        });

    }

    private void initSmile() {
        emojiconMenu = (EaseEmojiconMenu)mRootView.findViewById(R.id.emojicon);
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
        // A single group holding the default emoji set, with icon_jw_msg_add_face_btn_nor as its
        // group icon.
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.icon_jw_msg_add_face_btn_nor, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        emojiconMenu.init(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojiIcon) {
                // The emoji's text, converted by EaseSmileUtils, is appended at the end of the
                // input rather than at the cursor.
                message.append(EaseSmileUtils.getSmiledText(context, emojiIcon.getEmojiText()));
            }

            @Override
            public void onDeleteImageClicked() {
                if (!TextUtils.isEmpty(message.getText())) {
                    // A synthetic soft-keyboard delete key, dispatched through the content layout
                    // so it reaches the focused view and removes one character as a keyboard
                    // backspace would; it is only sent when the input has text.
                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    content.dispatchKeyEvent(event);
                }
            }


        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back dismisses and returns true so the dialog's own back handling does not run
                // as well; other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    protected void toggleEmojicon() {
        // From GONE: hide the keyboard first, then show the panel 50 ms later through the shared
        // handler.
        if (emojiconMenu.getVisibility() == View.GONE) {
            hideKeyboard();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiconMenu.setVisibility(View.VISIBLE);
                }
            }, 50);
        } else {
            // A visible panel is hidden; an INVISIBLE one is shown at once without touching the
            // keyboard.
            if(emojiconMenu.getVisibility() == View.VISIBLE){
                emojiconMenu.setVisibility(View.GONE);
            }else {
                emojiconMenu.setVisibility(View.VISIBLE);
            }

        }

    }
    private void hideKeyboard() {
        imm.hideSoftInputFromWindow(message.getWindowToken(), 0);
    }

    public String getInput() {
        // Concatenating with an empty string turns the Editable into a plain String.
        return "" + message.getText();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Before onCreateView the button does not exist yet, so the listener is kept for init to
        // attach; afterwards it is set on the button directly.
        if (btnSend == null) {
            this.listener = listener;
        } else {
            btnSend.setOnClickListener(listener);
        }
    }
}
