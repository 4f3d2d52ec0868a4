/*
 * Loading dialog using the dialog_loading layout. A touch outside it does not close it.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;

import com.library.R;

/**
 * 加载中对话框
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
