/*
 * Builds, once at class load, a fixed table pairing each emoji text code with a drawable by index,
 * and hands that same array to every caller of getData.
 */
package com.library.im.model;

import com.library.R;
import com.library.im.domain.EaseEmojicon;

/**
 * The emojis offered in the emoji menus.
 */
public class EaseDefaultEmojiconDatas {

    private static final String[] codes = {"[微笑]", "[大笑]", "[难过]", "[生气]", "[惊讶]", "[害羞]",
            "[爱心]", "[赞]", "[握手]", "[鲜花]", "[太阳]", "[月亮]"};
    private static final int[] icons = {R.drawable.ease_emoji_1, R.drawable.ease_emoji_2,
            R.drawable.ease_emoji_3, R.drawable.ease_emoji_4, R.drawable.ease_emoji_5,
            R.drawable.ease_emoji_6, R.drawable.ease_emoji_7, R.drawable.ease_emoji_8,
            R.drawable.ease_emoji_9, R.drawable.ease_emoji_10, R.drawable.ease_emoji_11,
            R.drawable.ease_emoji_12};
    private static final EaseEmojicon[] data = new EaseEmojicon[codes.length];

    static {
        // The loop runs over codes, so icons must hold at least as many entries, in the same
        // order: entry i pairs codes[i] with icons[i].
        for (int i = 0; i < codes.length; i++) {
            data[i] = new EaseEmojicon(icons[i], codes[i]);
        }
    }

    public static EaseEmojicon[] getData() {
        // Returns the shared array itself, so a change to one of its elements is seen by every
        // later caller.
        return data;
    }
}
