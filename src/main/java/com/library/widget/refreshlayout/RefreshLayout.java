package com.library.widget.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * SwipeRefreshLayout that also refreshes when its list is pulled up past its end. Pull-down calls
 * onPullDownToRefresh; pull-up, only while the direction is BOTH, calls onPullUpToRefresh. Both
 * show the spinner until setRefreshing(false). The direction starts as TOP. setEnabled(false)
 * turns off both pulls.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private RefreshLayoutDirection direction = RefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private final float pullUpDistance;
    // Y at which the current gesture found the list at its end; NaN while it has not.
    private float pullUpStartY = Float.NaN;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 64 dp of upward drag after the list reaches its end counts as a pull-up.
        pullUpDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        this.listener = listener;
        // Only pull-down goes through SwipeRefreshLayout; pull-up is detected in
        // dispatchTouchEvent.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onPullDownToRefresh();
            }
        });
    }

    public void setDirection(RefreshLayoutDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts with no end position recorded.
                pullUpStartY = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                // canScrollVertically(1) is false when the list cannot scroll further down. Only
                // the first such move is recorded.
                if (Float.isNaN(pullUpStartY) && !getTarget().canScrollVertically(1)) {
                    pullUpStartY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // NaN minus anything is NaN and compares false, so a gesture that never reached
                // the end does nothing.
                if (pullUpStartY - ev.getY() > pullUpDistance && direction == RefreshLayoutDirection.BOTH
                        && isEnabled() && !isRefreshing() && listener != null) {
                    // The spinner goes on first, so isRefreshing ignores another pull-up until
                    // setRefreshing(false).
                    setRefreshing(true);
                    listener.onPullUpToRefresh();
                }
                pullUpStartY = Float.NaN;
                break;
        }
        // Every event still reaches SwipeRefreshLayout and the list, so scrolling and pull-down
        // work as usual.
        return super.dispatchTouchEvent(ev);
    }

    /** The list: SwipeRefreshLayout adds its spinner first, so the layout's own child is last. */
    private View getTarget() {
        // Assumes the layout holds exactly one child of its own.
        return getChildAt(getChildCount() - 1);
    }
}
