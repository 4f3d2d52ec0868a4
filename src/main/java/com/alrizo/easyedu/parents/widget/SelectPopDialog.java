/*
 * PopDialog subclass that passes the context and list straight to its parent and overrides
 * initData with an empty body.
 */
package com.alrizo.easyedu.parents.widget;

import android.content.Context;

import com.library.dialog.PopDialog;
import com.library.dto.MapModel;

import java.util.List;

public class SelectPopDialog extends PopDialog {

    public SelectPopDialog(Context context, List<MapModel> data) {
        super(context, data);
    }

    @Override
    protected void initData(List<MapModel> m) {
    }

}
