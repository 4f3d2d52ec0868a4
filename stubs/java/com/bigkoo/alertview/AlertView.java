// Stand-in for com.bigkoo.alertview.AlertView (Android-AlertView): a dialog with title, message and
// buttons, centred (Alert) or at the bottom (ActionSheet); a tap reports the button and closes it.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's AlertView, which also has public dismiss and isShowing methods, this stub
 * gives the caller no handle on its dialog, so it closes only through a button tap or the dialog's
 * own back handling.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    public static final int CANCELPOSITION = -1;

    private final String title, msg, cancel;
    private final String[] destructive, others;
    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.destructive = destructive == null ? new String[0] : destructive;
        this.others = others == null ? new String[0] : others;
        this.context = context;
        this.style = style;
        this.onItemClickListener = onItemClickListener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.LTGRAY);
        addText(root, title, 18, Color.BLACK, null);
        addText(root, msg, 15, Color.DKGRAY, null);
        int position = 0;
        for (String s : destructive) addButton(root, dialog, s, Color.RED, position++);
        for (String s : others) addButton(root, dialog, s, Color.rgb(0x00, 0x7A, 0xFF), position++);
        if (cancel != null) addButton(root, dialog, cancel, Color.GRAY, CANCELPOSITION);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (style == Style.ActionSheet) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView addText(LinearLayout root, String text, int sp, int color, View.OnClickListener l) {
        if (TextUtils.isEmpty(text)) return null;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(l);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void addButton(LinearLayout root, final Dialog dialog, String text, int color, final int position) {
        TextView button = addText(root, text, 17, color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, position);
                dialog.dismiss();
            }
        });
        // a thin line above each button
        if (button != null) ((LinearLayout.LayoutParams) button.getLayoutParams()).topMargin = 1;
    }
}
