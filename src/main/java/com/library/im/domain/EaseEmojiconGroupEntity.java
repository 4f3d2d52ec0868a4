package com.library.im.domain;

import java.util.List;

/**
 * A group of emojis with the icon of its tab in the emoji menu.
 */
public class EaseEmojiconGroupEntity {

    private final int icon;
    private final List<EaseEmojicon> emojiconList;

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this.icon = icon;
        // The list is held as given, not copied, so later changes to it are seen through
        // getEmojiconList.
        this.emojiconList = emojiconList;
    }

    public int getIcon() {
        return icon;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
}
