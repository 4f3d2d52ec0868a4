package com.alrizo.easyedu.parents.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.library.activity.BasicFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.AppConstants;
import com.library.utils.CheckUtil;
import com.library.utils.Dp2PxUtil;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.CircleInfoActivity;
import com.alrizo.easyedu.parents.activity.main.ask.AddAskActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.AttendListActivity;
import com.alrizo.easyedu.parents.activity.main.common.SelectChildActivity;
import com.alrizo.easyedu.parents.activity.main.notify.SchoolMsgActivity;
import com.alrizo.easyedu.parents.activity.main.quest.QuestListActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeListActivity;
import com.alrizo.easyedu.parents.activity.main.work.WorkListActivity;
import com.alrizo.easyedu.parents.activity.usercenter.PointActivity;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.ChildDto;
import com.alrizo.easyedu.parents.dto.NoticeCountDto;
import com.alrizo.easyedu.parents.dto.StudentInfoDto;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.alrizo.easyedu.parents.dto.UserInfo;

import java.util.List;

/**
 * 首页
 */

public class MainFragment extends BasicFragment
{
    @InjectView(R.id.point)
    TextView point;
    @InjectView(R.id.top_layout_rl)
    RelativeLayout mTopLayoutRl;
    @InjectView(R.id.avatar_iv)
    CircleImageView mAvatarIv;
    @InjectView(R.id.name_tv)
    TextView mNameTv;
    @InjectView(R.id.sex_iv)
    ImageView mSexIv;
    @InjectView(R.id.location_tv)
    TextView mLocationTv;
    @InjectView(R.id.class_red_iv)
    ImageView mClassRedIv;
    @InjectView(R.id.teacher_red_iv)
    ImageView mTeacherRedIv;
    @InjectView(R.id.teacher_circle_rl)
    RelativeLayout mTeacherCircleRl;
    @InjectView(R.id.student_circle_rl)
    RelativeLayout stuCircleRl;
    @InjectView(R.id.school_msg_tv)
    TextView mSchoolMsgTv;
    @InjectView(R.id.homework_msg_tv)
    TextView mHomeworkMsgTv;
    @InjectView(R.id.wj_msg_tv)
    TextView mWjMsgTv;
    @InjectView(R.id.safety_manage_msg_tv)
    TextView mSafetyManageMsgTv;
    @InjectView(R.id.safety_warning_msg_tv)
    TextView mSafetyWarningMsgTv;
    @InjectView(R.id.safety_education_msg_tv)
    TextView mSafetyEducationMsgTv;
    @InjectView(R.id.vacation_msg_tv)
    TextView mVacationMsgTv;
    @InjectView(R.id.attendance_msg_tv)
    TextView mAttendanceMsgTv;
    @InjectView(R.id.school_bus_msg_tv)
    TextView mSchoolBusMsgTv;
    @InjectView(R.id.select_kid_tv)
    TextView selectKidTv;
    @InjectView(R.id.circle_layout)
    LinearLayout mCircleLayout;
    @InjectView(R.id.homework_rl)
    RelativeLayout mHomeWorkRl;
    @InjectView(R.id.wj_rl)
    RelativeLayout mWjRl;
    @InjectView(R.id.vacation_rl)
    RelativeLayout mVacationRl;
    @InjectView(R.id.attendance_rl)
    RelativeLayout mAttendanceRl;
    @InjectView(R.id.school_bus_rl)
    RelativeLayout mSchoolBusRl;
    /**
     * Request code for picking a child. onActivityResult acts only on this code.
     */
    private final int SELECT_CHILD = 1002;
    StudentInfoDto studentInfoDto;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    UserInfo userInfo;


    @Override
    protected int getViewId() {
        return R.layout.fragment_main;
    }

    private List<TuiSongDto> tuiSongDtos;
    int type = -1;
    int points = 0;

    @Override
    protected void init() {
        tuiSongDtos = Hawk.get("tuisong");
        point.setVisibility(View.GONE);
        // Requires a stored "USER" entry. It is dereferenced on the next line without a null
        // check.
        userInfo = Hawk.get("USER");
        type = userInfo.type;
        // The top bar is 159.75dp tall in both branches. When drawing under the status bar, the
        // status bar height becomes top padding. Otherwise that height is taken off the bar.
        // Example: at density 2 with a 48px status bar, about 320px becomes about 272px.
        if (getFillStatusBar()) {
            ViewGroup.LayoutParams mLayoutParams = mTopLayoutRl.getLayoutParams();
            mLayoutParams.height = Dp2PxUtil.dip2px(context, 159.75F);
            mTopLayoutRl.setPadding(0, getStatusBarHeight(), 0, 0);
        } else {
            ViewGroup.LayoutParams mLayoutParams = mTopLayoutRl.getLayoutParams();
            mLayoutParams.height = Dp2PxUtil.dip2px(context, 159.75F) - getStatusBarHeight();
        }
        // onResume issues these same two requests again.
        getNoticeCount();
        getStuDetail();
        initRoleView();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("push_msg");

        // Registered on the hosting activity. onDestroy unregisters it from that activity, so both
        // calls must stay paired.
        getActivity().registerReceiver(mReveiver, intentFilter);
        // Checks push entries already stored before any broadcast arrives.
        showDialogOtherChild();
    }

    /**
     * Each "push_msg" broadcast clears isShow, so the alert can appear again even if it was shown
     * before.
     */
    private BroadcastReceiver mReveiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            Log.e("test", "onReceive: 收到广播");
            isShow=false;
            showDialogOtherChild();
        }
    };

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mReveiver);
        super.onDestroy();
    }

    /**
     * Guards against stacking alerts. It is set once an alert is shown and cleared only by the
     * broadcast receiver.
     */
    public boolean isShow;

    /**
     * Shows at most one alert per call. The alert appears when a stored push entry has a non-empty
     * stuId that matches neither the user's classId nor stuId. Nothing happens if either Hawk
     * entry is missing.
     */
    public void showDialogOtherChild() {
        if (isShow) {
            return;
        }
        tuiSongDtos = Hawk.get("tuisong");
        userInfo = Hawk.get("USER");
        if (tuiSongDtos == null || userInfo == null)
            return;
        int len = tuiSongDtos.size();
        for (int i = 0; i < len; i++) {
            Log.e("test", "init: tuisongStuId=" + tuiSongDtos.get(i).getStuId());
            Log.e("test", "init: tuisongTargetId=" + tuiSongDtos.get(i).getTargetId());
            Log.e("test", "init: tuisongUid=" + tuiSongDtos.get(i).getUid());
            Log.e("test", "init: tuisongType=" + tuiSongDtos.get(i).getType());
            // Ids are compared as strings, so a stuId of 42 is matched against "42".
            if (!CheckUtil.isNull(tuiSongDtos.get(i).getStuId())
                    && (!CheckUtil.checkEquels(tuiSongDtos.get(i).getStuId(), userInfo.classId+""))
                    && (!CheckUtil.checkEquels(tuiSongDtos.get(i).getStuId(), userInfo.stuId+""))) {
                AlertView alertView = new AlertView(
                        "",
                        "您有非当前选中孩子的消息",
                        "确定",
                        null,
                        null,
                        context,
                        AlertView.Style.Alert,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Opened without SELECT_CHILD, so a child picked from this path
                                // does not pass through onActivityResult.
                                startActivity(null, SelectChildActivity.class);
                            }
                        });
                alertView.show();
                isShow=true;
                break;
            }
        }
    }

    /**
     * The five entries and the circle layout are hidden, still keeping their space, for
     * board-of-education roles. The first null entry ends the method, and the rest stay unchanged.
     */
    private void initRoleView() {
        RelativeLayout[] relativeLayouts = new RelativeLayout[]{
                mHomeWorkRl,
                mWjRl,
                mVacationRl,
                mAttendanceRl,
                mSchoolBusRl
        };
        for (RelativeLayout item : relativeLayouts) {
            if (item == null) {
                return;
            } else {
                if (isCanSee()) {
                    item.setVisibility(View.VISIBLE);
                } else {
                    item.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (mCircleLayout != null) {
            if (isCanSee()) {
                mCircleLayout.setVisibility(View.VISIBLE);
            } else {
                mCircleLayout.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Loads the roles from Hawk into the shared AppConstants.roleType only while that is null. A
     * later load then reuses the cached array. A missing "USER_ROLE_TYPE" leaves it null, and the
     * length read throws.
     */
    private boolean isCanSee() {
        if (AppConstants.roleType == null) {
            AppConstants.roleType = Hawk.get("USER_ROLE_TYPE");
        }
        for (int i = 0; i < AppConstants.roleType.length; i++) {
            if (AppConstants.roleType[i] == AppConstants.RoleType.CITY_BOARD_OF_EDUCATION
                    || AppConstants.roleType[i] == AppConstants.RoleType.DISTRICT_BOARD_OF_EDUCATION) {
                return false;
            }
        }

        return true;
    }

    /**
     * Starts at construction time. It moves forward only after a successful response, so a failed
     * request keeps the old window for the next call.
     */
    private long lastUpdateTime = System.currentTimeMillis();

    @Override
    public void onResume() {
        super.onResume();
        getNoticeCount();
        getStuDetail();
    }

    private void getNoticeCount() {
        authApi.noticeCount(lastUpdateTime).enqueue(new CallBack<NoticeCountDto>() {
            @Override
            public void sucess(NoticeCountDto response) {
                setNoticeCountView(response);
                lastUpdateTime = System.currentTimeMillis();
            }

            @Override
            public void fail(int code) {

            }
        });
    }

    /**
     * Returns early once the views have been reset. All badges are hidden first, then each is
     * shown only for a positive count. Counts above 99 display "99+": 7 shows "7", 150 shows
     * "99+".
     */
    private void setNoticeCountView(NoticeCountDto response) {
        if (mClassRedIv == null || mTeacherRedIv == null) {
            return;
        } else {
            TextView[] textViews = {
                    mSchoolMsgTv,
                    mHomeworkMsgTv,
                    mSafetyWarningMsgTv,
                    mSafetyManageMsgTv,
                    mSafetyEducationMsgTv,
                    mAttendanceMsgTv,
                    mSchoolBusMsgTv
            };
            // A null badge here ends the method before any count is applied.
            for (TextView textView : textViews) {
                if (textView == null) {
                    return;
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
            mClassRedIv.setVisibility(View.INVISIBLE);
            mTeacherRedIv.setVisibility(View.INVISIBLE);
            if (response.getClassCircleCount() > 0) {// 家庭圈
                mClassRedIv.setVisibility(View.VISIBLE);
            } else {
                mClassRedIv.setVisibility(View.INVISIBLE);
            }

            if (response.getTeaCircleCount() > 0) {// 家校圈
                mTeacherRedIv.setVisibility(View.INVISIBLE);
            }

            if (response.getNoticeCount() > 0) {// 校园动态
                mSchoolMsgTv.setText(response.getNoticeCount() + "");
                mSchoolMsgTv.setVisibility(View.VISIBLE);
                if (response.getNoticeCount() > 99) {
                    mSchoolMsgTv.setText("99+");
                }
            } else {
                mSchoolMsgTv.setVisibility(View.GONE);
            }

            if (response.getHomeworkCount() > 0) {// 作业
                mHomeworkMsgTv.setText(response.getHomeworkCount() + "");
                mHomeworkMsgTv.setVisibility(View.VISIBLE);
                if (response.getHomeworkCount() > 99) {
                    mHomeworkMsgTv.setText("99+");
                }
            } else {
                mHomeworkMsgTv.setVisibility(View.GONE);
            }

            if (response.getSForCount() > 0) {// 安全预警
                mSafetyWarningMsgTv.setText(response.getSForCount() + "");
                mSafetyWarningMsgTv.setVisibility(View.VISIBLE);
                if (response.getSForCount() > 99) {
                    mSafetyWarningMsgTv.setText("99+");
                }
            } else {
                mSafetyWarningMsgTv.setVisibility(View.GONE);
            }

            if (response.getSMngCount() > 0) {// 学校管理
                mSafetyManageMsgTv.setText(response.getSMngCount() + "");
                mSafetyManageMsgTv.setVisibility(View.VISIBLE);
                if (response.getSMngCount() > 99) {
                    mSafetyManageMsgTv.setText("99+");
                }
            } else {
                mSafetyManageMsgTv.setVisibility(View.GONE);
            }

            if (response.getSClassCount() > 0) {// 安全教育
                mSafetyEducationMsgTv.setText(response.getSClassCount() + "");
                mSafetyEducationMsgTv.setVisibility(View.VISIBLE);
                if (response.getSClassCount() > 99) {
                    mSafetyEducationMsgTv.setText("99+");
                }
            } else {
                mSafetyEducationMsgTv.setVisibility(View.GONE);
            }

            if (response.getSchoolCount() > 0) {// 校车接送
                mSchoolBusMsgTv.setText(response.getSchoolCount() + "");
                mSchoolBusMsgTv.setVisibility(View.VISIBLE);
                if (response.getSchoolCount() > 99) {
                    mSchoolBusMsgTv.setText("99+");
                }
            } else {
                mSchoolBusMsgTv.setVisibility(View.GONE);
            }

            if (response.getAttendaceCount() > 0) {// 考勤
                mAttendanceMsgTv.setText(response.getAttendaceCount() + "");
                mAttendanceMsgTv.setVisibility(View.VISIBLE);
                if (response.getAttendaceCount() > 99) {
                    mAttendanceMsgTv.setText("99+");
                }
            } else {
                mAttendanceMsgTv.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Each id here must also be wired in the view injector and handled in the switch. Ids without
     * a case do nothing.
     */
    @OnClick({R.id.homework_rl, R.id.wj_rl,
            R.id.vacation_rl, R.id.attendance_rl,
            R.id.school_bus_rl, R.id.school_msg_rl,
            R.id.safety_manage_rl, R.id.safety_warning_rl,
            R.id.safety_education_rl, R.id.edu_more_ll,
            R.id.safety_more_ll, R.id.class_circle_btn,
            R.id.teacher_circle_btn, R.id.avatar_iv,
            R.id.select_kid_tv, R.id.point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.point:
                Bundle pointBundle = new Bundle();
                pointBundle.putInt("point", points);
                startActivity(pointBundle, PointActivity.class);
                break;
            case R.id.select_kid_tv:
                startForResult(null, SELECT_CHILD, SelectChildActivity.class);
                break;
            case R.id.avatar_iv:
                startActivity(null, StudentInfoActivity.class);
                break;
            case R.id.class_circle_btn://家庭圈
                Bundle bundle = new Bundle();
                // 1 and 2 select which circle CircleInfoActivity opens.
                bundle.putInt("type", 1);
                startActivity(bundle, CircleInfoActivity.class);
                break;
            case R.id.teacher_circle_btn://家校圈
                Bundle teacherBundle = new Bundle();
                teacherBundle.putInt("type", 2);
                startActivity(teacherBundle, CircleInfoActivity.class);
                break;
            case R.id.edu_more_ll://教育管理
                startActivity(null, EducationManagerActivity.class);
                break;
            case R.id.safety_more_ll://安全防控
                startActivity(null, SafetySchoolActivity.class);
                break;

            case R.id.school_msg_rl://校园动态
                startActivity(null, SchoolMsgActivity.class);
                break;
            case R.id.homework_rl://作业
                startActivity(null, WorkListActivity.class);
                break;
            case R.id.wj_rl://问卷
                startActivity(null, QuestListActivity.class);
                break;
            case R.id.safety_manage_rl://学校管理
                // Values 1, 2 and 3 tell SafeListActivity which of the three entry points was
                // used.
                Bundle managerBundle = new Bundle();
                managerBundle.putInt("from", 1);
                startActivity(managerBundle, SafeListActivity.class);
                break;
            case R.id.safety_warning_rl://安全预警
                Bundle warningBundle = new Bundle();
                warningBundle.putInt("from", 2);
                startActivity(warningBundle, SafeListActivity.class);
                break;
            case R.id.safety_education_rl://安全教育
                Bundle anquan = new Bundle();
                anquan.putInt("from", 3);
                startActivity(anquan, SafeListActivity.class);
                break;
            case R.id.vacation_rl://请假消息
                Bundle vacationBundle = new Bundle();
                // Here "from" is a String, unlike the int "from" passed to SafeListActivity.
                vacationBundle.putString("from", "MainFragment");
                startActivity(vacationBundle, AddAskActivity.class);
                break;
            case R.id.attendance_rl://考勤
                Bundle attendanceBundle = new Bundle();
                attendanceBundle.putString("fromWhere", "attendance");
                startActivity(attendanceBundle, AttendListActivity.class);
                break;
            case R.id.school_bus_rl://校车考勤
                Bundle schoolBusBundle = new Bundle();
                schoolBusBundle.putString("fromWhere", "schoolBus");
                startActivity(schoolBusBundle, AttendListActivity.class);
                break;
        }
    }

    /**
     * A child picked under SELECT_CHILD is written into the stored "USER". Only the name is
     * updated here. onResume runs afterwards and reloads details for the new stuId.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == context.RESULT_OK) {
            if (requestCode == SELECT_CHILD) {
                ChildDto dto = (ChildDto) data.getSerializableExtra("child");
                // Re-reads the stored user rather than the field, so other stored values are kept
                // when it is written back.
                UserInfo userInfo = Hawk.get("USER");
                userInfo.stuId = dto.stuId;
                Hawk.put("USER", userInfo);
                mNameTv.setText(dto.stuName);
            }
        }
    }

    /**
     * Does nothing without a stored "USER". The teacher circle is hidden and the child picker
     * shown before the request returns.
     */
    public void getStuDetail() {
        UserInfo userInfo = Hawk.get("USER");
        if (userInfo != null) {
            mTeacherCircleRl.setVisibility(View.GONE);
            selectKidTv.setVisibility(View.VISIBLE);
            authApi.getStudentInfo(userInfo.stuId).enqueue(new CallBack<StudentInfoDto>() {
                @Override
                public void sucess(StudentInfoDto response) {
                    initStuView(response);
                }

                @Override
                public void fail(int code) {

                }
            });
        }
    }

    private void initStuView(StudentInfoDto bean) {
        if (bean == null)
            return;

        // A null name view means the views were reset before the response arrived.
        if (null == mNameTv)
            return;

        GlideUtil.loadPicture(bean.getAvatar(), mAvatarIv, R.drawable.ease_default_avatar);
        mNameTv.setText(bean.getStuName());
        // School and class are joined with no separator.
        mLocationTv.setText(bean.getSchool() + bean.getGradeClass());
        // Only 0 selects the female icon. Every other value shows the male one.
        if (bean.getSex() == 0) {//女
            mSexIv.setImageResource(R.drawable.img_female);
        } else {//男
            mSexIv.setImageResource(R.drawable.img_male);
        }
    }
}
