/*
 * Loads the send range for the current user and shows it as a foldable tree in a pull-to-refresh
 * list. init reads the tab and caller name from the fragment arguments and, based on the caller
 * name, starts one of two auth API requests. A successful response goes to a builder that runs on
 * a new thread and assembles TreeNode hierarchies into a fresh list. On the UI thread, the builder
 * then dismisses the loading dialog, stops the refresh and copies the rows into treeNodeList, the
 * list the adapter from getAdapter also holds. A failure or a null response only dismisses the
 * dialog and stops the refresh, and a failure also shows the error code.
 */
package com.alrizo.easyedu.parents.activity.main.common;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.library.activity.BasicListFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.Divider;
import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.activity.main.common.adapter.SendRangeAdaper;
import com.alrizo.easyedu.parents.activity.main.work.WorkAddActivity;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.HomeWorkSendRangeDto;
import com.alrizo.easyedu.parents.dto.SendRangeDto;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the BasicListFragment hooks init, getAdapter and loadData. It uses refreshLayout,
 * listView, context and showMessage, which are not declared here and so come from the base class.
 */
public class SendRangeFragment extends BasicListFragment {
    /**
     * Created in getAdapter and notified after each rebuild, once the new rows have been copied
     * into the list it shares with this fragment.
     */
    public SendRangeAdaper adapter;

    /**
     * Created once per fragment instance when the field initialises. Both sendRange and
     * homeWorkSendRange are called on it with Http.user_session.
     */
    private AuthApi authApi = Http.http.createApi(AuthApi.class);

    /**
     * Set in init from the "type" argument. Only createRootFold reads it, to pick the PARENT or
     * TEACHER tree, so the homework request ignores it.
     */
    TabEnum curTabEnum;
    /**
     * Compared with WorkAddActivity's simple class name: on a match the homework range is
     * requested, and any other value, null included, requests the general send range.
     */
    public String simpleName;

    /**
     * Stores both values as fragment arguments, so they are available when init runs. A type of 1
     * selects the teacher tree, and any other value, for example 0 or 2, selects the parent tree.
     */
    public static SendRangeFragment getInstance(int type, String simpleName) {
        SendRangeFragment fragment = new SendRangeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("simpleName", simpleName);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds only the top-level rows; deeper levels hang off each TreeNode's childs list.
     * createRootFold and createHomeWorkSendWork replace its contents only from a UI-thread
     * runnable.
     */
    private List<TreeNode> treeNodeList;

    @Override
    protected void init() {
        // The base init runs first; refreshLayout and context, used below, come from the base
        // class.
        super.init();

        // getArguments returns null unless arguments were set, so the fragment has to be created
        // through getInstance or given an equivalent bundle.
        simpleName = getArguments().getString("simpleName");

        // Only the exact value 1 maps to TEACHER; everything else falls through to PARENT.
        if (getArguments().getInt("type") == 1) {
            curTabEnum = TabEnum.TEACHER;
        } else {
            curTabEnum = TabEnum.PARENT;
        }

        // Pulling down re-runs the same request the first load chose. Pulling up does nothing,
        // because each response carries the whole tree and there are no further pages.
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // The same choice of request appears again below for the first load, so a change
                // to one branch must be made to both.
                if (WorkAddActivity.class.getSimpleName().equals(simpleName))
                    getHomeWorkSendRange();
                else
                    getSendRange();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });

        // Turns the spinner on so the isRefreshing checks in every callback path will find it
        // running and switch it off.
        refreshLayout.setRefreshing(true);

        // The loading dialog is shown only here, on the first load, but every callback path
        // dismisses it, including those after a pull-down refresh.
        context.loading.show();
        if (WorkAddActivity.class.getSimpleName().equals(simpleName))
            getHomeWorkSendRange();
        else
            getSendRange();
    }

    /**
     * Left empty because data arrives through init and the pull-down listener rather than by page;
     * the page argument is ignored.
     */
    @Override
    public void loadData(int page) {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // getAdapter creates treeNodeList and the adapter, and both share the same list instance.
        // Each build's rows are copied into that list in place on the UI thread rather than
        // replacing it, so the adapter keeps seeing the current data.
        listView.addItemDecoration(new Divider(context));
        // A fresh list is made each time the base class asks for an adapter; the builders keep
        // this same instance and only change its contents.
        treeNodeList = new ArrayList<>();
        adapter = new SendRangeAdaper(treeNodeList, context);
        return adapter;
    }

    /**
     * 获取发送范围
     */
    private void getSendRange() {
        // sucess and fail are the callback names the CallBack type defines.
        authApi.sendRange(Http.user_session).enqueue(new CallBack<SendRangeDto>() {
            @Override
            public void sucess(SendRangeDto response) {
                // On a null body no tree is built and the rows already shown stay as they are;
                // only the dialog and spinner are cleared.
                if (response != null) {
                    // The dialog and spinner are not cleared here; createRootFold clears them on
                    // the UI thread once the tree is built.
                    createRootFold(response);
                } else {
                    context.loading.dismiss();
                    if (refreshLayout != null && refreshLayout.isRefreshing())
                        refreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void fail(int code) {
                // Dismissing and stopping the refresh before showing the message leaves the list
                // usable after a failed pull-down.
                context.loading.dismiss();
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                // The numeric code is turned into text and shown as is, for example 404 becomes
                // "404".
                showMessage(code + "");
            }
        });
    }

    /**
     * 获取发布家校作业的发送范围列表
     */
    private void getHomeWorkSendRange() {
        // Returns a list of range entries, each with its classes and each class with its parents.
        authApi.homeWorkSendRange(Http.user_session).enqueue(new CallBack<List<HomeWorkSendRangeDto>>() {
            @Override
            public void sucess(List<HomeWorkSendRangeDto> response) {
                // A non-null but empty list still goes to the builder, which produces zero rows
                // and so clears the list on screen.
                if (response != null)
                    createHomeWorkSendWork(response);
                else {
                    context.loading.dismiss();
                    if (refreshLayout != null && refreshLayout.isRefreshing())
                        refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void fail(int code) {
                context.loading.dismiss();
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                showMessage(code + "");
            }
        });
    }

    /**
     * Builds one depth-1 folder per homework range entry, with its classes beneath it and the
     * parents of each class as leaves. The list is built on a worker thread, and it replaces the
     * adapter's rows only after the UI thread takes over.
     */
    private void createHomeWorkSendWork(final List<HomeWorkSendRangeDto> response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<TreeNode> nodes = new ArrayList<>();
                for (HomeWorkSendRangeDto homeWorkSendRangeDto : response) {
                    TreeNode foldNode1 = new TreeNode();
                    nodes.add(foldNode1);
                    foldNode1.depth = 1;
                    foldNode1.isFold = true;
                    // The label is the entry alias followed by its class count; for example, alias
                    // "A" with 3 classes gives "A(3)". A null class list counts as 0, and the
                    // continue below leaves the folder with an empty childs list.
                    foldNode1.name = homeWorkSendRangeDto.getAlias() + "(" + (homeWorkSendRangeDto.getOClass() == null ? 0 : homeWorkSendRangeDto.getOClass().size()) + ")";
                    foldNode1.childs = new ArrayList<>();
                    if (homeWorkSendRangeDto.getOClass() == null) {
                        continue;
                    }

                    for (HomeWorkSendRangeDto.OClassBean oClassBean : homeWorkSendRangeDto.getOClass()) {
                        TreeNode foldNode2 = new TreeNode();
                        foldNode1.childs.add(foldNode2);
                        foldNode2.childs = new ArrayList<>();
                        // Depths come from the parent, so the levels here are 1 for entries, 2 for
                        // classes and 3 for parents.
                        foldNode2.depth = foldNode1.depth + 1;
                        foldNode2.isFold = true;
                        foldNode2.name = oClassBean.getAlias()
                                + "(" + (oClassBean.getParents() == null ? 0 : oClassBean.getParents().size()) + ")";
                        if (oClassBean.getParents() == null) {
                            continue;
                        }

                        for (HomeWorkSendRangeDto.OClassBean.ParentsBean parentsBean : oClassBean.getParents()) {
                            TreeNode endNode = new TreeNode();
                            foldNode2.childs.add(endNode);
                            endNode.depth = foldNode2.depth + 1;
                            // Only leaves carry the id, uid and avatar; the folders above them
                            // carry just names and depths.
                            endNode.id = parentsBean.getId();
                            endNode.uid = parentsBean.getUid();
                            endNode.name = parentsBean.getName();
                            endNode.avatar = parentsBean.getAvatar();
                        }
                    }
                }

                // View work, which means dismissing the dialog, stopping the refresh and handing
                // the rows to the adapter, has to run on the UI thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.loading.dismiss();
                        if (refreshLayout != null && refreshLayout.isRefreshing())
                            refreshLayout.setRefreshing(false);
                        // Clearing and refilling the shared list in the same UI-thread runnable,
                        // then notifying, means the adapter never sees a half-built tree.
                        treeNodeList.clear();
                        treeNodeList.addAll(nodes);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Takes the general send range and builds either the parent tree or the teacher tree on a new
     * thread, depending on curTabEnum.
     */
    private void createRootFold(final SendRangeDto sendRangeDto) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (sendRangeDto != null) {
                    // The switch has only a default branch, so every role value builds the same
                    // tree.
                    switch (sendRangeDto.getRole()) {
                        default:
                            // The tree is built into its own list, which replaces the adapter's
                            // rows on the UI thread, so a refresh leaves no second copy of it.
                            final List<TreeNode> nodes = new ArrayList<>();

                            // For PARENT the top rows appear in the order grades, private schools,
                            // public schools, each present only when its list in the response is
                            // non-null. For TEACHER, the org list is the only row source.
                            switch (curTabEnum) {
                                case PARENT:
                                    //班级列表
                                    createGrades(nodes, sendRangeDto);
                                    //学校列表
                                    createPrivateSchoolList(nodes, sendRangeDto);
                                    createPublicSchoolList(nodes, sendRangeDto);
                                    break;
                                case TEACHER:
                                    createOrgList(nodes, sendRangeDto);
                                    break;
                            }

                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    context.loading.dismiss();
                                    if (refreshLayout != null && refreshLayout.isRefreshing())
                                        refreshLayout.setRefreshing(false);
                                    treeNodeList.clear();
                                    treeNodeList.addAll(nodes);
                                    adapter.notifyDataSetChanged();
                                }
                            });

                            break;
                    }
                }
            }
        }).start();
    }

    //学校列表
    private void createPrivateSchoolList(List<TreeNode> treeNodeList, SendRangeDto sendRangeDto) {
        // The parameter shadows the treeNodeList field, so rows go into the list passed in, which
        // is the worker's own list when called from createRootFold. The result is a depth-1
        // folder, one depth-2 folder per school with its parent count, and the parents as depth-3
        // leaves.
        if (sendRangeDto.getPrivateSchoolList() != null) {
            TreeNode foldNode1 = new TreeNode();
            treeNodeList.add(foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = 1;
            foldNode1.childs = new ArrayList<>();
            // The folder count is the number of schools; for example, 2 schools gives "私立学校(2)".
            foldNode1.name = "私立学校" + "(" + sendRangeDto.getPrivateSchoolList().size() + ")";

            for (SendRangeDto.PrivateSchoolListBean privateSchoolListBean : sendRangeDto.getPrivateSchoolList()) {
                TreeNode foldNode2 = new TreeNode();
                foldNode2.isFold = true;
                foldNode2.depth = 2;
                foldNode2.childs = new ArrayList<>();
                foldNode2.name = privateSchoolListBean.getName()
                        + "(" + (privateSchoolListBean.getParents() == null ? 0 : privateSchoolListBean.getParents().size()) + ")";

                // The school folder keeps the school id, so it can be told apart from other
                // folders with the same name.
                foldNode2.id = privateSchoolListBean.getId();

                foldNode1.childs.add(foldNode2);

                if (privateSchoolListBean.getParents() != null) {
                    for (SendRangeDto.PrivateSchoolListBean.ParentsBean parentsBean : privateSchoolListBean.getParents()) {
                        TreeNode endNode = new TreeNode();
                        endNode.id = parentsBean.getId();
                        endNode.isFold = false;
                        endNode.depth = 3;

                        // Leaves here are named by the parent's alias, while createGrades uses
                        // getName for its parent leaves.
                        endNode.name = parentsBean.getAlias();

                        foldNode2.childs.add(endNode);
                    }
                }
            }
        }
    }

    /**
     * Adds a grade-leader folder under parentNode, whose childs list must already exist. Depths
     * are relative: a parent at depth 1 puts the folder at 2 and the leaders at 3.
     */
    private void createTeaLeaderList(SendRangeDto sendRangeDto, TreeNode parentNode) {
        if (sendRangeDto.getTeaLeaderList() != null) {
            TreeNode foldNode1 = new TreeNode();
            parentNode.childs.add(foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();

            // The count is the size of the leader list, so an empty list still adds a folder
            // labelled "(0)".
            foldNode1.name = "年级长" + "(" + sendRangeDto.getTeaLeaderList().size() + ")";

            for (SendRangeDto.TeaLeaderListBean teaLeaderListBean : sendRangeDto.getTeaLeaderList()) {
                TreeNode endNode = new TreeNode();

                endNode.isFold = false;
                endNode.depth = foldNode1.depth + 1;

                endNode.name = teaLeaderListBean.getName();
                endNode.avatar = teaLeaderListBean.getAvatar();
                endNode.id = teaLeaderListBean.getId();
                endNode.uid = teaLeaderListBean.getUid();
                foldNode1.childs.add(endNode);
            }
        }
    }

    /**
     * Mirrors createPrivateSchoolList for public schools: it writes into the list passed in, uses
     * fixed depths 1 to 3 and names leaves by alias.
     */
    private void createPublicSchoolList(List<TreeNode> treeNodeList, SendRangeDto sendRangeDto) {
        if (sendRangeDto.getPublicSchoolList() != null) {
            TreeNode foldNode1 = new TreeNode();
            treeNodeList.add(foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = 1;
            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "公立学校" + "(" + sendRangeDto.getPublicSchoolList().size() + ")";

            for (SendRangeDto.PublicSchoolListBean publicSchoolListBean : sendRangeDto.getPublicSchoolList()) {
                TreeNode foldNode2 = new TreeNode();
                foldNode2.isFold = true;
                foldNode2.depth = 2;
                foldNode2.childs = new ArrayList<>();

                foldNode2.name = publicSchoolListBean.getName()
                        + "(" + (publicSchoolListBean.getParents() == null ? 0 : publicSchoolListBean.getParents().size()) + ")";

                foldNode2.id = publicSchoolListBean.getId();

                foldNode1.childs.add(foldNode2);

                if (publicSchoolListBean.getParents() != null) {
                    for (SendRangeDto.PublicSchoolListBean.ParentsBean parentsBean : publicSchoolListBean.getParents()) {
                        TreeNode endNode = new TreeNode();

                        endNode.id = parentsBean.getId();

                        endNode.isFold = false;
                        endNode.depth = 3;
                        endNode.name = parentsBean.getAlias();

                        foldNode2.childs.add(endNode);
                    }
                }
            }
        }
    }

    /**
     * Adds to the treeNodeList field directly rather than to a passed list. Group folders at depth
     * 2 are labelled with the banner and user count, and users at depth 3 carry a uid but no id.
     */
    private void createGroups(SendRangeDto sendRangeDto) {
        List<SendRangeDto.GroupsBean> groupBeans = sendRangeDto.getGroups();
        if (groupBeans != null) {
            TreeNode foldNode1 = new TreeNode();
            treeNodeList.add(foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = 1;
            foldNode1.name = "groups" + "(" + groupBeans.size() + ")";
            foldNode1.childs = new ArrayList<>();

            for (SendRangeDto.GroupsBean groupBean : groupBeans) {
                TreeNode foldNode2 = new TreeNode();
                // A null user list counts as 0 in the label, and the folder stays with an empty
                // childs list.
                foldNode2.name = groupBean.getBanner() + "(" + (groupBean.getUsers() == null ? 0 : groupBean.getUsers().size()) + ")";

                foldNode2.id = groupBean.getId();
                foldNode2.uid = groupBean.getUid();
                foldNode2.childs = new ArrayList<>();
                foldNode2.isFold = true;
                foldNode2.depth = 2;

                foldNode1.childs.add(foldNode2);

                if (groupBean.getUsers() != null) {
                    for (SendRangeDto.GroupsBean.UsersBean userBean : groupBean.getUsers()) {
                        TreeNode endNode = new TreeNode();
                        endNode.name = userBean.getName();
                        endNode.isFold = false;
                        endNode.depth = 3;

                        endNode.avatar = userBean.getAvatar();
                        endNode.uid = userBean.getUid();
                        foldNode2.childs.add(endNode);
                    }
                }
            }
        }
    }

    /**
     * Builds four levels into the list passed in: a depth-1 folder counting grades, depth-2 grade
     * folders counting classes, depth-3 class folders counting parents, and depth-4 parent leaves.
     */
    private void createGrades(List<TreeNode> treeNodeList, SendRangeDto sendRangeDto) {
        List<SendRangeDto.GradesBean> gradesBeans = sendRangeDto.getGrades();
        if (gradesBeans != null) {
            TreeNode foldNode1 = new TreeNode();
            treeNodeList.add(foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = 1;

            // For example, 3 grades give the label "学校所有班级(3)", whatever the number of classes or
            // parents inside them.
            foldNode1.name = "学校所有班级" + "(" + gradesBeans.size() + ")";
            foldNode1.childs = new ArrayList<>();

            for (SendRangeDto.GradesBean gradesBean : gradesBeans) {
                TreeNode foldNode2 = new TreeNode();
                foldNode2.name = gradesBean.getAlias()
                        + "(" + (gradesBean.getClasses() == null ? 0 : gradesBean.getClasses().size()) + ")";
                foldNode2.id = gradesBean.getId();
                foldNode2.childs = new ArrayList<>();
                foldNode2.isFold = true;
                foldNode2.depth = 2;
                foldNode1.childs.add(foldNode2);

                if (gradesBean.getClasses() != null) {
                    for (SendRangeDto.GradesBean.ClassesBean classBean : gradesBean.getClasses()) {
                        TreeNode foldNode3 = new TreeNode();

                        String name = classBean.getAlias();
                        foldNode3.name = name + "(" + (classBean.getParents() == null ? 0 : classBean.getParents().size()) + ")";
                        foldNode3.isFold = true;
                        foldNode3.depth = 3;

                        foldNode3.id = classBean.getId();
                        foldNode3.childs = new ArrayList<>();
                        foldNode2.childs.add(foldNode3);

                        // A class with no parent list keeps its folder, labelled "(0)", with no
                        // leaves.
                        if (classBean.getParents() == null)
                            continue;
                        for (SendRangeDto.GradesBean.ClassesBean.ParentsBean parentsBean : classBean.getParents()) {
                            TreeNode endNode = new TreeNode();
                            endNode.name = parentsBean.getName();
                            // Each parent leaf also records the grade id and class id of its
                            // class, as text through string concatenation, so a selected leaf can
                            // be traced back to its class.
                            endNode.gradeId = classBean.getGradeId() + "";
                            endNode.isFold = false;
                            endNode.depth = 4;

                            endNode.id = parentsBean.getId();
                            endNode.uid = parentsBean.getUid();
                            endNode.classId = classBean.getId() + "";
                            endNode.avatar = parentsBean.getAvatar();
                            foldNode3.childs.add(endNode);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds an all-teachers folder under parentNode, at one level below it, with each teacher as a
     * non-folding leaf one level further down. Each leaf gets its own empty childs list.
     */
    private void createTeachers(SendRangeDto sendRangeDto, TreeNode parentNode) {
        if (sendRangeDto.getTeachers() != null) {
            TreeNode foldNode1 = new TreeNode();
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;

            foldNode1.childs = new ArrayList<>();
            // The count is the size of the teacher list, for example 12 teachers give "全校教师(12)".
            foldNode1.name = "全校教师" + "(" + sendRangeDto.getTeachers().size() + ")";
            parentNode.childs.add(foldNode1);


            if (sendRangeDto.getTeachers() != null) {
                for (SendRangeDto.TeachersBean teacherBean : sendRangeDto.getTeachers()) {
                    TreeNode endNode = new TreeNode();
                    endNode.name = teacherBean.getName();
                    endNode.id = teacherBean.getId();

                    endNode.depth = foldNode1.depth + 1;
                    endNode.avatar = teacherBean.getAvatar();
                    endNode.isFold = false;
                    endNode.childs = new ArrayList<>();

                    foldNode1.childs.add(endNode);
                }
            }
        }
    }

    /**
     * Builds the teacher-tab tree into the list passed in: one depth-1 root with a fixed label and
     * no count, a depth-2 node per org, and a depth-3 node per son entry. Both the org and son
     * nodes are marked isSchool.
     */
    private void createOrgList(List<TreeNode> treeNodeList, SendRangeDto sendRangeDto) {
        if (sendRangeDto.getOrgList() != null) {
            TreeNode foldNode0 = new TreeNode();
            treeNodeList.add(foldNode0);
            foldNode0.name = "学校分组";
            foldNode0.childs = new ArrayList<>();
            foldNode0.depth = 1;
            foldNode0.isFold = true;

            for (SendRangeDto.OrgListBean orgBean : sendRangeDto.getOrgList()) {
                TreeNode foldNode1 = new TreeNode();
                foldNode0.childs.add(foldNode1);
                foldNode1.name = orgBean.getName();
                foldNode1.id = orgBean.getId();
                foldNode1.isSchool = true;
                foldNode1.depth = 2;

                if (orgBean.getSonList() == null) {
                    foldNode1.isFold = false;
                } else {
                    foldNode1.isFold = true;
                }
                foldNode1.isFold = true;
                foldNode1.childs = new ArrayList<>();

                // An org without a son list keeps an empty childs list, so it has nothing to show
                // when opened.
                if (orgBean.getSonList() == null) {
                    continue;
                }
                for (SendRangeDto.OrgListBean.SonListBean sonBean : orgBean.getSonList()) {
                    TreeNode endNode = new TreeNode();
                    endNode.id = sonBean.getId();
                    endNode.depth = 3;
                    // Son entries are marked as folders even though no children are added to them
                    // here.
                    endNode.isFold = true;
                    endNode.name = sonBean.getName();
                    endNode.isSchool = true;
                    endNode.avatar = sonBean.getName();
                    foldNode1.childs.add(endNode);
                }
            }
        }
    }

    /**
     * 公共分组及其老师列表
     */
    private void createPublicDeptList(SendRangeDto sendRangeDto) {
        // Adds a depth-1 public-department folder to the treeNodeList field directly. Each
        // department is a depth-2 folder and its teachers are depth-3 entries with id and uid.
        if (sendRangeDto.getPublicDeptList() != null) {
            TreeNode foldNode1 = new TreeNode();
            foldNode1.isFold = true;
            foldNode1.depth = 1;
            foldNode1.childs = new ArrayList<>();
            // The count is the number of departments, not teachers; for example, 4 departments
            // with 10 teachers in total give "(4)".
            foldNode1.name = "公共分组" + "(" + sendRangeDto.getPublicDeptList().size() + ")";
            treeNodeList.add(foldNode1);
            if (sendRangeDto.getPublicDeptList() == null) {
                return;
            }
            for (SendRangeDto.PublicDeptListBean publicDeptListBean : sendRangeDto.getPublicDeptList()) {
                TreeNode foldNode2 = new TreeNode();
                foldNode2.name = publicDeptListBean.getName();

                foldNode2.id = publicDeptListBean.getId();
                foldNode2.depth = 2;
                foldNode2.isFold = true;
                foldNode2.childs = new ArrayList<>();
                foldNode1.childs.add(foldNode2);
                // A department without a teacher list stays as an empty folder.
                if (publicDeptListBean.getTeachers() == null) {
                    continue;
                }
                for (SendRangeDto.PublicDeptListBean.TeachersBean teachersBean : publicDeptListBean.getTeachers()) {
                    TreeNode endNode = new TreeNode();
                    endNode.id = teachersBean.getId();
                    endNode.uid = teachersBean.getUid();
                    endNode.depth = 3;
                    endNode.name = teachersBean.getName();
                    endNode.avatar = teachersBean.getName();
                    foldNode2.childs.add(endNode);
                }
            }
        }
    }

    /**
     * Same structure as createPublicDeptList, built from the private department list and added to
     * the treeNodeList field.
     */
    private void createPrivateDeptList(SendRangeDto sendRangeDto) {
        if (sendRangeDto.getPrivateDeptList() != null) {
            TreeNode foldNode1 = new TreeNode();
            foldNode1.isFold = true;
            foldNode1.depth = 1;
            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "个人分组" + "(" + sendRangeDto.getPrivateDeptList().size() + ")";

            treeNodeList.add(foldNode1);
            if (sendRangeDto.getPrivateDeptList() == null) {
                return;
            }
            for (SendRangeDto.PrivateDeptListBean privateDeptListBean : sendRangeDto.getPrivateDeptList()) {
                TreeNode foldNode2 = new TreeNode();
                foldNode2.name = privateDeptListBean.getName();

                foldNode2.id = privateDeptListBean.getId();
                foldNode2.depth = 2;
                foldNode2.isFold = true;
                foldNode2.childs = new ArrayList<>();
                foldNode1.childs.add(foldNode2);
                if(privateDeptListBean.getTeachers()==null){
                    continue;
                }
                for (SendRangeDto.PrivateDeptListBean.TeachersBean teachersBean : privateDeptListBean.getTeachers()) {
                    TreeNode endNode = new TreeNode();
                    endNode.id = teachersBean.getId();
                    endNode.uid = teachersBean.getUid();
                    endNode.depth = 3;
                    endNode.name = teachersBean.getName();
                    endNode.avatar = teachersBean.getName();
                    foldNode2.childs.add(endNode);
                }
            }
        }
    }


    /**
     * Adds a course-teacher folder under parentNode with one folder per course and the teachers as
     * leaves. Depths are relative: a parent at depth 1 gives 2 for the folder, 3 for courses and 4
     * for teachers.
     */
    private void createCourseList(SendRangeDto sendRangeDto, TreeNode parentNode) {
        if (sendRangeDto.getCourseList() != null) {
            TreeNode foldNode1 = new TreeNode();
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();
            // The outer count is the number of courses; each course label carries its own teacher
            // count, with a null list counting as 0.
            foldNode1.name = "任课老师" + "(" + sendRangeDto.getCourseList().size() + ")";
            parentNode.childs.add(foldNode1);
            if (sendRangeDto.getCourseList() != null) {
                for (SendRangeDto.CourseListBean courseListBean : sendRangeDto.getCourseList()) {
                    TreeNode foldNode2 = new TreeNode();
                    foldNode2.name = courseListBean.getName()
                            + "(" + (courseListBean.getTeachers() == null ? 0 : courseListBean.getTeachers().size()) + ")";
                    foldNode2.id = courseListBean.getId();
                    foldNode2.depth = foldNode1.depth + 1;
                    foldNode2.isFold = true;
                    foldNode2.childs = new ArrayList<>();
                    foldNode1.childs.add(foldNode2);
                    if (courseListBean.getTeachers() == null) {
                        continue;
                    }
                    for (SendRangeDto.CourseListBean.TeachersBean teachersBean : courseListBean.getTeachers()) {
                        TreeNode endNode = new TreeNode();
                        endNode.id = teachersBean.getId();
                        endNode.uid = teachersBean.getUid();
                        endNode.depth = foldNode2.depth + 1;

                        endNode.name = teachersBean.getName();
                        endNode.avatar = teachersBean.getAvatar();
                        foldNode2.childs.add(endNode);
                    }
                }
            }
        }
    }

    /**
     * When the response has a course list, adds one folder under parentNode with a fixed "(0)"
     * count and no children. The course list's contents are not read.
     */
    private void createRKTeachers(SendRangeDto sendRangeDto, TreeNode parentNode) {
        if (sendRangeDto.getCourseList() != null) {
            TreeNode foldNode1 = new TreeNode();
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;

            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "班主任" + "(0)";

            parentNode.childs.add(foldNode1);
        }
    }

    /**
     * Adds a class-teacher folder under parentNode, counting the class teacher list, with each
     * entry as a non-folding leaf carrying id, uid and avatar.
     */
    private void createClassMaster(SendRangeDto sendRangeDto, TreeNode parentNode) {
        if (sendRangeDto.getClassTeacherList() != null) {
            TreeNode foldNode1 = new TreeNode();
            parentNode.childs.add(foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();

            foldNode1.name = "班主任" + "(" + sendRangeDto.getClassTeacherList().size() + ")";

            for (SendRangeDto.ClassTeacherListBean classTeacherBean : sendRangeDto.getClassTeacherList()) {
                TreeNode endNode = new TreeNode();

                endNode.isFold = false;
                endNode.depth = foldNode1.depth + 1;

                endNode.name = classTeacherBean.getName();
                endNode.avatar = classTeacherBean.getAvatar();
                endNode.id = classTeacherBean.getId();
                endNode.uid = classTeacherBean.getUid();
                foldNode1.childs.add(endNode);
            }
        }
    }


    /**
     * Adds a depth-1 "本校分组" root to the treeNodeList field, then fills it in this order: all
     * teachers, grade leaders, course teachers and class teachers. Each step is skipped when its
     * list is null, so the root can end up with no children.
     */
    public void createSchoolGroup(SendRangeDto sendRangeDto) {
        if (sendRangeDto != null) {
            TreeNode parentNode = new TreeNode();
            parentNode.isFold = true;
            parentNode.depth = 1;
            parentNode.childs = new ArrayList<>();
            parentNode.name = "本校分组";
            treeNodeList.add(parentNode);

            createTeachers(sendRangeDto, parentNode);
            createTeaLeaderList(sendRangeDto, parentNode);
            createCourseList(sendRangeDto, parentNode);
            createClassMaster(sendRangeDto, parentNode);
        }
    }

    /**
     * TEACHER is chosen only when the "type" argument is 1. PARENT covers every other value.
     */
    public enum TabEnum {
        TEACHER, PARENT//老师和家长
    }
}
