/*
 * Form for submitting a leave request: a student choice (for teachers), a start and end time, a
 * day count and a reason go to the server through AuthApi when OK is tapped. onClick routes taps
 * by view id. The student row opens ChooseStuActivity for a result, which onActivityResult turns
 * into comma-joined ids and names. The two time rows share one picker, whose callback keeps
 * startTimeNum below endTimeNum. addLevel checks the inputs in a fixed order, shows a message for
 * the first empty one and picks the teacher or user endpoint by AppConstants.type. A successful
 * submit closes the screen.
 */
package com.alrizo.easyedu.parents.activity.main.ask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.AppConstants;
import com.library.utils.CheckUtil;
import com.library.utils.UserType;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AddAskActivity extends BasicActivity {
    /**
     * Request code sent with the ChooseStuActivity launch and matched again in onActivityResult.
     */
    private final static int CHOOSE_STUDENT = 0x01;
    /**
     * One API proxy per activity instance, shared by both submit paths in addLevel.
     */
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.ask_student)
    TextView askStudent;
    @InjectView(R.id.ask_student_layout)
    RelativeLayout askStudentLayout;
    @InjectView(R.id.start_time)
    TextView startTime;
    @InjectView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @InjectView(R.id.end_time)
    TextView endTime;
    @InjectView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @InjectView(R.id.ask_days_label)
    TextView askDaysLabel;
    @InjectView(R.id.ask_days)
    EditText askDays;
    @InjectView(R.id.ask_days_layout)
    RelativeLayout askDaysLayout;
    @InjectView(R.id.ask_reason_label)
    TextView askReasonLabel;
    @InjectView(R.id.ask_reason)
    EditText askReason;
    @InjectView(R.id.ask_reason_layout)
    RelativeLayout askReasonLayout;
    @InjectView(R.id.ok_btn)
    Button okBtn;
    private TimePickerView pvTime;
    /**
     * Chosen times as yyyyMMddHHmmss numbers from getDateToLong; 0 means that end of the range has
     * not been set or was cleared after a bad pick.
     */
    long startTimeNum = 0;
    long endTimeNum = 0;
    /**
     * Buffers are kept for the life of the activity and emptied in place on each new student
     * selection rather than replaced.
     */
    StringBuffer stuIdStr = new StringBuffer();
    StringBuffer stuName = new StringBuffer();
    /**
     * Set from the launch bundle; only the value "MainFragment" changes the screen.
     */
    String from = "";

    /**
     * Handles the four views wired by the injector; the right button gets its own listener in
     * onGetBundle.
     */
    @OnClick({R.id.ok_btn, R.id.ask_student_layout, R.id.start_time_layout, R.id.end_time_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ask_student_layout:
                // The result comes back through onActivityResult with requestCode CHOOSE_STUDENT.
                startForResult(null, CHOOSE_STUDENT, ChooseStuActivity.class);
                break;
            case R.id.start_time_layout:
                // 1 selects the start field in the picker callback; any other value, such as the 2
                // below, selects the end field.
                showTimePicker(1);
                break;
            case R.id.end_time_layout:
                showTimePicker(2);
                break;
            case R.id.ok_btn:
                // The time values come from the text views, so a time rejected by the picker (text
                // cleared to empty) fails the empty check in addLevel; stuIdStr + "" turns the
                // buffer into a String, which is empty when no student was chosen.
                addLevel(stuIdStr + "", startTime.getText().toString(), endTime.getText().toString(), askDays.getText().toString(), askReason.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK, such as backing out of the chooser, leaves the previous
        // selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_STUDENT:
                    // Both buffers are emptied first so the new list replaces the old selection
                    // instead of being appended to it.
                    stuIdStr.replace(0, stuIdStr.length(), "");
                    stuName.replace(0, stuName.length(), "");
                    List<TreeNode> treeNodes = (List<TreeNode>) data.getSerializableExtra("choose_student");
                    // A comma is added only once a buffer already has text, so nodes named A and B
                    // with stuIds 3 and 7 give "A,B" and "3,7", with no leading or trailing comma.
                    for (Iterator it = treeNodes.iterator(); it.hasNext(); ) {
                        TreeNode node = (TreeNode) it.next();
                        if (stuIdStr.length() > 0) {
                            stuIdStr.append(",");
                        }
                        if (stuName.length() > 0) {
                            stuName.append(",");
                        }
                        stuName.append(node.name);
                        stuIdStr.append(node.stuId);
                        // The label is updated once, after the last node has been appended, and
                        // shows the full joined name list.
                        if (!it.hasNext()) {
                            askStudent.setText(stuName + "");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * When opened from MainFragment the screen shows a button leading to AskListActivity and hides
     * the student row, so the student picker cannot be reached.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            from = bundle.getString("from");
            if (from.equals("MainFragment")) {
                rightBtn.setText(getString(R.string.leave_record));
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(null, AskListActivity.class);
                    }
                });
                askStudentLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_ask_layout;
    }

    @Override
    protected void init() {
        // Sets the toolbar and its fixed title text; the views are already bound at this point,
        // since titleToolbar is used.
        setToolbar(titleToolbar, "请假");
    }

    /**
     * Checks run top to bottom and stop at the first empty value, so the user sees one message at
     * a time; a request is sent only when every check passes.
     */
    public void addLevel(String stId, String startDate, String endDate, String days, String state) {
        // The student check applies only to teachers; other user types submit without a student
        // id.
        if (AppConstants.type == UserType.TEACHER && (CheckUtil.isNull(stId))) {
            showMessage(getString(R.string.please_choose_student));
        } else if (CheckUtil.isNull(startDate)) {
            showMessage(getString(R.string.please_choose_startdate));
        } else if (CheckUtil.isNull(endDate)) {
            showMessage(getString(R.string.please_choose_enddate));
        } else if (CheckUtil.isNull(days)) {
            showMessage(getString(R.string.please_input_ask_days_));
        } else if (CheckUtil.isNull(state)) {
            showMessage(getString(R.string.please_input_ask_reasons_));
        } else {
            // The teacher endpoint also sends the comma-joined student ids; the user endpoint
            // sends the same fields without them.
            if (AppConstants.type == UserType.TEACHER) {
                // The session token is read from Hawk storage under "user_session", and days is
                // converted from the EditText text with Integer.parseInt.
                authApi.teacheraddLevelList(Hawk.get("user_session") + "",
                        stId,
                        startDate,
                        endDate,
                        Integer.parseInt(days),
                        state)
                        .enqueue(new CallBack<EmptyDto>() {
                            @Override
                            public void sucess(EmptyDto response) {
                                // On success the form closes; on failure it stays open so the user
                                // can retry.
                                finish();
                            }

                            @Override
                            public void fail(int code) {
                                Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                authApi.useraddLevelList(Hawk.get("user_session") + "",
                        startDate,
                        endDate,
                        Integer.parseInt(days),
                        state)
                        .enqueue(new CallBack<EmptyDto>() {
                            @Override
                            public void sucess(EmptyDto response) {
                                finish();
                                showMessage("请假成功");
                            }

                            @Override
                            public void fail(int code) {
                                // ToastUtils shows a toast for the code first; then one error code
                                // gets its own message and every other code gets the generic
                                // failure text.
                                ToastUtils.showToast(context, code);
                                if (code == ToastUtils.AppError5000309) {
                                    showMessage("请在首页顶部选择孩子");
                                } else {
                                    showMessage("提交失败");
                                }
                            }
                        });
            }
        }
    }

    /**
     * type 1 edits the start time and any other value edits the end time; the picker dialog itself
     * is shared by both fields.
     */
    private void showTimePicker(final int type) {
        // The picker is created and configured once, starting at the current time, and then reused
        // on every later call.
        if (pvTime == null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(true);
        }
        // The listener is replaced on every call so the callback sees the type of the row that was
        // tapped.
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (type == 1) {
                    Log.e("adadsda", getDateToLong(date) + "");
                    startTimeNum = getDateToLong(date);
                    // With no end time set, any start time is accepted; once both are set, a start
                    // equal to or after the end is rejected.
                    if (endTimeNum == 0) {
                        startTime.setText(getTime(date));
                    } else if (startTimeNum >= endTimeNum) {
                        showMessage("请正确选择时间");
                        startTime.setText("");
                        startTimeNum = 0;
                    } else {
                        startTime.setText(getTime(date));
                    }
                } else {
                    // Mirrors the start branch: with no start set, any end is accepted; otherwise
                    // an end equal to or before the start is cleared and reset to 0.
                    endTimeNum = getDateToLong(date);
                    if (startTimeNum == 0) {
                        endTime.setText(getTime(date));
                    } else if (startTimeNum >= endTimeNum) {
                        endTime.setText("");
                        endTimeNum = 0;
                        showMessage("请正确选择时间");
                    } else {
                        endTime.setText(getTime(date));

                    }
                }
            }
        });
        pvTime.show();
    }

    /**
     * Turns a date into a 14-digit number, which fits in a long; with every field zero-padded and
     * ordered from year down to second, comparing two results as numbers gives the same order as
     * comparing the times for four-digit years.
     */
    public static long getDateToLong(Date date) {
        // A new formatter is built on each call, using the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return Long.parseLong(dateFormat.format(date));
    }

    /**
     * Produces the display text placed in the time fields, which addLevel later sends as startDate
     * and endDate.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


}
