package com.library.widget.refreshlayout;

/**
 * Which pulls a RefreshLayout answers: TOP only pull-down (refresh), BOTH also pull-up at the end
 * of the list (load the next page).
 */
public enum RefreshLayoutDirection {
    /**
     * A new RefreshLayout starts with TOP.
     */
    TOP,
    BOTH
}
