package com.library.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.library.R;

/**
 * The input row of the chat screen: voice/keyboard switch, text field or press-to-speak button,
 * emoji, more and send buttons. EaseChatInputMenu handles them.
 */
public class EaseChatPrimaryMenu extends LinearLayout {

    protected EditText editText;

    /**
     * The layout must contain et_sendmessage. EaseChatInputMenu finds the buttons of this row
     * through its own findViewById, since this view is its child.
     */
    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
        editText = (EditText) findViewById(R.id.et_sendmessage);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Appends to the text being typed and puts the cursor at the end.
     */
    public void appendTxt(String text) {
        editText.append(text);
        // append leaves the cursor where it was; this moves it past the new text.
        editText.setSelection(editText.length());
    }
}
