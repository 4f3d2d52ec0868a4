/*
 * Callback that receives a tapped list item's view and its position.
 */
package com.library.listener;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnItemListener {
    void onItem(View view, int position);
}
