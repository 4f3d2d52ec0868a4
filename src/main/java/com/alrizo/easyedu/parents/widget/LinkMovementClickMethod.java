/*
 * A single shared movement method for TextViews whose text contains clickable spans. It handles
 * only down and up. Each touch is mapped to a character offset through the layout. A down on a
 * span records the time and highlights the span, and the matching up fires it only when the press
 * was short. Touches off a span are returned unhandled.
 */
package com.alrizo.easyedu.parents.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Makes ClickableSpans (names) clickable while the TextView keeps its own click and long click:
 * touches off a span are not consumed, and a span fires only on a short tap, not after a long
 * press.
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
    /**
     * Created lazily on the first call and then reused, so every TextView using it shares
     * downTime.
     */
    private static LinkMovementClickMethod instance;
    private long downTime;

    public static LinkMovementClickMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementClickMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Move and cancel are left to the TextView.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return false;
        }
        // Converts view coordinates to layout coordinates by removing the padding and adding the
        // current scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        // Returning false lets the TextView's own click and long-click listeners handle the touch.
        if (links.length == 0) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = event.getEventTime();
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        } else {
            // If the timeout were 500 ms, a down at 1000 and an up at 1300 fire the span (300 <
            // 500), while an up at 1600 does not.
            if (event.getEventTime() - downTime < ViewConfiguration.getLongPressTimeout()) {
                links[0].onClick(widget);
            }
            Selection.removeSelection(buffer);
        }
        return true;
    }
}
