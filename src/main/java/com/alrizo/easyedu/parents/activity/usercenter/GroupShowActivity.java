/*
 * Shows the groups for the current session as a three-level tree: a header for each group kind,
 * its groups, and each group's parents. init binds the toolbar, list and refresh layout, and on
 * first run shows the loading dialog and requests the groups; a pull-down requests them again. On
 * success createRootFold builds a new node list on a worker thread, using createPrivateSchoolList
 * then createPublicSchoolList, and swaps it into treeNodeList on the UI thread. Toolbar actions
 * open group creation, or fetch contacts and then open contact search, passing contactListDto in
 * the bundle.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.Divider;
import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSearchActivity;
import com.alrizo.easyedu.parents.activity.contacts.CreateGroupActivity;
import com.alrizo.easyedu.parents.activity.usercenter.adapter.GroupShowAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.ContactListDto;
import com.alrizo.easyedu.parents.dto.GroupShowDto;
import com.alrizo.easyedu.parents.utils.ContactListUtil;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class GroupShowActivity extends BasicActivity{
    @InjectView(R.id.title_toolbar)
    Toolbar mTitleToolbar;
    @InjectView(R.id.title)
    TextView mTitleTv;

    @InjectView(R.id.list)
    RecyclerView list;
    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;
    /**
     * Built over treeNodeList, so updates change that list in place and then call
     * notifyDataSetChanged rather than assigning a new list.
     */
    private GroupShowAdapter treeAdapter;

    /**
     * Root level of the tree: one depth-1 header node for each group kind present in the response,
     * so at most two, each holding its groups in childs.
     */
    private List<TreeNode> treeNodeList;
    /**
     * Also drives init's else branch, which rebuilds the tree from contacts instead of from
     * groups.
     */
    private ContactListDto contactListDto;
    private AuthApi authApi =Http.http.createApi(AuthApi.class);
    /**
     * False on a new instance, so init fetches groups; the else branch runs only if init is called
     * again on the same instance.
     */
    private boolean isCreated;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fragment_layout;
    }

    @Override
    protected void init() {
        context.setToolbar(mTitleToolbar);
        treeNodeList =new ArrayList<>();
        //初始化适配器
        treeAdapter =new GroupShowAdapter(treeNodeList,context);
        RecyclerView.LayoutManager layoutManager =new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setAdapter(treeAdapter);
        list.addItemDecoration(new Divider(context));
        treeAdapter.setOnCallBack(new GroupShowAdapter.OnCallBack() {
            @Override
            public void onChildItemClick(TreeNode item) {

            }
        });

        refLayout.setColorSchemeResources(R.color.main_color);
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Refetches the whole tree; the spinner is stopped either in createRootFold's UI
                // step or in getGroupView's fail.
                getGroupView();
            }

            // Does nothing, because getGroupView takes no page and always returns the full tree.
            @Override
            public void onPullUpToRefresh() {

            }
        });

        mTitleToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_add:
                        //添加按钮
                        Bundle bundle =new Bundle();
                        // contactListDto is set once a search has loaded the contacts; until then
                        // the bundle carries null for "contactList".
                        bundle.putSerializable("contactList",contactListDto);
                        startActivity(bundle, CreateGroupActivity.class);
                        break;
                    case R.id.action_search:
                        //搜索
                        loading.show();
                        // Contacts are fetched again on every search tap. They are kept in
                        // contactListDto, so a later add tap passes them too, and then the search
                        // screen is opened with them.
                        Http.http.createApi(UserApi.class).contactList().enqueue(new CallBack<ContactListDto>() {
                            @Override
                            public void sucess(ContactListDto response) {
                                loading.dismiss();
                                contactListDto = response;
                                Bundle searchBundle = new Bundle();
                                searchBundle.putSerializable("contactList", contactListDto);
                                startActivity(searchBundle, ContactsSearchActivity.class);
                            }

                            @Override
                            public void fail(int code) {
                                loading.dismiss();
                                ToastUtils.showToast(context, code);
                            }
                        });
                        break;
                }
                // Returning false tells the toolbar that this listener did not consume the click.
                return false;
            }
        });

        // First run: both success and failure of getGroupView dismiss the loading dialog that is
        // shown here.
        if(isCreated == false){
            context.loading.show();
            getGroupView();
            isCreated =true;
        }else{
            // Later runs rebuild from cached contacts with ContactListUtil.createFoldAll instead
            // of refetching; if no search has run, nothing changes.
            if(contactListDto !=null){
                ContactListUtil.createFoldAll(treeNodeList, contactListDto);
                treeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the add menu and then the search menu to the toolbar; returning true makes the menu
        // show.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_add, menu);
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    /**
     * 获取分组详情
     */
    private void getGroupView(){
        // Sends the session token with the request. On success the response goes to
        // createRootFold; on failure the error code is shown as a toast and any running refresh is
        // stopped.
        authApi.groupShow(Http.user_session).enqueue(new CallBack<GroupShowDto>() {
            @Override
            public void sucess(GroupShowDto response) {
                context.loading.dismiss();
                createRootFold(response);
            }
            @Override
            public void fail(int code) {
                context.loading.dismiss();
                ToastUtils.showToast(context,code);
                if(refLayout !=null && refLayout.isRefreshing()){
                    refLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 根节点列表
     * @param response
     */
    private void createRootFold(final GroupShowDto response){
        // The tree is built on a worker thread into a list of its own, which replaces the
        // adapter's backing list on the UI thread, where the adapter is told.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Private groups go in before public ones, so when both exist the private header
                // is first.
                final List<TreeNode> nodes = new ArrayList<>();
                createPrivateSchoolList(response, nodes);
                createPublicSchoolList(response, nodes);
                // The list swap waits for the UI thread, because RecyclerView reads its adapter's
                // data there and must not see it change from another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //重新加载都需要清空列表
                        treeNodeList.clear();
                        treeNodeList.addAll(nodes);
                        treeAdapter.notifyDataSetChanged();
                        context.loading.dismiss();
                        // refLayout can be null if the views were reset before this ran.
                        if(refLayout !=null && refLayout.isRefreshing()){
                            refLayout.setRefreshing(false);
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * 个人分组
     * @param response
     */
    private void createPrivateSchoolList(GroupShowDto response, List<TreeNode> nodes){
        // A null private list adds no header; an empty list adds a header with count 0.
        if(response.getPrivateSchoolList() !=null){
            TreeNode  foldNode =new TreeNode();
            nodes.add(foldNode);
            foldNode.isFold =true;
            foldNode.depth =1;
            foldNode.childs =new ArrayList<>();
            // For example, three private groups give the header 个人分组(3).
            foldNode.name ="个人分组("+response.getPrivateSchoolList().size()+")";
            for(GroupShowDto.PrivateSchoolListBean item:response.getPrivateSchoolList()){
                TreeNode groupNode =new TreeNode();
                foldNode.childs.add(groupNode);
                groupNode.isFold = true;
                // Depths run 1 for the header, 2 for a group and 3 for each parent under it.
                groupNode.depth =foldNode.depth +1;
                // The count is the group's number of parents, or 0 when its list is null; a group
                // named A with two parents is labelled A(2).
                groupNode.name =item.getName()+"("+(item.getParents() == null ? 0 : item.getParents().size())+")";
                groupNode.childs =new ArrayList<>();

                if(item ==null){
                    return;
                }
                // A group with null parents keeps its empty childs list, and the loop moves on to
                // the next group.
                if(item.getParents() ==null){
                    continue;
                }
                // Leaf nodes copy name, id, avatar and uid from the parent and are not given a
                // childs list here.
                for(GroupShowDto.PrivateSchoolListBean.ParentsBean parent:item.getParents()){
                    TreeNode endNode =new TreeNode();
                    groupNode.childs.add(endNode);
                    endNode.name =parent.getName();
                    endNode.id =parent.getId();
                    endNode.avatar =parent.getAvatar();
                    endNode.uid =parent.getUid();
                    endNode.depth =groupNode.depth +1;
                }
            }
        }
    }

    /**
     * 公共分组
     * @param response
     */
    private void createPublicSchoolList(GroupShowDto response, List<TreeNode> nodes){
        // Same as createPrivateSchoolList, but over the public groups under the header 公共分组, with
        // the same rules for depth, count and null handling.
        if(response.getPublicSchoolList() !=null){
            TreeNode  foldNode =new TreeNode();
            nodes.add(foldNode);
            foldNode.isFold =true;
            foldNode.depth =1;
            foldNode.childs =new ArrayList<>();
            foldNode.name ="公共分组("+response.getPublicSchoolList().size()+")";
            for(GroupShowDto.PublicSchoolListBean item:response.getPublicSchoolList()){
                TreeNode groupNode =new TreeNode();
                foldNode.childs.add(groupNode);
                groupNode.isFold = true;
                groupNode.depth =foldNode.depth +1;
                groupNode.name =item.getName()+"("+(item.getParents()==null?0:item.getParents().size())+")";
                groupNode.childs =new ArrayList<>();

                if(item ==null){
                    return;
                }
                if(item.getParents() ==null){
                    continue;
                }
                for(GroupShowDto.PublicSchoolListBean.ParentsBean parent:item.getParents()){
                    TreeNode endNode =new TreeNode();
                    groupNode.childs.add(endNode);
                    endNode.name =parent.getName();
                    endNode.id =parent.getId();
                    endNode.avatar =parent.getAvatar();
                    endNode.uid =parent.getUid();
                    endNode.depth =groupNode.depth +1;
                }
            }
        }
    }
}
