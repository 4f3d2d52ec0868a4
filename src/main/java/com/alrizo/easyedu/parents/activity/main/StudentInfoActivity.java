/*
 * Displays one student's profile (avatar, name, sex, birthday, relationship, school and class) and
 * lets the parent change several of these fields. init sets up the toolbar, reads the stored
 * "USER" record from Hawk and calls loadStuInfo, which fetches StudentInfoDto by userInfo.stuId
 * and passes it to displayStuData. onResume fetches the data again. Sex, relationship and birthday
 * changes are sent through AuthApi update calls, and each successful update triggers a reload.
 * Tapping the name opens EditStuInfoActivity for a result, and tapping the avatar opens
 * AvatarShowActivity.
 */
package com.alrizo.easyedu.parents.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.TimePickerView;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.usercenter.AvatarShowActivity;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.StudentInfoDto;
import com.alrizo.easyedu.parents.dto.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StudentInfoActivity extends BasicActivity {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.sex)
    TextView sex;
    @InjectView(R.id.birthday)
    TextView birthday;
    @InjectView(R.id.relationship)
    TextView relationship;
    @InjectView(R.id.school)
    TextView school;
    @InjectView(R.id.my_class)
    TextView myClass;
    /**
     * The API client is built when the activity object is created, before init runs.
     */
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    /**
     * Set from Hawk in init, and loadStuInfo dereferences it to get stuId, so it has to be loaded
     * before any fetch.
     */
    UserInfo userInfo;
    private TimePickerView pvTime;
    /**
     * Filled in only by a successful loadStuInfo, so a tap on the avatar before the first response
     * passes null to AvatarShowActivity.
     */
    String stuAvatarUrl;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_student_info;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        userInfo = Hawk.get("USER");
        loadStuInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1, the name editor, is handled, and it reads "value" from data, so a
        // RESULT_OK result must carry an Intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // This local update can be overwritten shortly afterwards, because onResume
                    // fetches the student again and displayStuData replaces the name with the
                    // server's value.
                    name.setText(data.getStringExtra("value"));
                    break;
                default:
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again every time the screen comes back to the foreground, so changes made on the
        // avatar or name screens appear without extra callbacks.
        loadStuInfo();
    }

    @OnClick({R.id.avatar_layout, R.id.name_layout, R.id.sex_layout, R.id.birth_layout, R.id.relationship_layout,
            R.id.school_layout, R.id.class_layout})
    public void onClick(View view) {
        Bundle bd = new Bundle();
        switch (view.getId()) {
            case R.id.avatar_layout:
                bd.putString("from", "StudentInfoActivity");
                bd.putString("avatar", stuAvatarUrl);
                startActivity(bd, AvatarShowActivity.class);
                break;
            case R.id.name_layout:
                // Type 1 and request code 1 tell the editor which field to edit and match the case
                // in onActivityResult, and the current name is passed as the starting text.
                bd.putInt("type", 1);
                bd.putString("value", name.getText().toString());
                startForResult(bd, 1, EditStuInfoActivity.class);
                break;
            case R.id.sex_layout:
                showBoyOtGirl();
                break;
            case R.id.birth_layout:
                showTimePicker();
                break;
            case R.id.relationship_layout:
                showRelationShip();
                break;
            case R.id.school_layout:
                break;
            case R.id.class_layout:
                break;
        }
    }

    private void showTimePicker() {
        //时间选择器
        if (pvTime == null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);

            Date date = new Date();
            pvTime.setTime(date);
            pvTime.setCyclic(false);
            pvTime.setCancelable(true);
        }
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                //用户修改生日
                authApi.updateStuBirthDay(getTime(date)).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void sucess(EmptyDto response) {
                        showMessage("更改生日成功");
                        loadStuInfo();
                    }

                    @Override
                    public void fail(int code) {
                        showMessage("更改生日失败");
                    }
                });
            }
        });
        //弹出时间选择器
        pvTime.show();
    }

    /**
     * Formats with the device's default time zone; for example, 5 March 2010 at 14:30 becomes
     * "2010-03-05 14:30".
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private void showRelationShip() {
        new AlertView("关系", null, "取消", null, new String[]{"父亲",
                "母亲"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Father (position 0) sends key 0 and mother sends key 1, the same codes
                // displayStuData reads back from getRelationType; any other position does nothing.
                if (position == 0) {
                    editStuRelationShip(0);
                } else if (position == 1) {
                    editStuRelationShip(1);
                }
            }
        }).show();
    }

    private void editStuRelationShip(int key) {
        // The loading indicator is dismissed in both callbacks, so it never stays visible after a
        // reply.
        loading.show();
        authApi.updateStuRel(key).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                loading.dismiss();
                showMessage("更改关系成功");
                loadStuInfo();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                showMessage("更改关系失败");
            }
        });
    }

    private void showBoyOtGirl() {
        new AlertView("性别", null, "取消", null, new String[]{"男",
                "女"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                // The male option sends 1 and the female option sends 0, matching displayStuData,
                // where 0 shows female and any other value shows male.
                if (position == 0) {
                    loading.show();
                    editStuSex(1);
                } else if (position == 1) {
                    loading.show();
                    editStuSex(0);
                }
            }
        }).show();
    }

    public void editStuSex(int sex) {
        loading.show();
        authApi.updateStuSex(sex).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                loading.dismiss();
                showMessage("更改性别成功");
                loadStuInfo();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                showMessage("更改性别失败");
            }
        });
    }

    private void loadStuInfo() {
        // A failed request leaves every view as it was, including stuAvatarUrl.
        authApi.getStudentInfo(userInfo.stuId).enqueue(new CallBack<StudentInfoDto>() {
            @Override
            public void sucess(StudentInfoDto response) {
                stuAvatarUrl = response.getAvatar();
                displayStuData(response);
            }

            @Override
            public void fail(int code) {

            }
        });
    }

    private void displayStuData(StudentInfoDto response) {
        GlideUtil.loadPicture(response.getAvatar(), avatar);
        name.setText(response.getStuName());
        // Any value other than 0 shows male, so an unexpected code is displayed as male.
        if (response.getSex() == 0) {
            sex.setText("女");
        } else {
            sex.setText("男");
        }
        birthday.setText(DateUtil.splitStringDate(response.getBirthDay()));
        // A relation type other than 0 or 1 leaves the relationship text from the previous load
        // unchanged.
        if (response.getRelationType() == 0) {
            relationship.setText("父子");
        } else if (response.getRelationType() == 1) {
            relationship.setText("母子");
        }
        school.setText(response.getSchool());
        myClass.setText(response.getGradeClass());
    }
}
