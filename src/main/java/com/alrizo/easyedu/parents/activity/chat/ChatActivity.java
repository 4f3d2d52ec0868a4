/*
 * Hosts a chat screen. A single chat shows a ChatFragment right away, while any other type first
 * loads the group's themes, picks one, and shows a ChatFragment for that theme's chat group. The
 * bundle from onGetBundle supplies the start values and is updated before each new fragment, so
 * each fragment gets the current ids. Once themes load, the title bar gains a group-details button
 * and a theme drop-down, and a pinned message is fetched and shown briefly. An OK result from the
 * theme editor reloads the themes, and one from group details calls finishResult.
 */
package com.alrizo.easyedu.parents.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.dialog.PopDialog;
import com.library.dto.MapModel;
import com.library.dto.ThemeDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.EaseConstant;
import com.library.im.model.EaseAtMessageHelper;
import com.library.im.widget.EaseTitleBar;
import com.library.utils.CheckUtil;
import com.library.utils.Dp2PxUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.group.GroupDetailActivity;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.alrizo.easyedu.parents.api.GroupApi;
import com.alrizo.easyedu.parents.dto.GroupTopMsgDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.SelectPopDialog;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BasicActivity {
    /**
     * Request codes told apart in onActivityResult, where only RESULT_OK results act on them.
     */
    private static final int REQUEST_QUIT = 101;
    private static final int REQUEST_UPDATE_THEME = 102;
    private ChatFragment chatFragment;
    private Bundle bundle;
    protected EaseTitleBar titleBar;
    /**
     * Set at the end of init and cleared in onDestroy, so it refers to a chat screen only while
     * one is alive.
     */
    public static ChatActivity instance;
    public String gcId;
    public String userId;
    /**
     * qzId starts from the bundle and is replaced by the chosen theme's uid after each theme load.
     */
    public String qzId, hid;
    /**
     * Themes from the last successful load, read by the drop-down when it opens; cleared and
     * refilled on each reload.
     */
    private ArrayList<ThemeDto> themeDtos;
    int unReadCount;
    private Button unReadCountBtn;
    private int chatType;
    private GroupApi groupApi = Http.http.createApi(GroupApi.class);
    @InjectView(R.id.sv_top_msg)
    ScrollView svTopView;
    @InjectView(R.id.tv_top_msg)
    TextView tvTopMsg;

    @Override
    protected int getViewId() {
        return R.layout.activity_chat_layout;
    }

    @Override
    protected void init() {
        unReadCountBtn = (Button) findViewById(R.id.unReadCount);
        themeDtos = new ArrayList<>();
        // Reads start values from the bundle stored by onGetBundle; the passed userId, the
        // conversation id, is kept as hid.
        gcId = bundle.getString("gcId", "");
        qzId = bundle.getString("qzId", "");
        hid = bundle.getString("userId", "");
        // Concatenating with an empty string turns the stored value into text, so a missing value
        // becomes the text null rather than a null reference.
        userId = Hawk.get("USER_ID") + "";
        chatType = bundle.getInt("chatType");
        titleBar = (EaseTitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // chat type 1: single chat
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            titleBar.setArrowVisibility(View.GONE);
            String title = bundle.getString("title");
            // With no title the title bar is hidden and hide is stored as false; with one it is
            // shown and hide is true, and that same bundle then goes to the fragment.
            if (CheckUtil.isNull(title)) {
                titleBar.setVisibility(View.GONE);
                bundle.putBoolean("hide", false);
            } else {
                titleBar.setVisibility(View.VISIBLE);
                titleBar.setTitle(title);
                bundle.putBoolean("hide", true);
            }
            chatFragment = new ChatFragment();
            chatFragment.setArguments(bundle);
            replaceFragment(R.id.content, bundle.getString("userId"), chatFragment);
        } else {
            // Here the fragment is built only once getThemeList has answered, so chatFragment is
            // null until then.
            getThemeList();
        }
        initUnReadView();
        instance = ChatActivity.this;
    }

    /**
     * Shows a jump button only when more than 10 messages are unread. Its click selects the first
     * unread message: with 15 unread and 40 messages loaded, setSelection(40 - 15) selects
     * position 25. The click reads chatFragment and its list, so the fragment must exist by then.
     */
    private void initUnReadView() {
        unReadCountBtn.setVisibility(View.GONE);
        unReadCount = bundle.getInt("unRead");
        if (unReadCount > 10) {
            unReadCountBtn.setText("10+条消息");
            unReadCountBtn.setVisibility(View.VISIBLE);
            unReadCountBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatFragment.getChatListView().setSelection(chatFragment.messageList.size() - unReadCount);
                    unReadCountBtn.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Loads the themes for gcId behind a non-cancelable loading dialog. On success it picks the
     * theme whose chat group id equals hid (the last one if several match, else the first theme),
     * stores its uid in qzId, writes its group id and gcId into the shared bundle, and shows a new
     * ChatFragment titled with its name. A null or empty list, or a failed request, closes the
     * screen.
     */
    private void getThemeList() {
        loading.show();
        loading.setCancelable(false);
        groupApi.listTheme(gcId).enqueue(new CallBack<ArrayList<ThemeDto>>() {
            @Override
            public void sucess(ArrayList<ThemeDto> response) {
                loading.dismiss();
                if (response != null && response.size() != 0) {
                    ThemeDto defTheme = null;
                    for (ThemeDto theme : response) {
                        if (theme.getHxGroupId().equals(hid)) {
                            defTheme = theme;
                        }
                    }
                    if (defTheme == null) {
                        defTheme = response.get(0);
                    }

                    if (defTheme != null) {
                        qzId = defTheme.getUid();
                        titleBar.setTitle(defTheme.getName());
                        chatFragment = new ChatFragment();
                        bundle.putString("userId", defTheme.getHxGroupId());
                        bundle.putString("gcId", gcId);
                        chatFragment.setArguments(bundle);
                        replaceFragment(R.id.content, defTheme.getName(), chatFragment);
                    }
                    // The title bar is wired before themeDtos is refilled; the drop-down reads
                    // themeDtos only when opened, so it still sees the new list.
                    initGroupView();
                    themeDtos.clear();
                    themeDtos.addAll(response);
                    getTopMsgRequest();
                } else {
                    finish();
                }
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
                finish();
            }
        });
    }

    /**
     * Fetches the group's pinned message; a failure, null response or empty content leaves the
     * banner untouched. With content, the banner slides in from 100 dp above over 2 seconds, and
     * 10 seconds after this callback it fades out over 2 seconds and is then set to GONE.
     */
    private void getTopMsgRequest() {
        groupApi.groupTopMsg(gcId).enqueue(new CallBack<GroupTopMsgDto>() {
            @Override
            public void sucess(GroupTopMsgDto response) {
                // Guards against a response arriving after the injected views were cleared to
                // null.
                if (svTopView != null) {
                    if (response != null && !CheckUtil.isNull(response.getContent())) {
                        svTopView.setVisibility(View.VISIBLE);
                        TranslateAnimation anim = new TranslateAnimation(0, 0, -Dp2PxUtil.dip2px(context, 100), 0);
                        anim.setDuration(2000);
                        svTopView.startAnimation(anim);
                        tvTopMsg.setText(response.getContent());
                        // fade the pinned message out after 10 seconds
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // runOnUiThread keeps the view changes on the UI thread; the
                                // visibility check skips the fade if the banner is already hidden.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (svTopView != null && svTopView.getVisibility() != View.GONE) {
                                            AlphaAnimation anim = new AlphaAnimation(1f, 0f);
                                            anim.setDuration(2000);
                                            svTopView.startAnimation(anim);
                                            anim.setAnimationListener(new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationStart(Animation animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animation animation) {
                                                    if (svTopView != null) {
                                                        svTopView.setVisibility(View.GONE);
                                                    }
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation animation) {

                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }, 10000);
                    }
                }
            }

            @Override
            public void fail(int code) {
            }
        });
    }


    /**
     * Wires the group title bar: the right button opens group details with hid, gcId, qzId and the
     * current title under REQUEST_QUIT, and the arrow opens a drop-down of the themes.
     */
    private void initGroupView() {
        titleBar.setRightImageResource(R.drawable.nav_tongxun);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bu = new Bundle();
                bu.putString("hid", hid);
                bu.putString("gcId", gcId);
                bu.putString("qzId", qzId);
                bu.putString("themeName", titleBar.getTitle().getText().toString());
                startForResult(bu, REQUEST_QUIT, GroupDetailActivity.class);
            }
        });
        titleBar.setArrowVisibility(View.VISIBLE);
        titleBar.setArrowListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MapModel> maps = new ArrayList<>();
                // Each theme becomes an entry keyed by its chat group id and labelled with its
                // name.
                for (ThemeDto themeDto : themeDtos) {
                    MapModel mapModel = new MapModel();
                    mapModel.hasSelected = true;
                    mapModel.value = themeDto.getName();
                    mapModel.key = themeDto.getHxGroupId();
                    maps.add(mapModel);
                }
                // only the group owner may create a new theme
                if (CheckUtil.checkEquels(qzId, userId) && !CheckUtil.isNull(qzId) && !CheckUtil.isNull(userId)) {
                    MapModel mapModel = new MapModel();
                    mapModel.icon = R.drawable.img_addtalk;
                    mapModel.value = "创建新主题";
                    mapModel.hasSelected = false;
                    mapModel.key = "create";
                    maps.add(mapModel);
                }
                SelectPopDialog popBox = new SelectPopDialog(context, maps);
                popBox.showAsDropDown(view);
                popBox.setCallBack(new PopDialog.CallBack() {
                    @Override
                    public void callBack(String key, String value) {
                        // The create key opens the theme editor with gcId and type 7, and its OK
                        // result reloads the themes in onActivityResult. Any other key is a
                        // theme's chat group id: the title changes and a new fragment is built for
                        // it from the shared bundle, since the local bundle above only exists in
                        // the create branch.
                        if (CheckUtil.checkEquels("create", key)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gcId", gcId);
                            bundle.putInt("type", 7);
                            startForResult(bundle, REQUEST_UPDATE_THEME, EditInfoActivity.class);
                        } else {
                            titleBar.setTitle(value);
                            chatFragment = new ChatFragment();
                            bundle.putString("userId", key);
                            chatFragment.setArguments(bundle);
                            replaceFragment(R.id.content, key, chatFragment);
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            this.bundle = bundle;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // Also clears the @-mention helper that ChatFragment fills when group members are picked.
        super.onDestroy();
        instance = null;
        EaseAtMessageHelper.get().clear();
    }


    /**
     * Closes the screen directly instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act; a reload from the theme editor replaces the fragment and
        // wires the title bar again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_QUIT:
                    finishResult();
                    break;
                case REQUEST_UPDATE_THEME:
                    //修改主题或者创建主题
                    //刷新主题列表
                    getThemeList();
                    break;
            }
        }
    }
}
