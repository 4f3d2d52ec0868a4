/*
 * Menu screen for education management, with three rows that open the school-message, homework and
 * wj lists. It hides the homework and wj rows from users whose roles include a city or district
 * board of education. init sets the toolbar and applies that role check, reading the role list
 * from AppConstants.roleType. The rows must already be injected when init runs, because the check
 * works on the row fields.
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
import com.alrizo.easyedu.parents.activity.main.notify.SchoolMsgActivity;
import com.alrizo.easyedu.parents.activity.main.quest.QuestListActivity;
import com.alrizo.easyedu.parents.activity.main.work.WorkListActivity;

/*
 * 描述:教育管理
 */
public class EducationManagerActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar mTitleToolbar;
    @InjectView(R.id.school_msg_tv)
    TextView mSchoolMsgTv;
    @InjectView(R.id.homework_msg_tv)
    TextView mHomeworkMsgTv;
    @InjectView(R.id.wj_msg_tv)
    TextView mWjMsgTv;
    @InjectView(R.id.homework_rl)
    RelativeLayout mHomeWorkRl;
    @InjectView(R.id.wj_rl)
    RelativeLayout mWjRl;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_education_manager;
    }

    @Override
    protected void init() {
        setToolbar(mTitleToolbar);
        initRoleView();
    }

    /**
     * Hidden rows use INVISIBLE, so they keep their space in the layout. A null entry ends the
     * loop and leaves any later row unchanged.
     */
    private void initRoleView() {
        RelativeLayout rl[] = {mHomeWorkRl,mWjRl};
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
     * Returns false as soon as any role matches either board type, e.g. roles {other, district
     * board} stop at index 1. An empty role list gives true, so the rows stay visible.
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

    @OnClick({R.id.school_msg_rl, R.id.homework_rl, R.id.wj_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.school_msg_rl:
                // None of the three target screens receives extras, since a null bundle is passed
                // each time.
                startActivity(null, SchoolMsgActivity.class);
                break;
            case R.id.homework_rl:
                startActivity(null, WorkListActivity.class);
                break;
            case R.id.wj_rl:
                startActivity(null, QuestListActivity.class);
                break;
            default:
                break;
        }
    }
}
