package com.library.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.R;

/**
 * Title bar of the chat screens: back on the left once it has a listener, the title with an optional drop-down arrow,
 * and an image button on the right that shows once its image is set.
 */
public class EaseTitleBar extends RelativeLayout {

    protected View leftLayout;
    protected View titleLayout;
    protected TextView titleView;
    protected View arrowView;
    protected View rightLayout;
    protected ImageView rightImage;

    /**
     * The back button and the right button show only once setLeftLayoutClickListener or
     * setRightImageResource makes them visible.
     */
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        leftLayout = findViewById(R.id.left_layout);
        titleLayout = findViewById(R.id.title_layout);
        titleView = (TextView) findViewById(R.id.title);
        arrowView = findViewById(R.id.arrow);
        rightLayout = findViewById(R.id.right_layout);
        rightImage = (ImageView) findViewById(R.id.right_image);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TextView getTitle() {
        return titleView;
    }

    /**
     * Shows the back button, which is hidden until it has a listener.
     */
    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
        leftLayout.setVisibility(View.VISIBLE);
    }

    public void setRightImageResource(int resId) {
        // Setting an image also shows the right button; setRightLayoutVisibility can hide it
        // again.
        rightImage.setImageResource(resId);
        rightLayout.setVisibility(View.VISIBLE);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        // A listener alone does not show the button.
        rightLayout.setOnClickListener(listener);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setArrowVisibility(int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE. This is independent of setArrowListener, so the
        // title stays tappable with the arrow hidden.
        arrowView.setVisibility(visibility);
    }

    /**
     * Tapping the title or its arrow; the listener gets the title area as the anchor.
     */
    public void setArrowListener(View.OnClickListener listener) {
        titleLayout.setOnClickListener(listener);
    }
}
