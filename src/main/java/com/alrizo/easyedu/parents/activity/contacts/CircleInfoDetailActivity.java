/*
 * Shows one circle post with its comments in a list, lets the user add a comment with text and
 * emoji, and shares the post to WeChat or QQ. init wires up the toolbar, the share SDK clients,
 * the input listeners and the adapter, then calls loadDetail to fetch the post whose id was read
 * in onGetBundle. On success the post becomes list item 0 and circleDto. sendReply posts a comment
 * and appends the server's reply to item 0's comments, and the share callbacks build their link
 * from circleDto. Opening the emoji menu hides the soft keyboard, and tapping the input field
 * hides the menu.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.domain.EaseEmojicon;
import com.library.im.domain.EaseEmojiconGroupEntity;
import com.library.im.model.EaseDefaultEmojiconDatas;
import com.library.im.utils.EaseSmileUtils;
import com.library.im.widget.emojicon.EaseEmojiconMenu;
import com.library.im.widget.emojicon.EaseEmojiconMenuBase;
import com.library.utils.BitmapUtil;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.adapter.CircleAdapter;
import com.alrizo.easyedu.parents.api.CircleApi;
import com.alrizo.easyedu.parents.dto.CircleDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.dto.contacts.ReplyListEntity;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 圈子详情
 */
public class CircleInfoDetailActivity extends BasicActivity {


    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.et_sendmessage)
    EditText etSendmessage;
    @InjectView(R.id.btn_send)
    Button btnSend;
    @InjectView(R.id.emojicon)
    EaseEmojiconMenu emojiconMenu;
    /**
     * Runs on the main thread; toggleEmojicon uses it to delay showing the emoji menu until the
     * keyboard has started to hide.
     */
    private Handler handler = new Handler();

    private long id;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the "id" key is missing, and loadDetail would then request
        // post 0.
        id = bundle.getLong("id");
    }

    /**
     * Shared by reference with the adapter, so adding items and calling notifyDataSetChanged is
     * enough to refresh the ListView.
     */
    List<CircleDto> list = new ArrayList<>();
    CircleDto circleDto;
    private CircleAdapter adapter;
    /**
     * Fixed at 1 and passed both to the adapter and to every reply request.
     */
    private int type = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_circle_info_detail;
    }

    UserInfo userInfo;
    /**
     * Created with the activity and also handed to the adapter for its own requests.
     */
    private final CircleApi circleApi = Http.http.createApi(CircleApi.class);

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        // Installs the toolbar's click handling; the share item itself comes from
        // onCreateOptionsMenu.
        setRightImage();

        // Both SDK clients are created before share(), because the dialog callbacks it registers
        // use iwxapi and mTencent.
        iwxapi = WXAPIFactory.createWXAPI(context, WEIXIN_APP_ID);
        iwxapi.registerApp(WEIXIN_APP_ID);
        mTencent = Tencent.createInstance(QQ_APP_ID, context);
        share();
        // Must be set before any listener can fire, since hideKeyboard and the input click handler
        // both use imm.
        imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        title.setText(getString(R.string.detail));
        // Current user read from Hawk under "USER"; sendReply copies its name onto each new
        // comment.
        userInfo = Hawk.get("USER");


        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtil.isNull(etSendmessage.getText())) {
                    showMessage("请输入您要评论的内容");
                } else if (!list.isEmpty()) {
                    // Replies always target the single loaded post at index 0; before loadDetail
                    // succeeds there is none, and send does nothing. A null third argument
                    // means a top-level comment rather than a reply to another comment.
                    sendReply(list.get(0).id, etSendmessage.getText() + "", null);
                }
            }
        });

        findViewById(R.id.iv_face_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEmojicon();
            }
        });


        etSendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiconMenu.setVisibility(View.GONE);
                // Hiding the emoji menu first keeps it and the keyboard from taking the space
                // below the input at the same time.
                imm.showSoftInputFromInputMethod(etSendmessage.getWindowToken(), InputMethodManager.SHOW_FORCED);

            }
        });


        // The class name string and screenWidth are passed through to the adapter unchanged.
        adapter = new CircleAdapter(context, list, circleApi, type, screenWidth, "CircleInfoDetailActivity");
        listView.setAdapter(adapter);
        // The request runs asynchronously, so initSmile finishes before the response normally
        // arrives.
        loadDetail();
        initSmile();

    }

    InputMethodManager imm;


    /**
     * From GONE, the keyboard is hidden and the menu appears 50 ms later. From VISIBLE, it goes to
     * GONE. Any other state, such as INVISIBLE, goes straight to VISIBLE.
     */
    protected void toggleEmojicon() {
        if (emojiconMenu.getVisibility() == View.GONE) {
            hideKeyboard();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    emojiconMenu.setVisibility(View.VISIBLE);
                }
            }, 50);
        } else {
            if (emojiconMenu.getVisibility() == View.VISIBLE) {
                emojiconMenu.setVisibility(View.GONE);

            } else {
                emojiconMenu.setVisibility(View.VISIBLE);
            }
        }

    }

    private void hideKeyboard() {
        imm.hideSoftInputFromWindow(etSendmessage.getWindowToken(), 0);
    }


    private void initSmile() {
        // Same view the injector already bound; the lookup only refreshes the field.
        emojiconMenu = (EaseEmojiconMenu) findViewById(R.id.emojicon);
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        // One tab holding the library's default emoji set, using the add-face drawable as its
        // icon.
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.icon_jw_msg_add_face_btn_nor, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        emojiconMenu.init(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Appends at the end of the text, not at the cursor.
                etSendmessage.append(EaseSmileUtils.getSmiledText(context, emojicon.getEmojiText()));

            }

            @Override
            public void onDeleteImageClicked() {
                if (!TextUtils.isEmpty(etSendmessage.getText())) {
                    // simulated soft-keyboard delete key press
                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    etSendmessage.dispatchKeyEvent(event);
                }
            }
        });
    }


    /**
     * 回复
     */
    private void sendReply(long id, String content, Long targetId) {
        // Both callbacks dismiss the loading dialog, whatever the outcome.
        context.loading.show();
        circleApi.reply(type, id, content, targetId).enqueue(new CallBack<ReplyListEntity>() {
            @Override
            public void sucess(ReplyListEntity response) {
                context.loading.dismiss();
                // The returned entry is labelled with the local user's name before it is shown.
                response.name = userInfo.name;
                // The entry always goes to item 0, whatever id was sent. The input is cleared only
                // on success, so text that failed to send stays for a retry.
                list.get(0).comments.add(response);
                adapter.notifyDataSetChanged();
                etSendmessage.setText("");

            }

            @Override
            public void fail(int code) {
                // The failure code is passed to ToastUtils as is, and the typed comment is kept.
                ToastUtils.showToast(context, code);
                context.loading.dismiss();

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Handled by the listener set in setRightImage, not by onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    public void setRightImage() {
        titleToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_share:
                        // The share link is built from circleDto, which is only set once
                        // loadDetail succeeds.
                        if (circleDto != null) shareDialog.show();
                        break;
                }
                return false;
            }
        });
    }


    /**
     * 刷新最新数据
     */
    private void loadDetail() {
        // Each success appends one item; init calls this once, so the list holds just the fetched
        // post.
        loading.show();
        circleApi.detail(id).enqueue(new CallBack<CircleDto>() {
            @Override
            public void sucess(CircleDto response) {
                loading.dismiss();
                list.add(response);
                // Kept apart from list so the share callbacks can read the post directly.
                circleDto = response;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code) {
                ToastUtils.showToast(context, code);
                loading.dismiss();
            }
        });

    }


    ShareDialog shareDialog;

    private void share() {
        // Only the QQ and Wechat callbacks below act; the others are empty.
        shareDialog = new ShareDialog(context, false, false, true, true, false, false);
        shareDialog.setCallback(new ShareDialog.Callback() {

            @Override
            public void Contacts() {
            }

            @Override
            public void QQ() {
                Bundle params = new Bundle();
                // Link is baseUrlShare, then the post id, then ".jhtml"; for id 42 it ends in
                // "42.jhtml". Wechat builds the same link.
                String url = Http.baseUrlShare + circleDto.id +".jhtml";
                params.putInt("req_type", 1);
                params.putString("title", "易教育分享");
                // The post's own text is the summary shown under the title.
                params.putString("summary", circleDto.content);
                params.putString("targetUrl", url);
                params.putString("imageUrl", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
                params.putString("appName", "易教育教师端");
                // Results come back to BaseUiListener, whose methods all do nothing.
                mTencent.shareToQQ(context, params, new BaseUiListener());
            }

            @Override
            public void Banji() {
            }

            @Override
            public void WechatMoment() {
            }

            @Override
            public void Wechat() {

                String url = Http.baseUrlShare + circleDto.id+".jhtml";
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
                msg.title = "易教育分享";
                msg.description = circleDto.content;
                // The app icon is decoded and converted to bytes to serve as the link thumbnail.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
                msg.thumbData = BitmapUtil.bitmapToBytes(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds tags this request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession sends the link to a chat; nothing here shares to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                iwxapi.sendReq(req);
            }

            @Override
            public void Sina() {

            }
        });


    }


    /**
     * Read in init by createWXAPI, registerApp and Tencent.createInstance.
     */
    private String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    private String QQ_APP_ID = "YOUR_QQ_APP_ID";
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI iwxapi;//发消息给微信


    /**
     * The QQ share result is received here and ignored in every case: complete, error or cancel.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Created in init and used only by the QQ share callback.
     */
    Tencent mTencent;


}
