/*
 * Checks that every activity the app's manifest declares can be created while logged in, given the
 * extras its callers send. A map ties each activity class to an extras bundle, and its class names
 * must equal the manifest's activity names exactly. Then the test logs in once, creates and
 * resumes each screen in map order, and waits briefly so server answers can run. Failures are
 * gathered rather than thrown, so one run reports every screen that breaks, each with a trimmed
 * stack trace.
 */
package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.auth.ForgetPasswordActivity;
import com.alrizo.easyedu.parents.activity.auth.GuideActivity;
import com.alrizo.easyedu.parents.activity.auth.LoginActivity;
import com.alrizo.easyedu.parents.activity.auth.SplashActivity;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.activity.chat.FastChatListActivity;
import com.alrizo.easyedu.parents.activity.chat.group.GroupDetailActivity;
import com.alrizo.easyedu.parents.activity.chat.group.GroupMemberActivity;
import com.alrizo.easyedu.parents.activity.chat.group.GroupMemberManageActivity;
import com.alrizo.easyedu.parents.activity.chat.group.ThemeActivity;
import com.alrizo.easyedu.parents.activity.common.SubjectActivity;
import com.alrizo.easyedu.parents.activity.contacts.CircleInfoActivity;
import com.alrizo.easyedu.parents.activity.contacts.CircleInfoDetailActivity;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSearchActivity;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSelectActivity;
import com.alrizo.easyedu.parents.activity.contacts.CreateGroupActivity;
import com.alrizo.easyedu.parents.activity.contacts.FriendsDetailActivity;
import com.alrizo.easyedu.parents.activity.contacts.NewFriendActivity;
import com.alrizo.easyedu.parents.activity.contacts.NoteActivity;
import com.alrizo.easyedu.parents.activity.contacts.ParentListActivity;
import com.alrizo.easyedu.parents.activity.contacts.PersonCircleActivity;
import com.alrizo.easyedu.parents.activity.contacts.SendCircleActivity;
import com.alrizo.easyedu.parents.activity.main.EditStuInfoActivity;
import com.alrizo.easyedu.parents.activity.main.EducationManagerActivity;
import com.alrizo.easyedu.parents.activity.main.SafetySchoolActivity;
import com.alrizo.easyedu.parents.activity.main.StudentInfoActivity;
import com.alrizo.easyedu.parents.activity.main.ask.AddAskActivity;
import com.alrizo.easyedu.parents.activity.main.ask.AskDetailActivity;
import com.alrizo.easyedu.parents.activity.main.ask.AskListActivity;
import com.alrizo.easyedu.parents.activity.main.ask.ChooseStuActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.AttendDetailActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.AttendListActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.AttendSearchActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.SchoolBusDetailActivity;
import com.alrizo.easyedu.parents.activity.main.attendance.SchoolBusTimeActivity;
import com.alrizo.easyedu.parents.activity.main.common.ChooseChildActivity;
import com.alrizo.easyedu.parents.activity.main.common.SelectChildActivity;
import com.alrizo.easyedu.parents.activity.main.notify.MsgAddActivity;
import com.alrizo.easyedu.parents.activity.main.notify.NotifyDetailActivity;
import com.alrizo.easyedu.parents.activity.main.notify.SchoolMsgActivity;
import com.alrizo.easyedu.parents.activity.main.quest.AddQuestionActivity;
import com.alrizo.easyedu.parents.activity.main.quest.QuestDetailActivity;
import com.alrizo.easyedu.parents.activity.main.quest.QuestListActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeAddActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeDetailActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeListActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeListDetailActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeSearchActivity;
import com.alrizo.easyedu.parents.activity.main.work.MemberListActivity;
import com.alrizo.easyedu.parents.activity.main.work.WorkAddActivity;
import com.alrizo.easyedu.parents.activity.main.work.WorkDetailActivity;
import com.alrizo.easyedu.parents.activity.main.work.WorkListActivity;
import com.alrizo.easyedu.parents.activity.usercenter.AboutActivity;
import com.alrizo.easyedu.parents.activity.usercenter.AppInstallActivity;
import com.alrizo.easyedu.parents.activity.usercenter.AvatarShowActivity;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.alrizo.easyedu.parents.activity.usercenter.FavrateActivity;
import com.alrizo.easyedu.parents.activity.usercenter.FeedBackActivity;
import com.alrizo.easyedu.parents.activity.usercenter.ForgetPassActivity;
import com.alrizo.easyedu.parents.activity.usercenter.GroupShowActivity;
import com.alrizo.easyedu.parents.activity.usercenter.PointActivity;
import com.alrizo.easyedu.parents.activity.usercenter.PointRuleActivity;
import com.alrizo.easyedu.parents.activity.usercenter.SettingActivity;
import com.alrizo.easyedu.parents.activity.usercenter.UpdatePassActivity;
import com.alrizo.easyedu.parents.activity.usercenter.UserInfoActivity;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;
import com.alrizo.easyedu.parents.dto.PersonalCardDto;
import com.alrizo.easyedu.parents.dto.QuestListDto;
import com.alrizo.easyedu.parents.dto.ask.AskListDto;
import com.google.gson.Gson;
import com.library.activity.BasicViewPagerActivity;
import com.library.activity.ImageActivity;
import com.library.activity.WebViewActivity;
import com.library.im.ui.RecorderVideoActivity;
import com.library.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import me.nereo.multi_image_selector.BigImageActivity;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every activity of the manifest is created, logged in, with the extras its callers send. */
@RunWith(RobolectricTestRunner.class)
public class AllActivitiesTest extends AppTestSupport {

    @Test
    public void everyRegisteredActivityCreates() throws Exception {
        // Gson turns JSON literals into the DTO objects that some screens take as Serializable
        // extras.
        Gson gson = new Gson();
        // One group with a single user and a single theme; its id matches the "201" gcId the group
        // screens get, and the member-manage screen below takes users[0].
        String group = "{\"id\":201,\"banner\":\"一年级1班家长群\",\"users\":[{\"uid\":4,\"name\":\"陈静\",\"loginNo\":\"13900000001\"}],"
                + "\"themes\":[{\"id\":301,\"name\":\"日常交流\"}]}";
        // A teacher card, parsed into PersonalCardDto for the note screen.
        String teacher = "{\"id\":4,\"type\":0,\"name\":\"陈静\",\"hid\":\"13900000001\",\"loginNo\":\"13900000001\"}";
        // LinkedHashMap keeps insertion order, so screens are created, and failures listed, in the
        // order written here.
        Map<Class<?>, Bundle> table = new LinkedHashMap<>();
        // b() with no arguments gives an empty Bundle, for screens started without extras.
        table.put(SplashActivity.class, b());
        table.put(GuideActivity.class, b());
        table.put(LoginActivity.class, b());
        table.put(ForgetPasswordActivity.class, b());
        table.put(MainActivity.class, b());
        // Value types decide the Bundle call: 1 goes through putInt and "13900000001" through
        // putString, and a screen reading a key with another getter gets that getter's default.
        table.put(ChatActivity.class, b("chatType", 1, "userId", "13900000001", "title", "陈静"));
        table.put(FastChatListActivity.class, b());
        table.put(GroupDetailActivity.class, b("hid", "1301", "gcId", "201", "qzId", "4", "themeName", "日常交流"));
        // The group JSON is parsed again for each entry, so each bundle holds its own DTO.
        table.put(GroupMemberActivity.class, b("groupDetail", gson.fromJson(group, GroupDetailDto.class), "gcId", "201", "qzId", "4"));
        // get(0) is the only user in the group JSON; it would throw if that array were empty.
        table.put(GroupMemberManageActivity.class, b("user", gson.fromJson(group, GroupDetailDto.class).getUsers().get(0),
                "gcId", "201", "loginNo", "13900000001"));
        table.put(ThemeActivity.class, b("gcId", "201", "groupDetail", gson.fromJson(group, GroupDetailDto.class)));
        table.put(SubjectActivity.class, b());
        table.put(CircleInfoActivity.class, b("type", 1));
        // The L suffix makes b() store this id with putLong; the next screen gets its id as the
        // string "901" instead.
        table.put(CircleInfoDetailActivity.class, b("id", 901L));
        table.put(ContactsSearchActivity.class, b());
        table.put(ContactsSelectActivity.class, b("id", "901", "content", "今天孩子们在学校种了向日葵！", "type", "0"));
        table.put(CreateGroupActivity.class, b("type", 1, "gcId", "201"));
        table.put(FriendsDetailActivity.class, b("uid", "4", "type", "教师"));
        table.put(NewFriendActivity.class, b());
        table.put(NoteActivity.class, b("personalCard", gson.fromJson(teacher, PersonalCardDto.class), "type", "0"));
        // 4L goes in as a long, while the friend detail screen above gets uid as the string "4".
        table.put(ParentListActivity.class, b("uid", 4L, "type", "教师"));
        table.put(PersonCircleActivity.class, b("uid", 4L, "type", 1, "name", "陈静", "avatar", ""));
        table.put(SendCircleActivity.class, b("type", 0));
        table.put(EditStuInfoActivity.class, b("type", 1, "value", "张小明"));
        table.put(EducationManagerActivity.class, b());
        table.put(SafetySchoolActivity.class, b());
        table.put(StudentInfoActivity.class, b());
        table.put(AddAskActivity.class, b("from", "MainFragment"));
        // AskListDto falls through to the putSerializable branch of b().
        table.put(AskDetailActivity.class, b("AskListDto", gson.fromJson("{\"leaveId\":1,\"stuId\":101,\"stuName\":\"张小明\","
                + "\"createDate\":\"2025-11-19\",\"leaveType\":1,\"status\":2}", AskListDto.class)));
        table.put(AskListActivity.class, b());
        table.put(ChooseStuActivity.class, b());
        table.put(AttendDetailActivity.class, b("ListAttendanceDate", "2025-12-01"));
        table.put(AttendListActivity.class, b("fromWhere", "attendance"));
        table.put(AttendSearchActivity.class, b("from", "考勤", "date", "2025-12-01"));
        table.put(SchoolBusDetailActivity.class, b("ListAttendanceDate", "2025-12-01"));
        table.put(SchoolBusTimeActivity.class, b());
        table.put(ChooseChildActivity.class, b("start_class", "SafeAddActivity"));
        table.put(SelectChildActivity.class, b());
        table.put(MsgAddActivity.class, b());
        table.put(NotifyDetailActivity.class, b("UID", "7"));
        table.put(SchoolMsgActivity.class, b());
        table.put(AddQuestionActivity.class, b());
        // sendDate and finishDate are epoch milliseconds, with finishDate well after sendDate.
        table.put(QuestDetailActivity.class, b("quest", gson.fromJson("{\"id\":1,\"title\":\"课后服务意向调查\",\"sendUid\":7,"
                + "\"uName\":\"周建国\",\"sendDate\":1764550800000,\"finishDate\":4102415940000}", QuestListDto.class)));
        table.put(QuestListActivity.class, b());
        table.put(SafeAddActivity.class, b("from", 1, "title", "发布"));
        table.put(SafeDetailActivity.class, b("from", 1, "id", 401L));
        table.put(SafeListActivity.class, b("from", 1));
        table.put(SafeListDetailActivity.class, b("from", 1, "title", "详情", "sendUid", "7"));
        table.put(SafeSearchActivity.class, b("from", 1));
        table.put(MemberListActivity.class, b("homeWorkId", 451));
        table.put(WorkAddActivity.class, b());
        table.put(WorkDetailActivity.class, b("courseId", 1));
        table.put(WorkListActivity.class, b());
        table.put(AboutActivity.class, b());
        table.put(AppInstallActivity.class, b());
        table.put(AvatarShowActivity.class, b("from", "UserInfoActivity", "avatar", ""));
        table.put(EditInfoActivity.class, b("type", 1, "value", "张伟"));
        table.put(FavrateActivity.class, b());
        table.put(FeedBackActivity.class, b());
        table.put(ForgetPassActivity.class, b());
        table.put(GroupShowActivity.class, b());
        table.put(PointActivity.class, b("point", 10));
        table.put(PointRuleActivity.class, b());
        table.put(SettingActivity.class, b());
        table.put(UpdatePassActivity.class, b());
        table.put(UserInfoActivity.class, b());
        table.put(WebViewActivity.class, b("title", "关于我们", "url", "http://127.0.0.1:18080/constant/about.jhtml"));
        // The list is copied into a java.util.ArrayList because Arrays.asList returns a different
        // class; without the copy, b() would store it with putSerializable instead of
        // putStringArrayList.
        table.put(ImageActivity.class, b("image_urls", new ArrayList<>(Arrays.asList("http://127.0.0.1:18080/files/post.png")),
                "image_index", 0));
        table.put(BasicViewPagerActivity.class, b());
        table.put(CaptureActivity.class, b());
        table.put(RecorderVideoActivity.class, b());
        table.put(MultiImageSelectorActivity.class, b());
        table.put(BigImageActivity.class, b("url", "http://127.0.0.1:18080/files/post.png"));

        // the table covers the manifest
        ActivityInfo[] registered = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Both sides go into TreeSets, so order and duplicates don't matter and a failure prints
        // both sorted sets; a manifest activity without a row, or a row for an unregistered class,
        // fails here before any screen is created.
        TreeSet<String> names = new TreeSet<>();
        // ActivityInfo.name is the fully qualified class name, comparable with Class.getName
        // below.
        for (ActivityInfo info : registered) names.add(info.name);
        TreeSet<String> tabled = new TreeSet<>();
        for (Class<?> c : table.keySet()) tabled.add(c.getName());
        assertEquals(names, tabled);

        // One login before the loop leaves the session in place for every screen; login() itself
        // asserts that the main screen opens.
        login();
        // Entries are "SimpleName: trace", filled by the catch below.
        List<String> broken = new ArrayList<>();
        for (Map.Entry<Class<?>, Bundle> e : table.entrySet()) {
            // An explicit-component intent carrying the entry's extras, as a caller's
            // startActivity would send.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), e.getKey()).putExtras(e.getValue());
            try {
                // asSubclass throws ClassCastException for a non-Activity key, which the catch
                // reports like any other failure; setup() runs create, start, resume and makes the
                // screen visible.
                Robolectric.buildActivity(e.getKey().asSubclass(Activity.class), intent).setup();
                // Server answers posted to the main looper run here, so a crash in their callbacks
                // is charged to this screen.
                settle();
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                // Only the text before the first Robolectric frame is kept: the exception message
                // and the app frames above it. If no such frame exists, the whole trace stays.
                broken.add(e.getKey().getSimpleName() + ": " + w.toString().split("\n\tat org.robolectric")[0]);
            }
        }
        // The message counts the broken screens and puts one per line, e.g. "2 broken:" followed
        // by two entries.
        assertTrue(broken.size() + " broken:\n" + String.join("\n", broken), broken.isEmpty());
    }

    /** Lets the server answers of the last screen arrive and run. */
    private static void settle() throws Exception {
        // 300 ms is far below waitFor's 10 s limit, so this never times out. waitFor idles the
        // looper every 20 ms until the deadline passes, about 15 rounds.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * kv alternates key and value. An odd length throws ArrayIndexOutOfBoundsException at kv[i +
     * 1], and a non-String key throws ClassCastException.
     */
    private static Bundle b(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            // Checks run String, Integer, Long, ArrayList, then Serializable. A value of another
            // non-serializable type throws ClassCastException, and the ArrayList branch assumes
            // String elements without checking.
            if (v instanceof String) b.putString(k, (String) v);
            else if (v instanceof Integer) b.putInt(k, (Integer) v);
            else if (v instanceof Long) b.putLong(k, (Long) v);
            else if (v instanceof ArrayList) b.putStringArrayList(k, (ArrayList<String>) v);
            else b.putSerializable(k, (Serializable) v);
        }
        return b;
    }
}
