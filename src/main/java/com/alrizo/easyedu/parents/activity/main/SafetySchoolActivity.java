/*
 * Menu screen for the safe-campus section, where six rows lead to three kinds of screen.
 * SafeListActivity is shared by three rows and AttendListActivity by two, and a value placed in
 * the bundle tells each row apart. init sets the toolbar and then hides the vacation, attendance
 * and school-bus rows when the user's roles include a city or district board of education. The
 * three safety rows are never hidden here.
 */
package com.alrizo.easyedu.parents.activity.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.utils.AppConstants;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.ask.AddAskActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.AttendListActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeListActivity;

/**
 * 描述:安全校园
 */
public class SafetySchoolActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar mTitleToolbar;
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

    @InjectView(R.id.vacation_rl)
    RelativeLayout mVacationRl;
    @InjectView(R.id.attendance_rl)
    RelativeLayout mAttendanceRl;
    @InjectView(R.id.school_bus_rl)
    RelativeLayout mSchoolBusRl;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_safety_school;
    }

    @Override
    protected void init() {
        setToolbar(mTitleToolbar);
        initRoleView();
    }

    /**
     * Rows are set INVISIBLE rather than GONE, so the layout keeps their space. A null entry ends
     * the loop early and leaves the rows after it unchanged.
     */
    private void initRoleView() {
        RelativeLayout rl[] = {mVacationRl, mAttendanceRl, mSchoolBusRl};
        for (RelativeLayout relativeLayout : rl) {
            if (relativeLayout == null)
                break;
            if (isCanSee()) {
                relativeLayout.setVisibility(View.VISIBLE);
            } else {
                relativeLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Scans AppConstants.roleType for either board role and returns false at the first hit, e.g.
     * {district board} gives false at i = 0, while an empty array gives true.
     */
    private boolean isCanSee(){
        for (int i = 0 ; i < AppConstants.roleType.length ;i++){
            if(AppConstants.roleType[i] == AppConstants.RoleType.CITY_BOARD_OF_EDUCATION
                    || AppConstants.roleType[i] == AppConstants.RoleType.DISTRICT_BOARD_OF_EDUCATION){
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.safety_manage_rl, R.id.safety_warning_rl, R.id.safety_education_rl, R.id.vacation_rl, R.id.attendance_rl, R.id.school_bus_rl})
    public void onClick(View view) {
        // A fresh bundle for each tap keeps keys from an earlier tap out of the next launch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.safety_manage_rl:
                // SafeListActivity is launched with an int under "from" that depends on the row
                // tapped: 1 for management, 2 for warnings, 3 for education.
                bundle.putInt("from", 1);
                startActivity(bundle, SafeListActivity.class);
                break;
            case R.id.safety_warning_rl:
                bundle.putInt("from", 2);
                startActivity(bundle, SafeListActivity.class);
                break;
            case R.id.safety_education_rl:
                bundle.putInt("from", 3);
                startActivity(bundle, SafeListActivity.class);
                break;
            case R.id.vacation_rl:
                // Here "from" holds a String rather than an int, so the receiving screen has to
                // read it with getString.
                bundle.putString("from", "MainFragment");
                startActivity(bundle, AddAskActivity.class);
                break;
            case R.id.attendance_rl:
                // The attendance and school-bus rows both open AttendListActivity and differ only
                // in the "fromWhere" value.
                bundle.putString("fromWhere", "attendance");
                startActivity(bundle, AttendListActivity.class);
                break;
            case R.id.school_bus_rl:
                bundle.putString("fromWhere", "schoolBus");
                startActivity(bundle, AttendListActivity.class);
                break;
            default:
                break;
        }

    }
}
