/*
 * Lets the user pick recipients from a teacher tab and, unless started from WorkAddActivity, a
 * parent tab, then returns the checked tree nodes to the caller. onGetBundle stores the simple
 * name of the starting screen, and init uses it to decide which tabs to add. The confirm button
 * reads each tab fragment's adapter.checkNodes at the moment it is pressed. The result intent
 * carries a list for each tab under TEACHERS_ID and PARENTS_ID, plus a merged list under
 * "treeNodeList".
 */
package com.alrizo.easyedu.parents.activity.main.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.library.activity.BasicViewPagerActivity;
import com.library.utils.LogUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.work.WorkAddActivity;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送范围选择
 */

public class ChooseChildActivity extends BasicViewPagerActivity {
    /**
     * Extra keys for the result intent; START_CLASS is the key under which the caller passes its
     * simple class name.
     */
    public static final String PARENTS_ID = "parents_id";
    public static final String TEACHERS_ID = "teachers_id";
    public static final String START_CLASS = "start_class";
    SendRange2Fragment teacherRange = null;
    SendRange2Fragment parentRange = null;
    /**
     * Simple name of the starting screen. It stays null when no bundle arrives, and a null name
     * selects the two-tab layout in init.
     */
    public String simpleName;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.right_btn)
    Button rightBtn;


    @Override
    protected void onGetBundle(Bundle bundle) {
        if (null != bundle) {
            simpleName = bundle.getString(START_CLASS);
            LogUtil.e(START_CLASS, simpleName);
        }
    }


    @Override
    public void init() {
        super.init();

        // When started from WorkAddActivity, only the teacher tab is shown and the tab indicator
        // is hidden. parentRange then stays null, which the confirm handler checks for.
        if (WorkAddActivity.class.getSimpleName().equals(simpleName)) {
            teacherRange = SendRange2Fragment.getInstance(SendRange2Fragment.TabEnum.TEACHER, simpleName);
            addItem("教师", teacherRange);
            indicator.setVisibility(View.GONE);
        } else {
            teacherRange = SendRange2Fragment.getInstance(SendRange2Fragment.TabEnum.TEACHER, simpleName);
            parentRange = SendRange2Fragment.getInstance(SendRange2Fragment.TabEnum.PARENT, simpleName);

            addItem("教师", teacherRange);
            addItem("家长", parentRange);


        }
        notifyDataSetChanged();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(getResources().getString(R.string.confirm));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<TreeNode> chooseResult = new ArrayList<>();
                Intent intent = new Intent();
                // A tab contributes only when its fragment, adapter and checkNodes all exist and
                // at least one node is checked, so an untouched tab adds no extra. Example: two
                // checked teachers and three checked parents give TEACHERS_ID with 2 nodes,
                // PARENTS_ID with 3 and treeNodeList with 5.
                if (null != teacherRange && null != teacherRange.adapter &&
                        null != teacherRange.adapter.checkNodes && teacherRange.adapter.checkNodes.size() != 0) {
                    chooseResult.addAll(teacherRange.adapter.checkNodes);
                    intent.putExtra(TEACHERS_ID, (Serializable) teacherRange.adapter.checkNodes);

                }
                if (null != parentRange && null != parentRange.adapter &&
                        null != parentRange.adapter.checkNodes && parentRange.adapter.checkNodes.size() != 0) {

                    chooseResult.addAll(parentRange.adapter.checkNodes);
                    intent.putExtra(PARENTS_ID, (Serializable) parentRange.adapter.checkNodes);

                }

                // The merged list is always added, even when it is empty because nothing was
                // checked, and the screen closes with RESULT_OK in either case.
                intent.putExtra("treeNodeList", (Serializable) chooseResult);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }
}
