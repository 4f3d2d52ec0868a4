package com.library.im.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.library.im.domain.EaseEmojicon;

/**
 * Base of the emoji menus: reports taps on an emoji or on the delete key.
 */
public abstract class EaseEmojiconMenuBase extends LinearLayout {

    /**
     * May be null, so subclasses check it before reporting.
     */
    protected EaseEmojiconMenuListener listener;

    public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * May be null.
     */
    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    /**
     * onDeleteImageClicked reports the delete cell, not an emoji.
     */
    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);

        void onDeleteImageClicked();
    }
}
