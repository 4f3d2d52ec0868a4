/*
 * Shows one questionnaire handed over by QuestListActivity, lets the user answer and submit it,
 * and offers sharing to QQ, WeChat chat and contacts. onGetBundle stores the QuestListDto,
 * getAdapter builds the list and requests the survey detail, and init clears matching push
 * notifications, creates the share SDK clients and wires the toolbar and vote button. The detail
 * response fills resultDtoList with a survey header row at index 0 followed by the question rows.
 * The vote handler reads those rows back to collect the selected option ids.
 */
package com.alrizo.easyedu.parents.activity.main.quest;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.BitmapUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSelectActivity;
import com.alrizo.easyedu.parents.activity.main.quest.adapter.QuestResultAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.QuestListDto;
import com.alrizo.easyedu.parents.dto.QuestResultDto;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuestDetailActivity extends BasicListActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.list)
    RecyclerView list;
    @InjectView(R.id.vote)
    View vote;

    public QuestResultAdapter adapter;
    private QuestListDto questListDto;
    private QuestResultDto questResultDto;
    private List<TuiSongDto> tuiSongDtos;
    /**
     * Row 0 holds the survey header added by getQuestDetail and rows from 1 on are questions,
     * which is why the vote loops start at 1.
     */
    public List<QuestResultDto.ResultBean> resultDtoList;
    /**
     * Shared by the detail request and the vote submission.
     */
    private AuthApi authApi = Http.http.createApi(AuthApi.class);

    ShareDialog shareDialog;
    private IWXAPI iwxapi;
    /**
     * Used both to create the WeChat API object and to register the app with it in init.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Passed to Tencent.createInstance in init.
     */
    private String QQ_APP_ID = "YOUR_QQ_APP_ID";//qq的id
    Tencent mTencent;

    /**
     * Left empty: all rows come from the single detail request started in getAdapter, and refresh
     * is turned off in init.
     */
    @Override
    public void loadData(int page) {

    }

    /**
     * Relies on questListDto already being set by onGetBundle. Creates the empty row list and the
     * adapter, then starts the detail request, which fills the list asynchronously and notifies
     * this adapter.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        setToolbar(titleToolbar);
        resultDtoList = new ArrayList<>();
        questResultDto = new QuestResultDto();
        adapter = new QuestResultAdapter(resultDtoList, this);
        getQuestDetail(questListDto.getId(), questListDto.isIsVoted());
        return adapter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The share menu is inflated only when the finish date is not later than the create date.
        // For example, create 1000 and finish 1000 give 0 and show it, while finish 2000 gives
        // 1000 and returns false with no menu.
        if (questListDto.getFinishDate() - questListDto.getCreateDate() <= 0) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
            return true;
        }
        return false;
    }

    @Override
    protected void init() {
        super.init();
        // Stored push list. It is null when nothing was saved, and then the cleanup is skipped.
        tuiSongDtos = Hawk.get("tuisong");

        if (tuiSongDtos != null) {
            int len = tuiSongDtos.size();
            List<Integer> index = new ArrayList<>();

            NotificationManager manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels the notification of each type-5 entry, using its target id as the
            // notification id, and records its index, for example indices 1 and 3 out of four
            // entries.
            for (int i = 0; i < len; i++) {
                if (tuiSongDtos.get(i).getType() == 5) {
                    manger.cancel(tuiSongDtos.get(i).getTargetId());
                    index.add(i);
                }
            }
            // remove from the end so the stored indices stay valid
            for (int k = index.size() - 1; k >= 0; k--) {
                // The int cast selects List.remove(int index). Without it, remove(Object) would
                // look for an Integer element and remove nothing.
                tuiSongDtos.remove((int) index.get(k));
            }

            // Writes the shortened list back so the same entries are not cancelled again on the
            // next visit.
            Hawk.put("tuisong", tuiSongDtos);
        }

        iwxapi = WXAPIFactory.createWXAPI(context, APP_ID);
        iwxapi.registerApp(APP_ID);

        mTencent = Tencent.createInstance(QQ_APP_ID, context);

        // Builds shareDialog, which the share menu item shows.
        share();

        // loadData does nothing, so the refresh gesture is turned off.
        refreshLayout.setEnabled(false);
        titleToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_share:
                        shareDialog.show();
                        break;
                }

                return false;
            }
        });
        titleToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every question row from index 1 on must be marked selected. The first unselected
                // row shows a prompt and aborts the submit before any request is sent.
                for (int i = 1; i < resultDtoList.size(); i++) {
                    if (!resultDtoList.get(i).isSelected()) {
                        showMessage("请完整答卷，再提交");
                        return;
                    }
                }
                List<String> listId = new ArrayList<String>();
                // Collects the id of each selected option of every question as a string, so one
                // question may contribute several ids. For example, selecting options 12 and 15
                // gives the list 12, 15.
                for (int i = 1; i < resultDtoList.size(); i++) {
                    for (int j = 0; j < resultDtoList.get(i).getOptions().size(); j++) {
                        if (resultDtoList.get(i).getOptions().get(j).isSelected()) {
                            listId.add("" + resultDtoList.get(i).getOptions().get(j).getId());
                        }
                    }
                }
                // Sends the survey id, the id list serialized to JSON text and the survey title.
                // Success closes the screen; failure shows a message and keeps the answers for
                // another try.
                authApi.questVotet(questListDto.getId(), "" + JsonUtil.toJson(listId), questListDto.getTitle()).enqueue(new CallBack<List<QuestListDto>>() {
                    @Override
                    public void sucess(List<QuestListDto> response) {
                        showMessage("投票成功");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        showMessage("投票失败");
                    }
                });
            }
        });
    }

    /**
     * Creates the share dialog and routes its callbacks; only QQ, Contacts and Wechat perform an
     * action.
     */
    private void share() {
        shareDialog = new ShareDialog(context, false, false, true, true, false, false);
        shareDialog.setCallback(new ShareDialog.Callback() {
            @Override
            public void QQ() {
                Bundle params = new Bundle();
                // Public page for this survey: id 42, for example, gives baseUrlImage followed by
                // constant/question/42.jhtml.
                String url = Http.baseUrlImage + "constant/question/" + questListDto.getId() + ".jhtml";
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "易教育分享");
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "问卷调查");
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, questListDto.getAvatar());
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "易教育教师端");
                // The share outcome goes to BaseUiListener.
                mTencent.shareToQQ(context, params, new BaseUiListener());

            }

            @Override
            public void Contacts() {
                Bundle bundle = new Bundle();
                // All values travel as strings. String concatenation turns a missing stored type
                // into the text null.
                bundle.putString("id", questListDto.getId()+"");
                bundle.putString("content", questListDto.getTitle());
                bundle.putString("image", questListDto.getAvatar());
                bundle.putString("type", Hawk.get("type")+"");
                context.startActivity(bundle, ContactsSelectActivity.class);

            }

            @Override
            public void Banji() {

            }

            @Override
            public void WechatMoment() {

            }

            @Override
            public void Wechat() {
                String url = Http.baseUrlImage + "constant/question/" + questListDto.getId() + ".jhtml";

                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "易教育分享";
                msg.description = "问卷调查";
                // WeChat takes the thumbnail as bytes, so the app icon is decoded and then
                // converted.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
                msg.thumbData = BitmapUtil.bitmapToBytes(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds tags the request as its transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Targets a chat session rather than the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                iwxapi.sendReq(req);
            }

            @Override
            public void Sina() {

            }
        });
    }

    /**
     * Receives the QQ share outcome. Every method is empty, so cancel, completion and error
     * produce no response in the app.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError e) {
        }

        protected void doComplete(JSONObject values) {
        }
    }

    /**
     * Shows the loading dialog and requests the survey detail; both outcomes dismiss it. On
     * success the vote button is shown only for a survey that is neither finished nor already
     * voted, and the rows are appended header first.
     */
    private void getQuestDetail(long id, boolean isVoted) {
        loading.show();
        authApi.questSurveyDetail(id, isVoted).enqueue(new CallBack<QuestResultDto>() {
            @Override
            public void sucess(QuestResultDto response) {
                loading.dismiss();
                QuestResultDto.SurveyBean bean = response.getSurvey();
                if (!bean.isIsFinished() && !bean.isIsVoted()) {
                    vote.setVisibility(View.VISIBLE);
                } else {
                    vote.setVisibility(View.GONE);
                }
                // A synthetic row wrapping the survey bean becomes index 0, ahead of the question
                // results.
                QuestResultDto.ResultBean resultBean = new QuestResultDto.ResultBean();
                resultBean.setSurveyBean(bean);
                resultDtoList.add(resultBean);
                resultDtoList.addAll(response.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            questListDto = (QuestListDto) bundle.getSerializable("quest");
        }
    }
}
