// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (SwipeMenuListView): a ListView whose
// rows, swiped to the left, reveal the menu the creator built; a tapped menu item is reported with
// its row, and the row closes unless the listener returns true.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private float downX, downY;
    private boolean swiping;
    private Row touchRow, openRow;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /** Each row of the given adapter is wrapped in a row that holds its menu on the right. */
    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            {
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onInvalidated() {
                        notifyDataSetInvalidated();
                    }
                });
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Row row = (Row) convertView;
                View content = adapter.getView(position, row == null ? null : row.content, parent);
                if (row == null) {
                    row = new Row(content);
                } else if (row.content != content) {
                    row.removeViewAt(0);
                    row.addView(content, 0);
                    row.content = content;
                }
                row.position = position;
                if (openRow == row) openRow = null;
                row.scrollTo(0, 0);
                return row;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchRow = child instanceof Row ? (Row) child : null;
            // Here the press that closes another row's menu goes on to the list, so it can still
            // click or scroll; the library cancels that press.
            if (openRow != null && openRow != touchRow) {
                openRow.scrollTo(0, 0);
                openRow = null;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && swipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && swipe(ev)) return true;
        if (swiping && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // the menu snaps open when more than half of it shows
            boolean open = touchRow.getScrollX() > touchRow.menuView.getWidth() / 2;
            // The row jumps into place here; the library scrolls it open or shut smoothly.
            touchRow.scrollTo(open ? touchRow.menuView.getWidth() : 0, 0);
            openRow = open ? touchRow : null;
            swiping = false;
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Moves the touched row with a sideways drag; true while it does. */
    private boolean swipe(MotionEvent ev) {
        if (touchRow == null || touchRow.menuView.getWidth() == 0) return false;
        float dx = ev.getX() - downX;
        if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            swiping = true;
            // the list forgets the press, so no item click or scroll follows the swipe
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (swiping) {
            int width = touchRow.menuView.getWidth();
            int x = (int) ((touchRow == openRow ? width : 0) - dx);
            touchRow.scrollTo(Math.max(0, Math.min(width, x)), 0);
        }
        return swiping;
    }

    /** A list row: the adapter's view, with the menu laid out just past its right edge. */
    private class Row extends ViewGroup {

        View content;
        final LinearLayout menuView;
        final SwipeMenu menu = new SwipeMenu();
        int position;

        Row(View content) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            if (menuCreator != null) menuCreator.create(menu);
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView view = new TextView(getContext());
                view.setText(item.title);
                view.setTextColor(item.titleColor);
                if (item.titleSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                view.setGravity(Gravity.CENTER);
                view.setBackground(item.background);
                final int index = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMenuItemClickListener == null
                                || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            scrollTo(0, 0);
                            if (openRow == Row.this) openRow = null;
                        }
                    }
                });
                menuView.addView(view, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            addView(content);
            addView(menuView);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(content.getMeasuredWidth(), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, b - t);
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), b - t);
        }
    }
}
