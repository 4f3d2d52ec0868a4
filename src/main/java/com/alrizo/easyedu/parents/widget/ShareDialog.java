/*
 * Bottom-anchored share chooser whose six constructor flags decide which targets appear in a grid.
 * The constructor stores the flags, inflates the layout, builds the list of ShareDto entries and
 * binds it through ShareAdapter. A tap looks up the entry by its position, calls the matching
 * Callback method if one was set, and closes the dialog. onStart stretches the window to the
 * display width, applies the bottom_int_out_dialog_style animation and clears the window
 * background.
 */
package com.alrizo.easyedu.parents.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.library.widget.NGridView;
import com.alrizo.easyedu.parents.R;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    private List<ShareDto> datas;
    private ShareAdapter shareAdapter;
    /**
     * Optional; set through setCallback and read only when an item is tapped, so it may be
     * assigned after construction.
     */
    private Callback callback;

    public enum ShareType {
        QQ,
        Contacts,
        Banji,
        WechatMoment,
        Wechat,
        Sina
    }

    NGridView gridView;

    ImageButton close;
    boolean showContacts;
    boolean showBanji;
    boolean showWechat;
    boolean showQQ;
    boolean showSina;
    boolean showWechatMoment;

    /**
     * 分享弹出窗
     *
     * @param showContacts      显示通讯录
     * @param showBanji         显示班圈
     * @param showWechat        显示微信
     * @param showQQ            显示QQ
     * @param showSina          显示新浪微博
     * @param showWechatMoment  显示微信朋友圈
     */
    public ShareDialog(Context context, boolean showContacts, boolean showBanji, boolean showWechat, boolean showQQ, boolean showSina, boolean showWechatMoment) {
        super(context, R.style.Dialog);

        // The flags are stored before initData runs, since it reads them to decide which entries
        // to add; datas must also be filled before the adapter is created over it.
        this.showContacts = showContacts;
        this.showBanji = showBanji;
        this.showWechat = showWechat;
        this.showQQ = showQQ;
        this.showSina = showSina;
        this.showWechatMoment = showWechatMoment;

        setContentView(R.layout.dialog_share);

        gridView = (NGridView) findViewById(R.id.gridview);
        close = (ImageButton) findViewById(R.id.close);

        // Touching outside the window cancels the dialog, in addition to the close button.
        setCanceledOnTouchOutside(true);
        initDialog();

        datas = new ArrayList<>();
        initData();

        shareAdapter = new ShareAdapter(context, datas);


        gridView.setAdapter(shareAdapter);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index datas directly, which works because the adapter is built
                // over the same list. With only showWechat and showQQ true, position 0 is Wechat
                // and position 1 is QQ. The dialog closes after every tap, whether or not a
                // callback is set.
                ShareDto shareDto = datas.get(position);
                if (shareDto.shareType == ShareType.QQ) {
                    if (callback != null)
                        callback.QQ();
                } else if (shareDto.shareType == ShareType.Contacts) {
                    if (callback != null)
                        callback.Contacts();
                } else if (shareDto.shareType == ShareType.Banji) {
                    if (callback != null)
                        callback.Banji();
                } else if (shareDto.shareType == ShareType.WechatMoment) {
                    if (callback != null)
                        callback.WechatMoment();
                } else if (shareDto.shareType == ShareType.Wechat) {
                    if (callback != null)
                        callback.Wechat();
                } else if (shareDto.shareType == ShareType.Sina) {
                    if (callback != null)
                        callback.Sina();
                }
                dismiss();
            }
        });
    }

    /**
     * Entries are added in a fixed order, Contacts, Banji, Wechat, WechatMoment, QQ and Sina,
     * which differs from the constructor's parameter order; grid positions follow this order. With
     * every flag false the grid is empty.
     */
    private void initData() {
        if (showContacts) {
            ShareDto shareDto = new ShareDto(R.drawable.icon_chatbook, "通讯录", ShareType.Contacts);
            datas.add(shareDto);
        }
        if (showBanji) {
            ShareDto shareDto = new ShareDto(R.drawable.icon_banji, "班圈", ShareType.Banji);
            datas.add(shareDto);
        }
        if (showWechat) {
            ShareDto shareDto = new ShareDto(R.drawable.icon_weixin, "微信", ShareType.Wechat);
            datas.add(shareDto);
        }
        if (showWechatMoment) {
            // The moments entry reuses the Wechat icon, so only the label tells the two apart.
            ShareDto shareDto = new ShareDto(R.drawable.icon_weixin, "微信朋友圈", ShareType.WechatMoment);
            datas.add(shareDto);
        }
        if (showQQ) {
            ShareDto shareDto = new ShareDto(R.drawable.icon_qq, "QQ", ShareType.QQ);
            datas.add(shareDto);
        }
        if (showSina) {
            ShareDto shareDto = new ShareDto(R.drawable.icon_sina, "新浪微博", ShareType.Sina);
            datas.add(shareDto);
        }
    }


    private void initDialog() {
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        Display d = window.getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void Contacts();
        void Banji();
        void QQ();
        void WechatMoment();
        void Wechat();
        void Sina();
    }
}
