/*
 * Fetches the app-install list for the current session from AuthApi and shows it as a foldable
 * tree in a RecyclerView. getAppInstallMsg shows the loading dialog and sends the request without
 * blocking. On success, createRootFold builds the group trees on a worker thread. It then, on the
 * UI thread, swaps them into treeNodeList, which the adapter from getAdapter reads, and stops the
 * loading and refresh indicators. A pull-down sends the same request again and replaces the whole
 * tree.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.support.v7.widget.RecyclerView;

import com.library.activity.BasicListFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.Divider;
import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.activity.usercenter.adapter.AppInstallMsgAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.AppInstallDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class AppInstallFragment extends BasicListFragment {
    /**
     * The list object handed to the adapter; only its contents change after getAdapter, and only
     * on the UI thread.
     */
    private List<TreeNode> treeNodeList;
    public AppInstallMsgAdapter adapter;
    /**
     * One AuthApi instance is created per fragment when the fragment is constructed.
     */
    private AuthApi authApi = Http.http.createApi(AuthApi.class);

    @Override
    protected void init() {
        super.init();
        // The first request goes out as soon as the fragment initialises; pull-down reuses the
        // same method.
        getAppInstallMsg();
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getAppInstallMsg();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // getAdapter creates treeNodeList; init and the update after each build both rely on it
        // existing before they run.
        listView.addItemDecoration(new Divider(context));
        treeNodeList = new ArrayList<>();
        adapter = new AppInstallMsgAdapter(treeNodeList, context);
        return adapter;
    }

    @Override
    public void loadData(int pageIndex) {

    }


    private void getAppInstallMsg() {
        context.loading.show();
        // enqueue returns at once, and the result arrives in one of the two callbacks below.
        authApi.appInstallMsg(Http.user_session).enqueue(new CallBack<AppInstallDto>() {
            @Override
            public void sucess(AppInstallDto response) {
                // The loading dialog stays up here; it is dismissed only after the tree is swapped
                // in on the UI thread.
                createRootFold(response);
            }

            @Override
            public void fail(int code) {
                // On failure, the rows already shown stay, the error code is shown as a toast, and
                // any pull-down spinner is stopped.
                context.loading.dismiss();
                ToastUtils.showToast(context, code);
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
            }
        });
    }

    private void createRootFold(final AppInstallDto response) {
        // A null response starts no thread and leaves the current rows unchanged.
        if (response != null)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The tree is built apart and replaces the adapter's rows on the UI thread, so
                    // a repeat refresh leaves no second copy of every group.
                    final List<TreeNode> nodes = new ArrayList<>();
                    // The call order fixes the group order on screen: private schools, grade
                    // leaders, public schools, then teachers. A builder whose list is null adds no
                    // group, so there are zero to four roots.
                    privateSchoolList(response, nodes);
                    teaLeaderList(response, nodes);
                    publicSchoolList(response, nodes);
                    allTeacheres(response, nodes);
                    // UI线程更新适配器
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The list is changed only here, on the UI thread, so the RecyclerView
                            // never reads it in the middle of an update.
                            treeNodeList.clear();
                            treeNodeList.addAll(nodes);
                            adapter.notifyDataSetChanged();
                            context.loading.dismiss();
                            if (refreshLayout != null && refreshLayout.isRefreshing())
                                refreshLayout.setRefreshing(false);
                        }
                    });
                }
            }).start();
    }

    /**
     * 私立学校家长
     */
    private void privateSchoolList(AppInstallDto response, List<TreeNode> nodes) {
        // Builds three levels: one depth-1 root, a depth-2 node per school entry, and a depth-3
        // leaf per parent. For example, two entries, one with three parents and one with null
        // parents, give a root named "私立学校(2)" with children "Name(3)" holding three leaves and
        // "Name(0)" holding none.
        if (response.getPrivateSchoolList() != null) {
            //学校级别
            TreeNode schoolsFoldItem = new TreeNode();
            // The root is added before it is filled, which is harmless because nodes is read only
            // after every builder returns.
            nodes.add(schoolsFoldItem);
            schoolsFoldItem.depth = 1;
            schoolsFoldItem.isFold = true;
            schoolsFoldItem.childs = new ArrayList<>();
            schoolsFoldItem.name = "私立学校(" + response.getPrivateSchoolList().size() + ")";

            for (AppInstallDto.PrivateSchoolListBean privateSchoolListBean : response.getPrivateSchoolList()) {
                //班级级别
                TreeNode gradeFoldItem = new TreeNode();
                schoolsFoldItem.childs.add(gradeFoldItem);
                // Each level's depth is its parent's plus one, so the values are 1, 2 and 3.
                gradeFoldItem.depth = schoolsFoldItem.depth + 1;
                gradeFoldItem.childs = new ArrayList<>();
                gradeFoldItem.name = privateSchoolListBean.getName() + "(" + (privateSchoolListBean.getParents() == null ? 0 : privateSchoolListBean.getParents().size()) + ")";
                gradeFoldItem.isFold = true;

                // A null parent list still leaves the node in the tree, folded and with an empty
                // child list.
                if (privateSchoolListBean.getParents() == null)
                    continue;
                for (AppInstallDto.PrivateSchoolListBean.ParentsBean parentsBean : privateSchoolListBean.getParents()) {
                    //家长级别
                    TreeNode parentItem = new TreeNode();
                    gradeFoldItem.childs.add(parentItem);
                    parentItem.name = parentsBean.getName();
                    parentItem.depth = gradeFoldItem.depth + 1;
                    parentItem.id = parentsBean.getId();
                    // The installed flag is taken from the entry's isIsLogin value.
                    parentItem.isInstall = parentsBean.isIsLogin();
                    parentItem.uid = parentsBean.getUid();
                    parentItem.avatar = parentsBean.getAvatar();
                    parentItem.loginNo = parentsBean.getLoginNo();
                }
            }
        }
    }

    // 教师-年级长列表
    private void teaLeaderList(AppInstallDto response, List<TreeNode> nodes) {
        // Builds a two-level group: a folded depth-1 root named with the leader count, and one
        // depth-2 leaf per leader.
        if (response.getTeaLeaderList() != null) {
            // 年级成员根目录
            TreeNode teaLeaderFoldItem = new TreeNode();
            nodes.add(teaLeaderFoldItem);
            teaLeaderFoldItem.isFold = true;
            teaLeaderFoldItem.depth = 1;
            teaLeaderFoldItem.childs = new ArrayList<>();
            teaLeaderFoldItem.name = "年级长列表(" + response.getTeaLeaderList().size() + ")";

            for (AppInstallDto.TeaLeaderListBean teaLeaderBean : response.getTeaLeaderList()) {
                TreeNode childItem = new TreeNode();
                // Leaves are not foldable and are given no child list.
                childItem.isFold = false;
                childItem.depth = teaLeaderFoldItem.depth + 1;
                childItem.name = teaLeaderBean.getName();
                childItem.avatar = teaLeaderBean.getAvatar();
                childItem.id = teaLeaderBean.getId();
                childItem.isInstall = teaLeaderBean.isIsLogin();
                childItem.uid = teaLeaderBean.getUid();
                childItem.loginNo = teaLeaderBean.getLoginNo();
                teaLeaderFoldItem.childs.add(childItem);
            }
        }
    }

    /**
     * 公立学校家长
     */
    private void publicSchoolList(AppInstallDto response, List<TreeNode> nodes) {
        // Same shape as the private-school group, built from getPublicSchoolList under a root
        // named with the public-school count.
        if (response.getPublicSchoolList() != null) {
            //学校级别
            TreeNode schoolsFoldItem = new TreeNode();
            nodes.add(schoolsFoldItem);
            schoolsFoldItem.depth = 1;
            schoolsFoldItem.isFold = true;
            schoolsFoldItem.childs = new ArrayList<>();
            schoolsFoldItem.name = "公立学校(" + response.getPublicSchoolList().size() + ")";

            for (AppInstallDto.PublicSchoolListBean publicSchoolListBean : response.getPublicSchoolList()) {
                //班级级别
                TreeNode gradeFoldItem = new TreeNode();
                schoolsFoldItem.childs.add(gradeFoldItem);
                gradeFoldItem.depth = schoolsFoldItem.depth + 1;
                gradeFoldItem.childs = new ArrayList<>();
                gradeFoldItem.name = publicSchoolListBean.getName() + "(" + (publicSchoolListBean.getParents() == null ? 0 : publicSchoolListBean.getParents().size()) + ")";
                gradeFoldItem.isFold = true;

                // As for private schools, a null parent list leaves a "Name(0)" node with no
                // leaves.
                if (publicSchoolListBean.getParents() == null)
                    continue;
                for (AppInstallDto.PublicSchoolListBean.ParentsBean parentsBean : publicSchoolListBean.getParents()) {
                    //家长级别
                    TreeNode parentItem = new TreeNode();
                    gradeFoldItem.childs.add(parentItem);
                    parentItem.name = parentsBean.getName();
                    parentItem.depth = gradeFoldItem.depth + 1;
                    parentItem.id = parentsBean.getId();
                    parentItem.isInstall = parentsBean.isIsLogin();
                    parentItem.uid = parentsBean.getUid();
                    parentItem.avatar = parentsBean.getAvatar();
                    parentItem.loginNo = parentsBean.getLoginNo();
                }
            }
        }
    }

    // 教师列表
    private void allTeacheres(AppInstallDto response, List<TreeNode> nodes) {
        // Same two-level shape as the grade-leader group, built from getAllTeacheres: one depth-2
        // leaf per teacher, carrying name, avatar, ids, login number and the install flag.
        if (response.getAllTeacheres() != null) {
            // 教师根目录
            TreeNode allTeacherFoldItem = new TreeNode();
            nodes.add(allTeacherFoldItem);
            allTeacherFoldItem.isFold = true;
            allTeacherFoldItem.depth = 1;
            allTeacherFoldItem.childs = new ArrayList<>();
            allTeacherFoldItem.name = "教师列表(" + response.getAllTeacheres().size() + ")";

            for (AppInstallDto.AllTeacheresBean allTeacheresBean : response.getAllTeacheres()) {
                TreeNode teacherItem = new TreeNode();
                teacherItem.isFold = false;
                teacherItem.depth = allTeacherFoldItem.depth + 1;
                teacherItem.name = allTeacheresBean.getName();
                teacherItem.avatar = allTeacheresBean.getAvatar();
                teacherItem.id = allTeacheresBean.getId();
                teacherItem.uid = allTeacheresBean.getUid();
                teacherItem.isInstall = allTeacheresBean.isIsLogin();
                teacherItem.loginNo = allTeacheresBean.getLoginNo();
                allTeacherFoldItem.childs.add(teacherItem);
            }
        }
    }

    enum TabEnum {
        TEACHER,
        PARENT
    }
}
