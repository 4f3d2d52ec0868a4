// Stand-in for me.nereo.multi_image_selector.MultiImageSelector (multi-image-selector library):
// opens MultiImageSelectorActivity; its result extra "select_result" lists the chosen file paths.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MultiImageSelector {

    private int count = 9;

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /**
     * Starts with no storage-permission check, unlike the library, which checks and toasts.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}
