package com.alrizo.easyedu.parents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 请假审批步骤条 placeholder in activity_ask_detail. The screen shows the step as text and keeps
 * this view hidden, so it draws nothing.
 */
public class MyStepView extends View {

    /**
     * Only the two-argument constructor that layout inflation uses is provided.
     */
    public MyStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
