/*
 * Hosts four tab fragments in one container and shows only the checked one. The previous fragment
 * is hidden rather than removed, so each tab keeps its state. init builds the fragment array,
 * wires the RadioGroup and checks the home tab. If the screen was opened from a push notice, it
 * then starts the list screen named by the notice's type. Results that reach the activity are
 * passed on to whichever tab is current.
 */
package com.alrizo.easyedu.parents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.library.activity.BasicActivity;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.ChatListFragment;
import com.alrizo.easyedu.parents.activity.contacts.ContactsFragment;
import com.alrizo.easyedu.parents.activity.main.MainFragment;
import com.alrizo.easyedu.parents.activity.main.notify.SchoolMsgActivity;
import com.alrizo.easyedu.parents.activity.main.quest.QuestListActivity;
import com.alrizo.easyedu.parents.activity.main.safe.SafeListActivity;
import com.alrizo.easyedu.parents.activity.main.work.WorkListActivity;
import com.alrizo.easyedu.parents.activity.usercenter.UserCenterFragment;
import com.alrizo.easyedu.parents.dto.TuiSongDto;

/**
 * 主页：首页、消息、通讯录、我的四个标签，每次只显示一个
 */
public class MainActivity extends BasicActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Indexed by the position of the tab button inside the RadioGroup, so the buttons in the
     * layout must stay in the same order as this array.
     */
    private Fragment[] fragments;
    /**
     * The fragment now shown; null until the first tab is checked.
     */
    private Fragment current;
    /**
     * Set only when the start bundle holds a "tuisong" entry, and read once at the end of init.
     */
    private TuiSongDto tuiSongDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            tuiSongDto = (TuiSongDto) bundle.getSerializable("tuisong");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // The array must exist before the listener is set and the home tab is checked, because
        // onCheckedChanged indexes into it.
        fragments = new Fragment[]{new MainFragment(), new ChatListFragment(),
                new ContactsFragment(), new UserCenterFragment()};
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.main_tab_home);
        //点击推送通知进入时，打开对应的列表
        if (tuiSongDto != null) {
            openPush(tuiSongDto.getType());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment = fragments[group.indexOfChild(group.findViewById(checkedId))];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added only the first time its tab is chosen; after that it is merely shown
        // again, never added twice.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_content, fragment);
        }
        // commitNow applies the change at once, so current and the visible fragment never
        // disagree.
        transaction.commitNow();
        current = fragment;
    }

    /**
     * 推送类型：0 学校通知，1 作业，2/3/4 学校管理/安全预警/安全教育，5 问卷
     */
    private void openPush(int type) {
        if (type == 0) {
            startActivity(null, SchoolMsgActivity.class);
        } else if (type == 1) {
            startActivity(null, WorkListActivity.class);
        } else if (type >= 2 && type <= 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", type - 1);
            startActivity(bundle, SafeListActivity.class);
        } else if (type == 5) {
            startActivity(null, QuestListActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fragment 自己发起的请求由 super 交回该 Fragment；经 Activity 发起的交给当前标签
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a request code of 2001 shifts right by 16 to 0, so the result goes to the
        // current tab. Codes with nonzero upper bits are left to the super call.
        if ((requestCode >> 16) == 0 && current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }
}
