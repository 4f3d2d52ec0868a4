/*
 * Abstract RelativeLayout that calls the subclass's initView from its constructor, before subclass
 * field initializers have run.
 */
package com.alrizo.easyedu.parents.view;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class BaseView extends RelativeLayout {

    public BaseView(Context context) {
        super(context);

        initView();
    }

    protected abstract void initView();

}
