/*
 * Builds a questionnaire on screen and submits it through `authApi.addQuery`. `init` seeds the
 * question list with one empty entry, and `onClick` dispatches by view id. The time picker writes
 * `endTimeL` or `sendTimeL`, and the chooser result fills `selectMng` and the range label. On
 * complete, `checkParams` validates everything, sets `sendType` and `isEmergency` from the toggles
 * and rebuilds `queryParamDtos`. `addQuery` depends on that state being prepared first, so it runs
 * only after `checkParams` returns true.
 */
package com.alrizo.easyedu.parents.activity.main.quest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.common.ChooseChildActivity;
import com.alrizo.easyedu.parents.activity.main.quest.adapter.QueryAddAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.QueryDto;
import com.alrizo.easyedu.parents.dto.QueryParamDto;
import com.alrizo.easyedu.parents.dto.RangeDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddQuestionActivity extends BasicActivity implements View.OnClickListener {


    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @InjectView(R.id.qs_title)
    EditText qsTitle;
    @InjectView(R.id.end_time)
    TextView endTime;
    @InjectView(R.id.is_hot)
    ToggleButton isHot;
    @InjectView(R.id.is_hot_layout)
    RelativeLayout isHotLayout;
    @InjectView(R.id.tv_rang)
    TextView tvRang;
    @InjectView(R.id.range_layout)
    RelativeLayout rangeLayout;

    @InjectView(R.id.labels)
    TextView labels;
    @InjectView(R.id.time_send)
    TextView timeSend;
    @InjectView(R.id.time_status)
    ToggleButton timeStatus;
    @InjectView(R.id.time_send_layout)
    RelativeLayout timeSendLayout;

    @InjectView(R.id.query)
    NListView query;
    /**
     * Created on first use and reused afterwards, so its dismiss listener is attached only once.
     */
    private TimePickerView pvTime;
    // 1 = send time, 2 = end time; the picker (and its dismiss listener) is reused
    private int pickerType;

    QueryAddAdapter adapter;
    /**
     * Shared with the adapter, which reads and edits these items; additions must be followed by
     * `notifyDataSetChanged`.
     */
    List<QueryDto> datas;
    /**
     * Rebuilt from the adapter data on every successful `checkParams`, then serialized as JSON in
     * `addQuery`.
     */
    private List<QueryParamDto> queryParamDtos;
    /**
     * Zero means no end time was picked, and `checkParams` rejects it.
     */
    private long endTimeL;
    /**
     * Kept even after the send toggle is switched off; in that case `sendType` becomes 0 and
     * `addQuery` sends null in its place.
     */
    private long sendTimeL;
    private int sendType;
    private int isEmergency;
    /**
     * Request code passed to the chooser and matched again in `onActivityResult`.
     */
    private final int CHOOSE_CHILD = 320;
    private AuthApi authApi;

    /**
     * JSON list of the chosen recipients, or an empty string until the chooser returns a result.
     */
    private String selectMng = "";
    private String selectParent = "";

    public AddQuestionActivity() {
        authApi = Http.http.createApi(AuthApi.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_question_add;
    }

    /**
     * The placeholder texts set here also serve as "not chosen" markers. `checkParams` compares
     * `tvRang` with the range string, and the picker's dismiss listener compares `timeSend` with
     * the send-time string.
     */
    @Override
    protected void init() {
        setToolbar(titleToolbar);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(R.string.complete);
        timeSend.setText(R.string.time_send);
        tvRang.setText(R.string.range);
        datas = new ArrayList<>();
        queryParamDtos = new ArrayList<>();
        // Starts with one blank question, so the form always shows at least one entry.
        datas.add(new QueryDto());
        adapter = new QueryAddAdapter(this, datas);
        query.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        // Turning the toggle on opens the send-time picker. Turning it off restores only the
        // placeholder text and leaves `sendTimeL` unchanged.
        timeStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showTimePicker(1);
                } else {
                    timeSend.setText(R.string.time_send);
                }
            }
        });
    }

    @OnClick({R.id.end_time_layout,
            R.id.range_layout, R.id.add_query, R.id.right_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.end_time_layout:
                showTimePicker(2);
                break;
            case R.id.add_query:
                datas.add(new QueryDto());
                adapter.notifyDataSetChanged();
                break;
            case R.id.range_layout:
                // Opens the chooser with no extras; the chosen recipients come back through
                // `onActivityResult`.
                startForResult(null, CHOOSE_CHILD, ChooseChildActivity.class);
                break;
            case R.id.right_btn:
                if (checkParams()) {
                    addQuery();
                }
                break;
        }
    }

    /**
     * The loading indicator stays up until either callback runs. On success the screen closes, and
     * on failure a toast shows the returned code.
     */
    private void addQuery() {
        loading.show();
        // The conditional boxes the send time, so a null goes out when sending is not scheduled.
        authApi.addQuery(endTimeL, isEmergency, selectMng, selectParent,
                sendType == 0 ? null : sendTimeL, sendType,
                qsTitle.getText().toString().trim(), JsonUtil.toJson(queryParamDtos))
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void sucess(EmptyDto response) {
                        loading.dismiss();
                        showMessage(getString(R.string.add_success));
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        loading.dismiss();
                        ToastUtils.showToast(context, code);
                    }
                });
    }

    /**
     * Checks run in order and the first failure shows a message and returns false. State is
     * changed only after every check passes: the send flags are set, empty trailing options are
     * trimmed and `queryParamDtos` is rebuilt.
     */
    private boolean checkParams() {
        // The trimmed title must be 2 to 15 characters long, so "A" fails, "Hi" passes and a
        // 16-character title fails.
        if (CheckUtil.isNull(qsTitle.getText().toString().trim())
                || qsTitle.getText().toString().trim().length() < 2
                || qsTitle.getText().toString().trim().length() > 15) {
            showMessage(getString(R.string.title_hint));
            return false;
        }

        if (endTimeL == 0) {
            showMessage(getString(R.string.please_select_end_time));
            return false;
        }

        // The label still showing the placeholder means the chooser never returned a result.
        if (CheckUtil.checkEquels(getString(R.string.range), tvRang.getText().toString().trim())) {
            showMessage(getString(R.string.please_select) + getString(R.string.range));
            return false;
        }

        qsTitle.requestFocus();
        adapter.clearEtFocus();
        for (QueryDto item : adapter.getData()) {
            if (CheckUtil.isNull(item.getBanner())) {
                showMessage(getString(R.string.please_input_title) + item.getIdx());
                return false;
            }
            for (QueryDto.CheckOption option : item.getCheckOption()) {
                // only the trailing option may be left empty
                if (CheckUtil.isNull(option.getDescription())) {
                    // An empty option passes only when its idx equals the option count. With three
                    // options, an empty idx 3 passes, while an empty idx 2 stops the check.
                    if (option.getIdx() != item.getCheckOption().size()) {
                        showMessage(getString(R.string.please_input_option) + item.getIdx() + "的选项" + option.getIdx());
                        return false;
                    }
                }
            }
        }

        if (timeStatus.isChecked()) {
            sendType = 1;
        } else {
            sendType = 0;
        }

        if (isHot.isChecked()) {
            isEmergency = 1;
        } else {
            isEmergency = 0;
        }

        for (QueryDto item : adapter.getData()) {
            // Only the last option of each question is dropped when its description is empty,
            // because the check above allows an empty trailing option. This mutates the adapter's
            // own lists, so a second tap on complete after a failed request trims again; a list
            // already trimmed to nothing is left as it is.
            if (!item.getCheckOption().isEmpty() && CheckUtil.isNull(item.getCheckOption().get(item.getCheckOption().size() - 1).getDescription())) {
                item.getCheckOption().remove(item.getCheckOption().size() - 1);
            }
        }

        // Cleared first so repeated taps after a failed request do not duplicate entries. Each
        // question's options become their own JSON string, which is nested inside the list JSON
        // that `addQuery` sends.
        queryParamDtos.clear();
        for (QueryDto item : adapter.getData()) {
            QueryParamDto queryParamDto = new QueryParamDto();
            queryParamDto.setIdx(item.getIdx());
            queryParamDto.setBanner(item.getBanner());
            queryParamDto.setCheckOption(JsonUtil.toJson(item.getCheckOption()));
            queryParamDtos.add(queryParamDto);
        }
        return true;
    }


    private void showTimePicker(final int type) {
        // Stored in a field because the dismiss listener is created only once and must read the
        // current picker kind.
        pickerType = type;
        if (pvTime == null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(true);
            pvTime.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    // Closing the send picker while the placeholder is still shown means no send
                    // time was set, so the toggle is switched back off.
                    if (CheckUtil.checkEquels(getString(R.string.time_send), timeSend.getText().toString())
                            && pickerType == 1) {
                        timeStatus.setChecked(false);
                    }
                }
            });
        }
        // Replaced on every call so the captured `type` routes the chosen date to either the send
        // field or the end field.
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (type == 1) {
                    timeSend.setText(getTime(date));
                    sendTimeL = date.getTime();
                } else {
                    endTime.setText(getTime(date));
                    endTimeL = date.getTime();
                }
            }
        });
        pvTime.show();
    }

    public static String getTime(Date date) {
        // A new formatter is created per call and shows minute precision, while the stored
        // millisecond values keep the full picked time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser leaves the earlier selection and label as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_CHILD:
                    // Either list may be missing and is then skipped. Teachers come before
                    // parents, so teachers [A] and parents [B, C] give the label "A,B,C" and three
                    // `RangeDto` entries.
                    List<TreeNode> teachers = (List) data.getSerializableExtra("teachers_id");
                    List<TreeNode> parents = (List) data.getSerializableExtra("parents_id");
                    StringBuilder names = new StringBuilder();
                    List<RangeDto> rangeDtos = new ArrayList<>();

                    if (teachers != null) {
                        for (int i = 0; i < teachers.size(); i++) {
                            TreeNode treeNode = teachers.get(i);
                            if (names.length() > 0) {
                                names.append(",");
                            }
                            names.append(treeNode.name);
                            RangeDto rangeDto = new RangeDto();
                            rangeDto.setId(treeNode.uid);
                            rangeDto.setType(treeNode.targetType);
                            rangeDtos.add(rangeDto);
                        }
                    }
                    if (parents != null) {
                        for (int i = 0; i < parents.size(); i++) {
                            TreeNode treeNode = parents.get(i);
                            if (names.length() > 0) {
                                names.append(",");
                            }
                            names.append(treeNode.name);
                            RangeDto rangeDto = new RangeDto();
                            rangeDto.setId(treeNode.uid);
                            // Only parent entries carry a student id, and only when the node has
                            // one.
                            if (treeNode.stuId != null) {
                                rangeDto.setStuId(treeNode.stuId);
                            }
                            rangeDto.setType(treeNode.targetType);
                            rangeDtos.add(rangeDto);
                        }
                    }
                    // Each result replaces the whole previous selection rather than adding to it.
                    selectMng = JsonUtil.toJson(rangeDtos);
                    tvRang.setText(names.toString());
                    break;
            }
        }
    }
}
