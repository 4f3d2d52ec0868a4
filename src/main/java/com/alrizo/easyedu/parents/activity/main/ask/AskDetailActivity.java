/*
 * Shows a single leave request in read-only form. onGetBundle stores the AskListDto passed in.
 * init styles the button as a status badge and hides the steps view, then getUserDetail fetches
 * the matching AskInfoDto by student id and leave id. initView fills the avatar, name, sex icon,
 * times, day count and reason from it. The button text and the class_name view show a status
 * chosen from the leave type and status code.
 */
package com.alrizo.easyedu.parents.activity.main.ask;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.ask.AskInfoDto;
import com.alrizo.easyedu.parents.dto.ask.AskListDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.view.MyStepView;

import java.util.List;

public class AskDetailActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.stepsView)
    MyStepView stepsView;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.sex)
    ImageView sex;
    @InjectView(R.id.ok_btn)
    Button ok;
    @InjectView(R.id.start_time)
    TextView start_time;
    @InjectView(R.id.end_time)
    TextView end_time;
    @InjectView(R.id.day_num)
    TextView day_num;
    @InjectView(R.id.ask_reason)
    TextView ask_reason;
    @InjectView(R.id.class_name)
    TextView class_name;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.right_btn)
    Button rightBtn;
    /**
     * getUserDetail reads the student and leave ids from this object, so it must be set before
     * init runs.
     */
    AskListDto askListDto;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            askListDto = (AskListDto) bundle.getSerializable("AskListDto");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_ask_detail;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        // The OK button is used only as a status label: it is made non-clickable and given a fixed
        // background, and initView later sets its text.
        ok.setClickable(false);
        // The steps view is hidden and never shown again here.
        stepsView.setVisibility(View.GONE);
        ok.setClickable(false);
        ok.setBackgroundResource(R.color.holo_orange_light);
        getUserDetail();
    }

    /**
     * Fills the views from the first detail record; the views must already be bound.
     */
    public void initView(AskInfoDto infoDto) {
        GlideUtil.loadPicture(infoDto.getAvatar(), avatar);
        name.setText(infoDto.getStuName());
        // A sex value of 0 shows the female icon, and any other value shows the male icon.
        if (infoDto.getSex() == 0) {
            sex.setImageResource(R.drawable.img_female);
        } else {
            sex.setImageResource(R.drawable.img_male);
        }
        // Leave type 0 has four status codes, 0 to 3, and only 3 counts as done; the class_name
        // view is reused to show the current stage text.
        if (infoDto.getLeaveType() == 0) {
            switch (infoDto.getStatus()) {
                case 0:
                    ok.setText("待确认");
                    class_name.setText("待校领导接收人确认");
                    break;
                case 1:
                    ok.setText("待确认");
                    class_name.setText("待校门接收人确认");
                    break;
                case 2:
                    ok.setText("待确认");
                    class_name.setText("待校领导接收人再次确认");
                    break;
                case 3:
                    ok.setText("已确认");
                    class_name.setText("已完成");
                    break;
                default:
                    break;
            }
        } else if (infoDto.getLeaveType() == 1) {
            switch (infoDto.getStatus()) {
                case 0:
                    ok.setText("待确认");
                    class_name.setText("待班主任确认");
                    break;
                case 1:
                    ok.setText("待确认");
                    class_name.setText("待校领导接收人确认");
                    break;
                case 2:
                    ok.setText("已确认");
                    class_name.setText("已完成");
                    break;
                default:
                    break;
            }
        }
        start_time.setText(infoDto.getStartDate());
        end_time.setText(infoDto.getEndDate());
        // The day count is an int, so it is concatenated with "" to get a String before setText.
        day_num.setText(infoDto.getDays() + "");
        ask_reason.setText(infoDto.getState());
    }

    public void getUserDetail() {
        // Both ids are turned into Strings for the request; askListDto comes from the launch
        // bundle.
        authApi.getUserLeaveDetail(askListDto.getStuId() + "", askListDto.getLeaveId() + "")
                .enqueue(new CallBack<List<AskInfoDto>>() {
                    @Override
                    public void sucess(List<AskInfoDto> response) {
                        // Only the first element of the returned list is displayed.
                        initView(response.get(0));
                    }

                    @Override
                    public void fail(int code) {
                        // On failure the views keep their layout defaults and only a toast for the
                        // error code is shown.
                        ToastUtils.showToast(context, code);
                    }
                });
    }
}
