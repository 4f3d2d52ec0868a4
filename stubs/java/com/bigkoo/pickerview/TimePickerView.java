// Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView): a bottom dialog of wheels
// for year, month, day (and, for ALL, hour, minute); 确定 reports the date, then every close reports
// dismiss.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /**
     * The library's TimePickerView.Type has more values, such as HOURS_MINS and YEAR_MONTH; this
     * stub offers only these two.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private final Calendar time = Calendar.getInstance();
    private boolean cyclic = true;
    private boolean cancelable = true;
    private OnDismissListener onDismissListener;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setCyclic(boolean cyclic) {
        // The library applies this to its wheels at once, but here it only takes effect at the
        // next show, because show builds new wheels from this field.
        this.cyclic = cyclic;
    }

    public TimePickerView setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
        return this;
    }

    public TimePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) onDismissListener.onDismiss(TimePickerView.this);
            }
        });
        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(pickers, 1900, 2100, time.get(Calendar.YEAR), "年");
        final NumberPicker month = wheel(pickers, 1, 12, time.get(Calendar.MONTH) + 1, "月");
        final NumberPicker day = wheel(pickers, 1, time.getActualMaximum(Calendar.DAY_OF_MONTH), time.get(Calendar.DAY_OF_MONTH), "日");
        final NumberPicker hour = type == Type.ALL ? wheel(pickers, 0, 23, time.get(Calendar.HOUR_OF_DAY), "时") : null;
        final NumberPicker minute = type == Type.ALL ? wheel(pickers, 0, 59, time.get(Calendar.MINUTE), "分") : null;
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // the day wheel ends on the last day of the chosen month
                Calendar c = Calendar.getInstance();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                day.setWrapSelectorWheel(cyclic);
            }
        };
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);

        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time.set(year.getValue(), month.getValue() - 1, day.getValue(),
                        hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue(), 0);
                time.set(Calendar.MILLISECOND, 0);
                if (timeSelectListener != null) timeSelectListener.onTimeSelect(time.getTime());
                dialog.dismiss();
            }
        }));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(pickers);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView label = new TextView(context);
        label.setText(unit);
        row.addView(label);
        return picker;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(Color.rgb(0x05, 0x7D, 0xFF));
        button.setOnClickListener(listener);
        return button;
    }
}
