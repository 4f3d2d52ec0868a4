// Stand-in for com.baoyz.swipemenulistview.SwipeMenuItem (SwipeMenuListView): one button of a
// row's swipe menu (background, width in px, title from a string resource, its colour and size in sp).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    final Context context;
    Drawable background;
    int width;
    int titleColor;
    int titleSize;
    String title;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitle(int resId) {
        title = context.getString(resId);
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }
}
