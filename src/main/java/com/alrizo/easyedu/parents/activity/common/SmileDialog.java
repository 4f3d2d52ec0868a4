/*
 * Shows the default emoji set in a dialog as wide as the screen and as tall as the screen below
 * the visible frame's top, closing on a tap outside or on the content layout. The constructor
 * sizes the window, then builds the menu; emoji clicks reach whatever listener setCallBack
 * supplies.
 */
package com.alrizo.easyedu.parents.activity.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.library.im.domain.EaseEmojiconGroupEntity;
import com.library.im.model.EaseDefaultEmojiconDatas;
import com.library.im.widget.emojicon.EaseEmojiconMenu;
import com.library.im.widget.emojicon.EaseEmojiconMenuBase;
import com.alrizo.easyedu.parents.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmileDialog extends Dialog {
    EaseEmojiconMenu emojiconMenu;
    private Activity activity;
    EaseEmojiconMenuBase.EaseEmojiconMenuListener callBack;

    public SmileDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_smile_layout);
        setCanceledOnTouchOutside(true);
        // The context must be an Activity; any other Context fails this cast.
        activity = (Activity) context;
        setOwnerActivity(activity);
        ViewGroup.LayoutParams lay = getWindow().getAttributes();
        // Sizing runs before init and edits the window's attribute object in place.
        setParams(lay);
        init();
    }

    private void init() {
        emojiconMenu = (EaseEmojiconMenu) findViewById(R.id.emojicon);
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.icon_jw_msg_add_face_btn_nor, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        emojiconMenu.init(emojiconGroupList);
        // callBack is still null at this point in the constructor, so a listener only takes effect
        // through setCallBack.
        emojiconMenu.setEmojiconMenuListener(callBack);
        findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setParams(ViewGroup.LayoutParams lay) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // Height is the screen height minus the visible frame's top, e.g. 1920 − 72 = 1848 px;
        // width is the full screen width.
        lay.height = dm.heightPixels - rect.top;
        lay.width = dm.widthPixels;
    }

    public void setCallBack(EaseEmojiconMenuBase.EaseEmojiconMenuListener callBack) {
        // After construction the menu always exists, so a later call replaces its listener
        // directly.
        if (emojiconMenu != null) {
            emojiconMenu.setEmojiconMenuListener(callBack);
        }
        this.callBack = callBack;
    }
}
