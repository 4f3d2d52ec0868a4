/*
 * Drives the me tab end to end against the local backend. Each test logs in through me(), opens a
 * screen from one of the tab's rows, types or taps through it, and then asserts on the shown
 * texts, the toasts, the started intents and what a fresh start of the same screen shows. That
 * last check proves a change was kept beyond the screen that made it. The helpers at the end look
 * up ids on the main screen inside the me fragment, because the home tab reuses the same ids. Two
 * tests stop the backend to reach the network error path.
 */
package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.auth.SplashActivity;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSearchActivity;
import com.alrizo.easyedu.parents.activity.contacts.CreateGroupActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeDetailActivity;
import com.alrizo.easyedu.parents.activity.usercenter.AppInstallActivity;
import com.alrizo.easyedu.parents.activity.usercenter.AvatarShowActivity;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.alrizo.easyedu.parents.activity.usercenter.FavrateActivity;
import com.alrizo.easyedu.parents.activity.usercenter.FeedBackActivity;
import com.alrizo.easyedu.parents.activity.usercenter.GroupShowActivity;
import com.alrizo.easyedu.parents.activity.usercenter.SettingActivity;
import com.alrizo.easyedu.parents.activity.usercenter.UserCenterFragment;
import com.alrizo.easyedu.parents.activity.usercenter.UserInfoActivity;
import com.library.activity.WebViewActivity;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.utils.SdCardUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab: profile, favourites, feedback, settings and theme, about, app install notices, group look. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends AppTestSupport {

    @Test
    public void profileNameEditShownAndKept() throws Exception {
        // Starting from the me tab lets the test check later that the tab's header also picks up
        // the edited name.
        MainActivity main = me();
        UserInfoActivity info = open(main, R.id.top_layout_rl, UserInfoActivity.class);
        // The name is awaited rather than asserted at once. Once it shows, the phone and sign are
        // checked directly.
        waitFor(() -> text(info, R.id.name).equals("张伟"));
        assertEquals("13800000000", text(info, R.id.phone));
        assertEquals("大家好，我是张小明和张小红的爸爸。", text(info, R.id.sign));

        // The editor opens prefilled with the current value of the tapped row.
        EditInfoActivity edit = open(info, R.id.name_layout, EditInfoActivity.class);
        assertEquals("张伟", text(edit, R.id.edit_query));
        type(edit, R.id.edit_query, "张大伟");
        // right_btn saves, and the editor closes only when the save succeeds. The closed editor's
        // result is then handed to the profile screen, which must show the new name.
        tap(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        handBack(info, edit);
        assertEquals("张大伟", text(info, R.id.name));

        // Back on the main screen, the me tab header must show the new name too, not just the
        // profile screen.
        back(main);
        waitFor(() -> "张大伟".equals(((TextView) view(main, R.id.name_tv)).getText().toString()));
        // A newly started profile screen must show the new name, so the edit was stored and not
        // only displayed.
        UserInfoActivity again = start(UserInfoActivity.class);
        waitFor(() -> text(again, R.id.name).equals("张大伟"));
    }

    @Test
    public void profileEditRules() throws Exception {
        // One editor screen serves the name, phone and sign rows, each with its own validation
        // toasts.
        UserInfoActivity info = open(me(), R.id.top_layout_rl, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.name).equals("张伟"));

        EditInfoActivity name = open(info, R.id.name_layout, EditInfoActivity.class);
        // Text made only of spaces counts as empty for the name and gets the enter-name toast.
        type(name, R.id.edit_query, "   ");
        tap(name, R.id.right_btn);
        assertEquals("请输入姓名", lastToast());

        EditInfoActivity phone = open(info, R.id.phone_layout, EditInfoActivity.class);
        type(phone, R.id.edit_query, "");
        tap(phone, R.id.right_btn);
        assertEquals("请输入电话", lastToast());
        // Ten digits fail the phone format check. Eleven digits pass it, but a number that is
        // already taken is refused and the editor stays open.
        type(phone, R.id.edit_query, "1381234567");
        tap(phone, R.id.right_btn);
        assertEquals("请正确输入手机号码", lastToast());
        type(phone, R.id.edit_query, "13800000001");   // 李娜's number
        tap(phone, R.id.right_btn);
        // This refusal is awaited, unlike the format toasts above, which are asserted straight
        // after the tap.
        waitFor(() -> "手机号已经被使用".equals(lastToast()));
        assertFalse(phone.isFinishing());
        type(phone, R.id.edit_query, "13812345678");
        tap(phone, R.id.right_btn);
        // A number nobody uses saves and closes the editor.
        waitFor(phone::isFinishing);
        handBack(info, phone);
        assertEquals("13812345678", text(info, R.id.phone));

        // An empty signature is refused with its own toast.
        EditInfoActivity sign = open(info, R.id.sign_layout, EditInfoActivity.class);
        type(sign, R.id.edit_query, "");
        tap(sign, R.id.right_btn);
        assertEquals("请输入个性签名", lastToast());
        type(sign, R.id.edit_query, "周末一起去爬山");
        tap(sign, R.id.right_btn);
        waitFor(sign::isFinishing);
        handBack(info, sign);
        assertEquals("周末一起去爬山", text(info, R.id.sign));

        // A fresh profile screen must show both the saved phone and the saved signature.
        UserInfoActivity again = start(UserInfoActivity.class);
        waitFor(() -> text(again, R.id.phone).equals("13812345678"));
        assertEquals("周末一起去爬山", text(again, R.id.sign));
    }

    @Test
    public void profileAvatarTakenCroppedAndUploaded() throws Exception {
        UserInfoActivity info = open(me(), R.id.top_layout_rl, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.name).equals("张伟"));
        AvatarShowActivity show = open(info, R.id.avatar_layout, AvatarShowActivity.class);
        // The viewer gets the avatar URL in the avatar extra. The seeded one ends in parent.png,
        // and it is compared with the URL after the upload.
        String before = show.getIntent().getStringExtra("avatar");
        assertTrue(before, before.endsWith("parent.png"));

        // right_btn opens a chooser, and answering with the take-photo choice starts the camera
        // for a result.
        tap(show, R.id.right_btn);
        answer("拍照");
        ShadowActivity.IntentForResult camera = shadowOf(show).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // No camera runs in the test. A 40 by 40 blue PNG is written where SdCardUtil.TEMP points,
        // and the camera result is then delivered with no data, so the photo must be read from
        // that file.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(Uri.parse(SdCardUtil.TEMP).getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(show).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The OK camera result starts the system crop action. The OK crop result then leads to the
        // upload, which closes the viewer and shows the success toast.
        ShadowActivity.IntentForResult crop = shadowOf(show).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(show).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitFor(show::isFinishing);
        assertEquals("头像更新成功", lastToast());

        // A fresh profile must carry an avatar URL that differs from the old one.
        UserInfoActivity again = start(UserInfoActivity.class);
        waitFor(() -> text(again, R.id.name).equals("张伟"));
        String after = open(again, R.id.avatar_layout, AvatarShowActivity.class).getIntent().getStringExtra("avatar");
        assertNotEquals(before, after);
        // read() returns -1 only on an empty body, so this asserts the new image is actually
        // served.
        try (InputStream in = new URL(after).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void favouritesDeleteSelected() throws Exception {
        FavrateActivity fav = open(me(), R.id.my_collect_ll, FavrateActivity.class);
        // The favourites list lives in the fragment at index 0 of the screen's fragment manager.
        RecyclerView list = list(fav, 0);
        // One favourite is seeded. Tapping it opens the safety detail with id 403 and from 2, and
        // that screen shows the favourite's text.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, "明日气温骤降8度，请给孩子添衣保暖。"));
        SafeDetailActivity detail = next(fav, SafeDetailActivity.class);
        assertEquals(403, detail.getIntent().getLongExtra("id", 0));
        assertEquals(2, detail.getIntent().getIntExtra("from", 0));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("明日气温骤降8度，请给孩子添衣保暖。"));

        // right_btn switches to edit mode: its label becomes the done text and the delete bar
        // appears.
        click(fav, R.id.right_btn);
        assertEquals("完成", text(fav, R.id.right_btn));
        // The delete bar and the select-all box are found two parents above the list, not inside
        // the list.
        View tab = (View) list.getParent().getParent();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.delete_layout).getVisibility());
        // Deleting with nothing selected only shows a toast.
        assertTrue(tab.findViewById(R.id.delete).performClick());
        assertEquals("请先选择您要删除的记录", lastToast());

        // Selecting the only row selects every row, so the select-all box turns checked.
        assertTrue(laidOut(list).getChildAt(0).performClick());
        assertTrue(((CompoundButton) tab.findViewById(R.id.check_all)).isChecked());
        assertTrue(tab.findViewById(R.id.delete).performClick());
        // The confirm dialog must be answered before the list empties.
        answer("确定");
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        // The check waits until the loading dialog has closed, so an empty list here means the
        // favourite is gone, not that loading is still running.
        FavrateActivity again = start(FavrateActivity.class);
        RecyclerView reopened = list(again, 0);
        waitFor(() -> !again.loading.isShowing());
        assertEquals(0, reopened.getAdapter().getItemCount());
    }

    @Test
    public void feedbackSent() throws Exception {
        FeedBackActivity feedback = open(me(), R.id.feedback_ll, FeedBackActivity.class);
        // Sending with no content shows a toast and sends nothing.
        click(feedback, R.id.ok_btn);
        assertEquals("请输入您要反馈的内容", lastToast());

        // 205 characters exceed the limit: the field keeps 200, a toast warns, and the counter
        // shows 0 left.
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 205; i++) tooLong.append('字');
        type(feedback, R.id.content, tooLong.toString());
        assertEquals("输入的字数超过了限制", lastToast());
        assertEquals(200, text(feedback, R.id.content).length());
        assertEquals("还可以输入0个字", text(feedback, R.id.toast));

        // Typing replaces the text. Its 8 characters leave 200 - 8 = 192.
        type(feedback, R.id.content, "希望增加作业提醒");
        assertEquals("还可以输入192个字", text(feedback, R.id.toast));
        // With the backend down the send fails with the network error toast, and the screen stays
        // open so the user can retry.
        BackendServer.stop();
        click(feedback, R.id.ok_btn);
        waitFor(() -> "网络异常-1".equals(lastToast()));
        assertFalse(feedback.isFinishing());

        // The backend comes back on 18080, the port the app reaches it on in these tests. The same
        // tap then succeeds and closes the screen.
        BackendServer.start(18080);
        click(feedback, R.id.ok_btn);
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
    }

    @Test
    public void settingsSwitchSupportUpdateCache() throws Exception {
        SettingActivity setting = open(me(), R.id.sys_setting_ll, SettingActivity.class);
        // The switch is flipped on one screen and read on a freshly started one, so the choice
        // must be stored.
        CompoundButton notify = (CompoundButton) setting.findViewById(R.id.message_status);
        boolean was = notify.isChecked();
        notify.performClick();
        SettingActivity reopened = start(SettingActivity.class);
        assertEquals(!was, ((CompoundButton) reopened.findViewById(R.id.message_status)).isChecked());

        // Function support opens a web view titled with desc_function, showing a page the server
        // provides.
        click(setting, R.id.function_support);
        WebViewActivity support = next(setting, WebViewActivity.class);
        assertEquals(setting.getString(R.string.desc_function), toolbarTitle(support));
        assertTrue(page(support).contains("首页查看通知、作业和安全消息"));

        // The update check and cache clearing each end in a toast, and the loading dialog must be
        // hidden afterwards.
        click(setting, R.id.check_update);
        waitFor(() -> "已经是最新版本".equals(lastToast()));
        assertFalse(setting.loading.isShowing());

        click(setting, R.id.clear_cache);
        waitFor(() -> "清除缓存成功".equals(lastToast()));
        assertFalse(setting.loading.isShowing());
    }

    @Test
    public void themeChosenRestartsAppInIt() throws Exception {
        SettingActivity setting = open(me(), R.id.sys_setting_ll, SettingActivity.class);
        // Choosing a theme first warns that the app will restart.
        click(setting, R.id.change_theme);
        assertEquals("设置主题将会重启应用，请知晓", lastToast());
        // Picking green closes the dialog and starts the splash screen with
        // FLAG_ACTIVITY_CLEAR_TASK, so the restart replaces the whole task.
        answer("绿色");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent restart = shadowOf(setting).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // A screen started afterwards resolves colorPrimary to them_green, so the choice is stored
        // and applied to new activities.
        TypedValue primary = new TypedValue();
        start(SettingActivity.class).getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(setting.getResources().getColor(R.color.them_green), primary.data);
    }

    @Test
    public void aboutPage() throws Exception {
        // The about screen is a web view titled with its own text, and its page is fetched from
        // the loaded URL.
        WebViewActivity about = open(me(), R.id.about_us_ll, WebViewActivity.class);
        assertEquals("关于我们", toolbarTitle(about));
        assertTrue(page(about).contains("阳光小学家校通"));
    }

    @Test
    public void appInstallNoticeToTeacherWithoutApp() throws Exception {
        AppInstallActivity install = open(me(), R.id.app_install_info_ll, AppInstallActivity.class);
        RecyclerView list = list(install, 0);
        // Four rows show before anything is unfolded. Tapping the teacher list header unfolds its
        // teachers.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        click(row(list, "教师列表(4)"));
        // A teacher row shows the send button or hides it with GONE. The two checked rows show one
        // of each.
        View zhao = row(list, "赵敏");
        assertEquals(View.VISIBLE, zhao.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.GONE, row(list, "陈静").findViewById(R.id.btn_send).getVisibility());

        // The button starts an SMS intent to that teacher's number, with the install text as
        // sms_body.
        assertTrue(zhao.findViewById(R.id.btn_send).performClick());
        Intent sms = shadowOf(install).getNextStartedActivity();
        assertEquals(Uri.parse("smsto:13900000003"), sms.getData());
        assertEquals("请安装易教育", sms.getStringExtra("sms_body"));

        // a pull-down that fails stops its spinner
        RefreshLayout refresh = (RefreshLayout) list.getParent();
        // The window is laid out first so the refresh layout has a height. The drag then runs 90
        // percent of that height.
        laidOut((ViewGroup) install.getWindow().getDecorView());
        // With the backend down, the pull-down refresh fails and must still stop spinning.
        BackendServer.stop();
        LibraryRulesTest.drag(refresh, 10, refresh.getHeight() * 0.9f);
        LibraryRulesTest.spinnerSettled(refresh);
        waitFor(() -> "网络异常-1".equals(lastToast()));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void groupLookUnfoldsClassesAndParents() throws Exception {
        GroupShowActivity groups = open(me(), R.id.group_look_ll, GroupShowActivity.class);
        RecyclerView list = (RecyclerView) groups.findViewById(R.id.list);
        // At first there are two group headers. Unfolding the public group and then a class shows
        // that class's parents and the other class. Folding the public group again returns to two
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(row(list, "个人分组(0)"));
        click(row(list, "公共分组(2)"));
        click(row(list, "一年级1班(2)"));
        assertNotNull(row(list, "李娜"));
        assertNotNull(row(list, "三年级2班(2)"));
        click(row(list, "公共分组(2)"));
        assertEquals(2, list.getAdapter().getItemCount());

        // The toolbar's menu actions are run directly. Search opens the contacts search, where
        // typing a surname finds the matching contact, and add opens group creation.
        Menu menu = ((Toolbar) groups.findViewById(R.id.title_toolbar)).getMenu();
        menu.performIdentifierAction(R.id.action_search, 0);
        waitFor(() -> shadowOf(groups).peekNextStartedActivity() != null);
        ContactsSearchActivity search = next(groups, ContactsSearchActivity.class);
        ContactsTest.enter(search, "陈");
        assertNotNull(row((RecyclerView) search.findViewById(R.id.list_view), "陈静"));
        menu.performIdentifierAction(R.id.action_add, 0);
        next(groups, CreateGroupActivity.class);
    }

    // ---- helpers

    /** Logged in, on the me tab with the profile header loaded. */
    private static MainActivity me() throws Exception {
        // Waiting for the header name makes sure the me fragment has loaded its profile before a
        // test taps its rows.
        MainActivity main = login();
        main.findViewById(R.id.main_tab_me).performClick();
        waitFor(() -> "张伟".equals(((TextView) view(main, R.id.name_tv)).getText().toString()));
        return main;
    }

    /** The view by id; on the main screen, in the me tab (the home tab has the same ids). */
    private static View view(Activity a, int id) {
        // Other screens have a single layout, so a plain lookup works there. On the main screen
        // only the me fragment's view is searched, and the result is null when no such fragment is
        // attached.
        if (!(a instanceof MainActivity)) return a.findViewById(id);
        for (Fragment f : ((MainActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof UserCenterFragment) return f.getView().findViewById(id);
        return null;
    }

    /** Taps the row and returns the screen it opens. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
        // The tap must land before the next started screen is taken.
        tap(from, id);
        return next(from, cls);
    }

    /** A click, then the main looper runs (ButterKnife takes clicks again after that). */
    private static void tap(Activity a, int id) throws Exception {
        // performClick returns false when the view has no click listener, so a row with no handler
        // fails here.
        assertTrue(view(a, id).performClick());
        waitFor(() -> true);
    }

    private static String toolbarTitle(Activity a) {
        // Screens with their own title text view show the title there. Otherwise the toolbar's own
        // title is used.
        return text(a, R.id.title).isEmpty() ? ((Toolbar) a.findViewById(R.id.title_toolbar)).getTitle().toString() : text(a, R.id.title);
    }

    /** The page the web view shows, as the server serves it. */
    private static String page(Activity a) throws Exception {
        // Robolectric's web view records the URL but renders nothing, so the page is fetched from
        // that URL to check its text.
        String url = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // stream as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    /** The list of the pager's tab at index, laid out. */
    private static RecyclerView list(Activity a, int tab) throws Exception {
        waitFor(() -> true);
        // Fragments are taken by their index in the fragment manager. That index is the tab index
        // only while the pager's pages are the only fragments added.
        return (RecyclerView) ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()
                .get(tab).getView().findViewById(R.id.list);
    }
}
