/*
 * Lists the parent cards of one child, fetched by uid, and acts on a tapped parent according to
 * the origin string passed in. init builds an empty list with an adapter over it, and
 * getPersonCard refills that list in place when the request returns. Depending on the origin, a
 * tap opens a single chat with that parent. It may first send a message built from the passed id,
 * image, content and type, or it opens the parent's detail screen instead. Both chat paths skip
 * the logged-in user's own entry and close this screen afterwards.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.InjectView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.EaseConstant;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.activity.contacts.adapter.ParentNameAdapter;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.PersonalCardDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝的家长列表
 * type 邀请或者通知      id    id  image   content
 */
public class ParentListActivity extends BasicActivity {

    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.lv_parents)
    ListView lvParents;

    private long uid;
    private List<PersonalCardDto> mData;
    private ParentNameAdapter mAdapter;
    private static final int REQUET_UPDATE_REMARK = 101;
    private static final int REQUET_REMOVE_GROUP = 102;

    private UserApi userApi = Http.http.createApi(UserApi.class);

    private PersonalCardDto personalCardDto;
    private String type = "";
    private Long userId = Hawk.get("USER_ID");


    private String mFrom;
    private String mId;
    private String image;
    private String content;
    private String hxname;
    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing uid reads as 0, and getPersonCard then sends no request, so the list stays
        // empty.
        uid = bundle.getLong("uid");
        type = bundle.getString("type");

        mFrom = bundle.getString("from");
        mId = bundle.getString("id");
        image = bundle.getString("image");
        content  = bundle.getString("content");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_student_parent_detail;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        rightBtn.setVisibility(View.GONE);
        rightBtn.setText(getResources().getString(R.string.more));

        // getPersonCard clears and refills this same list object and then notifies the adapter
        // built over it. So both must exist before that request is sent.
        mData = new ArrayList<>();

        mAdapter = new ParentNameAdapter(context, mData);
        lvParents.setAdapter(mAdapter);

        getPersonCard();

        initListener();
    }


    private void initListener(){
        lvParents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // On both chat paths, the tapped card's hid is compared with the stored user's hid
                // from Hawk key "USER", so tapping your own entry does nothing. When no user is
                // stored, the tap does nothing either.
                if (CheckUtil.checkEquels(mFrom,"kuai")) {
                    UserInfo userInfo = Hawk.get("USER");
                    if(userInfo != null){
                        if(!CheckUtil.checkEquels(mData.get(position).getHid(),userInfo.hid)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
                            bundle.putString("userId", mData.get(position).getHid());
                            bundle.putString("title", mData.get(position).getName());
                            startActivity(bundle, ChatActivity.class);
                            ParentListActivity.this.finish();
                        }
                    }
                }else if (CheckUtil.checkEquels(mFrom,"zhuanfaxiaoxi")){
                    UserInfo userInfo = Hawk.get("USER");
                    if(userInfo != null){
                        if(!CheckUtil.checkEquels(mData.get(position).getHid(),userInfo.hid)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatType", EaseConstant.CHATTYPE_SINGLE);
                            bundle.putString("userId", mData.get(position).getHid());
                            //传入模版消息
                            EMMessage message = EMMessage.createTxtSendMessage(content, mData.get(position).getHid());
                            message.setAttribute("id",mId);
                            message.setAttribute("content",content);
                            message.setAttribute("image",image);
                            message.setAttribute("type",type);
                            EMClient.getInstance().chatManager().sendMessage(message);
                            showMessage("发送成功");
                            startActivity(bundle, ChatActivity.class);
                            ParentListActivity.this.finish();
                        }
                    }

                }else {
                    // Any other origin opens the detail screen with the card id and a fixed type
                    // label, and this screen stays open.
                    Bundle bundle = new Bundle();
                    bundle.putLong("uid", mData.get(position).getId());
                    bundle.putString("type", "家长");
                    startActivity(bundle, FriendsDetailActivity.class);
                }
            }
        });
    }

    /**
     * 获取宝宝家长信息
     */
    private void getPersonCard() {
        if (uid != 0) {
            loading.show();

            //老师获取宝宝家长名片
            // 家校互联获取宝宝家长名片
            userApi.parpersonalCard(uid).enqueue(new CallBack<List<PersonalCardDto>>() {
                @Override
                public void sucess(List<PersonalCardDto> response) {
                    loading.dismiss();
                    // A null or empty response leaves the current list untouched. Otherwise the
                    // list is replaced and its first card is kept in personalCardDto.
                    if (response != null && response.size() != 0) {
                        mData.clear();
                        mData.addAll(response);
                        mAdapter.notifyDataSetChanged();
                        personalCardDto = response.get(0);
                    }
                }

                @Override
                public void fail(int code) {
                    // The loading dialog is dismissed on both reply paths, so it does not stay up
                    // after the server answers.
                    loading.dismiss();
                    ToastUtils.showToast(context, code);
                }
            });
        }
    }

}
