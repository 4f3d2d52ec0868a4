// Stand-in for com.bigkoo.pickerview.listener.OnDismissListener (Android-PickerView): o is the
// picker that closed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
