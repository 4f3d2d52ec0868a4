/*
 * Builds a Spannable copy of the text in which every occurrence of each default emoji code is
 * covered by an ImageSpan of that emoji's icon.
 */
package com.library.im.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.library.im.domain.EaseEmojicon;
import com.library.im.model.EaseDefaultEmojiconDatas;

/**
 * Shows the emoji codes of a text as their images.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        // A null text gives an empty Spannable, so callers always get a non-null result.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
        String s = spannable.toString();
        for (EaseEmojicon emojicon : EaseDefaultEmojiconDatas.getData()) {
            String code = emojicon.getEmojiText();
            // The search resumes after the end of each match, so matches of one code never
            // overlap. With the code "[x]" in "ab[x][x]", spans cover 2 to 5 and 5 to 8.
            for (int i = s.indexOf(code); i >= 0; i = s.indexOf(code, i + code.length())) {
                spannable.setSpan(new ImageSpan(context, emojicon.getIcon()), i, i + code.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
