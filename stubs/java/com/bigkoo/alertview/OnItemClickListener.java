// Stand-in for com.bigkoo.alertview.OnItemClickListener (Android-AlertView): o is the AlertView,
// position counts over the destructive then the other buttons; the cancel button gives -1.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
