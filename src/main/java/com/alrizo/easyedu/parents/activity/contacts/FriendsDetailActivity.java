/*
 * Shows one contact's card and offers three actions on it. The bundle picks how the card is
 * fetched: by hxname if one is given, otherwise by uid. The first card in the reply fills the
 * views and is kept in personalCardDto, which every click handler and onActivityResult then read.
 * The more button either opens group-member management, when a group member was passed in, or the
 * remark editor. Each of those screens reports back through onActivityResult under its own request
 * code.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.EaseConstant;
import com.library.im.cache.ContactsCacheUtils;
import com.library.im.domain.EaseUser;
import com.library.utils.CheckUtil;
import com.library.utils.Dp2PxUtil;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.activity.chat.group.GroupMemberManageActivity;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;
import com.alrizo.easyedu.parents.dto.PersonalCardDto;
import com.alrizo.easyedu.parents.utils.QRCodeUtil;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.List;

public class FriendsDetailActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Request codes for the two screens opened from the more button. onActivityResult tells the
     * replies apart with them.
     */
    private static final int REQUET_UPDATE_REMARK = 101;
    private static final int REQUET_REMOVE_GROUP = 102;
    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.remark)
    TextView remark;
    @InjectView(R.id.class_name)
    EditText className;
    @InjectView(R.id.mark)
    EditText mark;
    @InjectView(R.id.complete_btn)
    Button completeBtn;
    @InjectView(R.id.send_msg)
    Button sendMsg;
    @InjectView(R.id.sex)
    ImageView sex;
    @InjectView(R.id.iv_code)
    ImageView ivCode;
    private UserApi userApi = Http.http.createApi(UserApi.class);
    private String uid;
    private PersonalCardDto personalCardDto;
    private String type = "";
    private String gcId;
    private String qzId;
    /**
     * The logged-in user's id is read from Hawk once, when the activity is created, and defaults
     * to 0. setViewData compares it against qzId.
     */
    private Long userId = Hawk.get("USER_ID", 0L);
    private GroupDetailDto.UsersEntity user;
    private String hxname;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // uid can arrive either as a String or as a long. If the String form is absent, the long
        // form is used instead. Example: a caller that put the long 42 gives getString null, and
        // uid becomes "42". A bundle with neither gives "0".
        uid = bundle.getString("uid");
        if (CheckUtil.isNull(uid)) {
            uid = bundle.getLong("uid") + "";
        }
        type = bundle.getString("type");
        gcId = bundle.getString("gcId");
        qzId = bundle.getString("qzId");
        user = (GroupDetailDto.UsersEntity) bundle.getSerializable("user");
        hxname = bundle.getString("hxname");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_friends_detail;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        rightBtn.setVisibility(View.GONE);
        rightBtn.setText(getResources().getString(R.string.more));
        rightBtn.setOnClickListener(this);
        // The more button starts hidden and stays hidden when a group id was passed in; otherwise
        // it is shown. setViewData can change this again once the card arrives.
        if (!CheckUtil.isNull(gcId)) {
            rightBtn.setVisibility(View.GONE);
        } else {
            rightBtn.setVisibility(View.VISIBLE);
        }
        // Only one of the two lookups runs. Both reach setViewData on success, and both show the
        // server's failure code as a toast on failure.
        if (!CheckUtil.isNull(hxname)) {
            getPersonCardByHx();
        } else {
            getPersonCard();
        }
    }

    private void getPersonCardByHx() {
        loading.show();
        userApi.personalCardByHx(hxname).enqueue(new CallBack<List<PersonalCardDto>>() {
            @Override
            public void sucess(List<PersonalCardDto> response) {
                loading.dismiss();
                setViewData(response);
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    @OnClick({R.id.complete_btn, R.id.send_msg, R.id.right_btn})
    @Override
    public void onClick(View view) {
        // Until a card has loaded, personalCardDto is null, so every click is ignored.
        if (personalCardDto != null)
            switch (view.getId()) {
                case R.id.complete_btn:
                    Bundle bundle = new Bundle();
                    bundle.putLong("uid", personalCardDto.getId());
                    // The card's type is mapped for PersonCircleActivity: 0 becomes 1, and any
                    // other value, for example 3, becomes 2.
                    bundle.putInt("type", personalCardDto.getType() == 0 ? 1 : 2);
                    bundle.putString("name", personalCardDto.getName());
                    bundle.putString("avatar", personalCardDto.getAvatar());
                    startActivity(bundle, PersonCircleActivity.class);
                    break;
                case R.id.send_msg:
                    // When the screen was opened by hxname, send just closes it and starts no new
                    // chat. The return skips the break.
                    if (!CheckUtil.isNull(hxname)) {
                        finish();
                        return;
                    }
                    Long myId = Hawk.get("USER_ID", 0L);
                    // getId() is a long, so myId is unboxed and the ids compare by value.
                    if (personalCardDto.getId() != myId) {
                        Bundle chatBundle = new Bundle();
                        chatBundle.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
                        chatBundle.putString("userId", personalCardDto.getHid());
                        chatBundle.putString("title", personalCardDto.getName());
                        startActivity(chatBundle, ChatActivity.class);
                    }
                    break;
                case R.id.right_btn:
                    bundle = new Bundle();
                    // A group member passed in the bundle sends the more button to member
                    // management with REQUET_REMOVE_GROUP. Otherwise the whole card goes to
                    // NoteActivity with REQUET_UPDATE_REMARK so the remark can be edited.
                    if (user != null) {
                        bundle.putSerializable("user", user);
                        bundle.putString("gcId", gcId);
                        bundle.putString("loginNo", personalCardDto.getLoginNo());
                        startForResult(bundle, REQUET_REMOVE_GROUP, GroupMemberManageActivity.class);
                    } else {
                        bundle.putSerializable("personalCard", personalCardDto);
                        bundle.putString("type", personalCardDto.getType() + "");
                        startForResult(bundle, REQUET_UPDATE_REMARK, NoteActivity.class);
                    }
                    break;
            }
    }

    private void getPersonCard() {
        loading.show();
        userApi.personalCard(uid).enqueue(new CallBack<List<PersonalCardDto>>() {
            @Override
            public void sucess(List<PersonalCardDto> response) {
                loading.dismiss();
                setViewData(response);

            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    private void setViewData(List<PersonalCardDto> response) {
        // Only the first element of the reply is used. A null or empty reply leaves the views
        // untouched and personalCardDto unset, so clicks stay ignored.
        if (response != null && response.size() != 0) {
            personalCardDto = response.get(0);
            name.setText(personalCardDto.getName());
            title.setText(personalCardDto.getName());
            // The contact is written into the contacts cache, under its hid with the card's name
            // and avatar, only when a remark is set. The remark line is shown with its prefix, or
            // blanked when no remark is set.
            if (!CheckUtil.isNull(personalCardDto.getRemark())) {
                EaseUser user = new EaseUser(personalCardDto.getHid());
                user.setNick(personalCardDto.getName());
                user.setAvatar(personalCardDto.getAvatar());
                ContactsCacheUtils.getInstance(context.getApplicationContext()).addCache(user.getUsername(), user);
                remark.setText("备注：" + personalCardDto.getRemark());
            } else {
                remark.setText("");
            }
            className.setText(personalCardDto.getClassName());
            mark.setText(personalCardDto.getIntroduce());
            GlideUtil.loadPicture(personalCardDto.getAvatar(), avatar, R.drawable.ease_default_avatar);
            // When checkEquels matches qzId with the stored user id, the more button is made
            // visible, even if init hid it because a group id was passed in.
            if (CheckUtil.checkEquels(qzId, userId)) {
                rightBtn.setVisibility(View.VISIBLE);
            }
            Long myId = Hawk.get("USER_ID", 0L);
            // This runs after the qzId check on purpose, so on the user's own card both actions
            // are hidden whatever the group role. The ids compare by value, as in onClick.
            if (personalCardDto.getId() == myId) {
                sendMsg.setVisibility(View.INVISIBLE);
                rightBtn.setVisibility(View.INVISIBLE);
            }
            // The QR code is drawn square at 146.25dp converted to pixels, and it encodes the
            // card's hid as text.
            ivCode.setImageBitmap(
                    QRCodeUtil.initQrCode(
                            Dp2PxUtil.dip2px(context, 146.25f), Dp2PxUtil.dip2px(context, 146.25f),
                            personalCardDto.getHid() + ""));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies that are not RESULT_OK are ignored, so cancelling either screen leaves this one
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUET_UPDATE_REMARK) {
                remark.setText("备注：" + data.getStringExtra("remark"));
                // The new remark is stored on the card as well as on screen, so the next open of
                // NoteActivity starts from it.
                personalCardDto.setRemark(data.getStringExtra("remark"));
            } else if (requestCode == REQUET_REMOVE_GROUP) {
                // Removing the member closes this detail screen through the base class's
                // finishResult.
                finishResult();
            }
        }
    }

}
