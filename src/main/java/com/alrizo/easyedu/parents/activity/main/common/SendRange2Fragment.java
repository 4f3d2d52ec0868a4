/*
 * Loads the recipient list for one tab of the send-range picker and shows it as TreeNode rows.
 * getInstance packs the tab and the starting screen's simple name into the arguments. getAdapter
 * and init read them back, and init then starts the first request, which a pull-down refresh
 * repeats. For WorkAddActivity the homework range is fetched and built as a three-level tree of
 * groups, classes and parents; otherwise the tab's range is fetched and built as a single flat
 * level. Building runs on a new thread into a fresh list, and the UI thread then copies it into
 * treeNodeList, stops the spinners and notifies the adapter.
 */
package com.alrizo.easyedu.parents.activity.main.common;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.library.activity.BasicListFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;
import com.library.widget.Divider;
import com.library.widget.refreshlayout.RefreshLayout;
import com.alrizo.easyedu.parents.activity.main.common.adapter.SendRange2Adaper;
import com.alrizo.easyedu.parents.activity.main.work.WorkAddActivity;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.HomeWorkSendRangeDto;
import com.alrizo.easyedu.parents.dto.SendRange2Dto;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送范围列表
 */

public class SendRange2Fragment extends BasicListFragment {

    /**
     * Tab kind. remark is the number sent to sendRange2NoParent: 0 for TEACHER and 1 for PARENT.
     */
    public enum TabEnum {
        TEACHER(0),
        PARENT(1);

        int remark;

        TabEnum(int i) {
            this.remark = i;
        }

        public int getRemark() {
            return remark;
        }
    }

    public String simpleName;
    TabEnum curTabEnum;
    private AuthApi authApi = Http.http.createApi(AuthApi.class);
    /**
     * Public so that ChooseChildActivity can read the checked nodes from it.
     */
    public SendRange2Adaper adapter;

    /**
     * The enum goes into the bundle as a Serializable, which every Java enum is, so the fragment
     * can rebuild its state from the arguments.
     */
    public static SendRange2Fragment getInstance(TabEnum tabEnum, String simpleName) {
        SendRange2Fragment fragment = new SendRange2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", tabEnum);
        bundle.putString("simpleName", simpleName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // The arguments must have been set through getInstance. Without them, getArguments returns
        // null here.
        simpleName = getArguments().getString("simpleName");
        curTabEnum = (TabEnum) getArguments().getSerializable("type");

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                if (WorkAddActivity.class.getSimpleName().equals(simpleName)) {
                    getHomeWorkSendRange();
                } else {
                    getSendRange();
                }
            }

            @Override
            public void onPullUpToRefresh() {
            }
        });
        // Both the refresh indicator and the activity's loading dialog are shown before the first
        // request, and each completion path below hides them again.
        refreshLayout.setRefreshing(true);
        context.loading.show();
        if (WorkAddActivity.class.getSimpleName().equals(simpleName)) {
            getHomeWorkSendRange();
        } else {
            getSendRange();
        }

    }

    @Override
    public void loadData(int page) {
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The tab is also read from the arguments here, so the adapter gets it without depending
        // on init having assigned curTabEnum.
        listView.addItemDecoration(new Divider(context));
        treeNodeList = new ArrayList<>();
        curTabEnum = (TabEnum) getArguments().getSerializable("type");
        adapter = new SendRange2Adaper(treeNodeList, context, curTabEnum);
        return adapter;
    }

    /**
     * The same list object that the adapter was built with. It is only cleared and refilled on the
     * UI thread and is not reassigned after getAdapter.
     */
    private List<TreeNode> treeNodeList;

    private void getSendRange() {
        LogUtil.e("curta", "" + curTabEnum.getRemark());
        authApi.sendRange2NoParent(curTabEnum.getRemark()
                , Http.user_session).enqueue(new CallBack<List<SendRange2Dto>>() {
            @Override
            public void sucess(List<SendRange2Dto> response) {
                // A null body is treated as nothing to show: the spinners stop and the current
                // rows stay as they are.
                if (null != response) {
                    createRootFold(response);
                } else {
                    context.loading.dismiss();
                    if (null != refreshLayout && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void fail(int code) {
                context.loading.dismiss();
                if (null != refreshLayout && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // A failure stops both spinners, keeps the existing rows and shows the numeric
                // code as a message.
                showMessage("" + code);
            }
        });
    }

    private void getHomeWorkSendRange() {
        authApi.homeWorkSendRange(Http.user_session).enqueue(new CallBack<List<HomeWorkSendRangeDto>>() {
            @Override
            public void sucess(List<HomeWorkSendRangeDto> response) {
                if (null != response) {
                    createHomeWorkSendWork(response);

                } else {
                    context.loading.dismiss();
                    if (null != refreshLayout && refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void fail(int code) {
                context.loading.dismiss();
                if (null != refreshLayout && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                showMessage("" + code);
            }
        });


    }

    private void createHomeWorkSendWork(final List<HomeWorkSendRangeDto> response) {
        // The tree is built on a worker thread into its own list, which replaces treeNodeList's
        // rows on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Level 1 is a group, level 2 a class within it, and level 3 a parent within the
                // class. Each name carries a count of its direct children; for example, a group
                // with 3 classes becomes "alias(3)". A missing class or parent list gives "(0)"
                // and leaves an empty childs list.
                final List<TreeNode> nodes = new ArrayList<>();
                for (HomeWorkSendRangeDto homeWorkSendRangeDto : response) {
                    TreeNode treeNode = new TreeNode();
                    nodes.add(treeNode);
                    treeNode.depth = 1;
                    treeNode.isFold = true;
                    treeNode.name = homeWorkSendRangeDto.getAlias() + "(" + (homeWorkSendRangeDto.getOClass() == null ? 0 : homeWorkSendRangeDto.getOClass().size()) + ")";
                    treeNode.childs = new ArrayList<>();
                    if (homeWorkSendRangeDto.getOClass() == null) {
                        continue;
                    }
                    for (HomeWorkSendRangeDto.OClassBean oClassBean : homeWorkSendRangeDto.getOClass()) {
                        TreeNode treeNode1 = new TreeNode();
                        treeNode.childs.add(treeNode1);
                        treeNode1.childs = new ArrayList<>();
                        treeNode1.depth = treeNode.depth + 1;
                        treeNode1.isFold = true;
                        treeNode1.name = oClassBean.getAlias() + "(" + (oClassBean.getParents() == null ? 0 : oClassBean.getParents().size()) + ")";
                        if (oClassBean.getParents() == null) {
                            continue;
                        }

                        // Parent rows get no childs list and no isFold, unlike the two upper
                        // levels, and only these leaves carry id, uid and avatar.
                        for (HomeWorkSendRangeDto.OClassBean.ParentsBean parentsBean : oClassBean.getParents()) {
                            TreeNode treeNode2 = new TreeNode();
                            treeNode1.childs.add(treeNode2);
                            treeNode2.depth = treeNode1.depth + 1;
                            treeNode2.id = parentsBean.getId();
                            treeNode2.uid = parentsBean.getUid();
                            treeNode2.name = parentsBean.getName();
                            treeNode2.avatar = parentsBean.getAvatar();

                        }
                    }

                }
                // The list change and the adapter notification happen on the UI thread, because
                // RecyclerView adapters must be updated there.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.loading.dismiss();
                        if (null != refreshLayout && refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        treeNodeList.clear();
                        treeNodeList.addAll(nodes);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        }).start();
    }

    private void createRootFold(final List<SendRange2Dto> sendRangeDtos) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (null != sendRangeDtos) {
                    final List<TreeNode> nodes = new ArrayList<>();
                    // Both tabs take the same path, because createTeacherList only delegates to
                    // createParentList.
                    switch (curTabEnum) {
                        case PARENT:
                            createParentList(nodes, sendRangeDtos);
                            break;
                        case TEACHER:
                            createTeacherList(nodes, sendRangeDtos);
                            break;

                    }

                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            context.loading.dismiss();
                            if (null != refreshLayout && refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                            treeNodeList.clear();
                            treeNodeList.addAll(nodes);
                            adapter.notifyDataSetChanged();
                        }
                    });

                }
            }

        }).start();
    }


    private void createTeacherList(List<TreeNode> treeNodeList, final List<SendRange2Dto> sendRangeDtos) {
        createParentList(treeNodeList, sendRangeDtos);
    }

    /**
     * Produces one flat row per DTO at depth 1. stuId, hxId and classId all receive the same
     * targetId, and isFold mirrors isChildren. targetType must be numeric text, because
     * Integer.parseInt throws NumberFormatException otherwise, and here that would happen on the
     * worker thread.
     */
    private void createParentList(List<TreeNode> treeNodeList, final List<SendRange2Dto> sendRangeDtos) {
        int depth = 1;

        for (SendRange2Dto sendRange2Dto : sendRangeDtos) {
            TreeNode treeNode = new TreeNode();
            treeNode.depth = depth;
            treeNode.id = sendRange2Dto.getId();
            treeNode.stuId = sendRange2Dto.getData().getTargetId();
            treeNode.hxId = sendRange2Dto.getData().getTargetId();
            treeNode.name = sendRange2Dto.getText();
            treeNode.classId = sendRange2Dto.getData().getTargetId();
            treeNode.isFold = sendRange2Dto.isChildren();
            treeNode.avatar = sendRange2Dto.getIcon();
            treeNode.targetType = Integer.parseInt(sendRange2Dto.getData().getTargetType());
            treeNodeList.add(treeNode);
        }


    }
}
