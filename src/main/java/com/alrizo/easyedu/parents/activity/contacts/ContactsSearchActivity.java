/*
 * Searches, entirely in memory, a contact list handed over by the contacts screen and shows
 * matches as flat rows. Pressing Enter in the query field clears the results and runs four
 * substring searches in a fixed order: friends, teachers, parents, groups. Each search appends
 * TreeNode rows at depth 1, and the adapter is refreshed once afterwards. Tapping a row opens a
 * person's detail screen or a group chat, then closes this screen.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.im.EaseConstant;
import com.library.listener.OnItemListener;
import com.library.utils.CheckUtil;
import com.library.widget.Divider;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.dto.ContactListDto;
import com.alrizo.easyedu.parents.widget.tree.TreeAdapter;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class ContactsSearchActivity extends BasicActivity {

    @InjectView(R.id.query)
    EditText query;
    @InjectView(R.id.list_view)
    RecyclerView listView;

    private TreeAdapter treeAdapter;

    private List<TreeNode> treeNodes;
    /**
     * Null when the bundle lacks the list; the search methods read it without a null check, so the
     * key listener only calls them when it is set.
     */
    private ContactListDto contactListDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle !=null) {
            contactListDto = (ContactListDto) bundle.getSerializable("contactList");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_contact_search;
    }

    @Override
    protected void init() {
        // treeNodes is the adapter's own list and is cleared and refilled in place on each search.
        treeNodes = new ArrayList<>();
        treeAdapter = new TreeAdapter(treeNodes, context);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        listView.addItemDecoration(new Divider(context));
        listView.setAdapter(treeAdapter);
        initListener();
    }

    private void initListener() {
        treeAdapter.setOnChildItemListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Type 2 rows come from searchGroup; friend and teacher rows have type 0 and get
                // the first role label, while parent rows have type 1 and get the second.
                if (treeNodes.get(position).type!=2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", treeNodes.get(position).uid);
                    bundle.putString("type", treeNodes.get(position).type==0?"教师":"家长");
                    startActivity(bundle, FriendsDetailActivity.class);
                }else{
                    Bundle bundle= new Bundle();
                    bundle.putInt("chatType", EaseConstant.CHATTYPE_GROUP);
                    bundle.putString("userId", treeNodes.get(position).hxId);
                    // For group rows, uid holds the group id set in searchGroup, so it is passed
                    // as gcId here.
                    bundle.putString("gcId", ""+ treeNodes.get(position).uid);
                    startActivity(bundle, ChatActivity.class);
                }
                // Runs after either branch, so the search screen closes once the next screen is
                // started.
                finish();
            }
        });
        query.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so one press runs one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String keyword = query.getText().toString().trim();
                    // A keyword that CheckUtil.isNull rejects leaves the previous results on
                    // screen.
                    if (!CheckUtil.isNull(keyword)) {
                        treeNodes.clear();
                        if (contactListDto!=null){
                            searchMyFriend(keyword);
                            searchTeacher(keyword);
                            searchParents(keyword);
                            // Example: with keyword "an", a teacher named "Jan" and a group banner
                            // "Plan" give two rows, the teacher first, because teachers are
                            // searched before groups.
                            searchGroup(keyword);
                        }
                        treeAdapter.notifyDataSetChanged();
                        // This message also shows when no contact list was passed in, since the
                        // list then stays empty.
                        if (treeNodes.size()<1){
                            showMessage("通讯录无此记录");
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it as usual.
                return false;
            }
        });
    }

    private void searchMyFriend(String keyword) {
        if (contactListDto.getRelation()!=null) {
            for (ContactListDto.RelationEntity item : contactListDto.getRelation()) {
                // String.contains is case-sensitive and matches anywhere in the name.
                if (item.getName().contains(keyword)) {
                    TreeNode treeNode = new TreeNode();
                    treeNode.name = item.getName();
                    treeNode.isFold = false;
                    treeNode.loginNo = item.getLoginNo();
                    treeNode.avatar = item.getAvatar();
                    // The login number is turned into text for hxId, whereas teacher rows assign
                    // theirs directly.
                    treeNode.hxId = ""+item.getLoginNo();
                    treeNode.depth=1;
                    treeNode.type = 0;
                    treeNode.uid=item.getId();
                    treeNode.rolesName=item.getRolesName();
                    treeNodes.add(treeNode);
                }
            }
        }
    }

    private void searchGroup(String keyword) {
        if(contactListDto.getGroups()!=null){
            for (ContactListDto.GroupsEntity item:contactListDto.getGroups()){
                if (item.getBanner().contains(keyword)){
                    TreeNode treeNode = new TreeNode();
                    treeNode.name = item.getBanner();
                    treeNode.isFold = false;
                    treeNode.uid=""+item.getId();
                    // Only the first theme's group id is used; with no themes, hxId is left
                    // unassigned.
                    if (item.getThemes().size() > 0) {
                        treeNode.hxId = item.getThemes().get(0).getHxGroupId();
                    }
                    treeNode.depth=1;
                    treeNode.type=2;
                    treeNodes.add(treeNode);
                }
            }
        }
    }


    private void searchParents(String keyword) {
        if (contactListDto.getStudents()!=null) {
            for (ContactListDto.StudentsEntity studentsEntity : contactListDto.getStudents()) {
                if (studentsEntity.getUparents()!=null){
                    // Parents are not de-duplicated: a matching parent listed under two students
                    // yields two rows.
                    for (ContactListDto.StudentsEntity.UparentsEntity uparentsEntity:studentsEntity.getUparents()){
                        if (uparentsEntity.getName().contains(keyword)){
                            TreeNode treeNode = new TreeNode();
                            treeNode.name = uparentsEntity.getName();
                            treeNode.isFold = false;
                            treeNode.avatar=uparentsEntity.getAvatar();
                            treeNode.depth=1;
                            // Parent rows get no hxId or loginNo; tapping one leads only to the
                            // detail screen.
                            treeNode.type=1;
                            treeNode.uid=uparentsEntity.getId();
                            treeNodes.add(treeNode);
                        }
                    }
                }

            }
        }
    }

    private void searchTeacher(String keyword) {
        if (contactListDto.getTeachers()!=null){
            for (ContactListDto.TeachersEntity item:contactListDto.getTeachers()){
                if (item.getName().contains(keyword)){
                    TreeNode treeNode = new TreeNode();
                    treeNode.name = item.getName();
                    treeNode.isFold = false;
                    treeNode.loginNo = item.getLoginNo();
                    treeNode.avatar = item.getAvatar();
                    treeNode.hxId = item.getLoginNo();
                    treeNode.depth=1;
                    treeNode.type = 0;
                    treeNode.uid=""+item.getId();
                    treeNode.rolesName=item.getRolesName();
                    treeNodes.add(treeNode);
                }
            }
        }
    }

    @OnClick(R.id.cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
        }
    }
}
