/*
 * Shows a send-range tree as a flat RecyclerView list. treeNodeList holds only the rows now
 * visible, in display order, while each TreeNode's childs hold the full tree. Fold rows and leaf
 * rows get separate holders, chosen by isFold. Clicking a fold row splices its children into or
 * out of treeNodeList through expandList and collapseList; a school row with no children first
 * fetches its data through authApi, and the create methods build its subtree. Ticking a checkbox
 * pushes the state down to descendants and recomputes ancestors, keeping checkNodes in step with
 * the ticked leaves.
 */
package com.alrizo.easyedu.parents.activity.main.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.listener.OnItemListener;
import com.library.utils.GlideUtil;
import com.library.utils.LogUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.SendRangeDto;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发送范围树形列表
 */
public class SendRangeAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Rows currently displayed, top to bottom, so an index here is an adapter position. This is
     * the list object passed to the constructor, and expand, collapse and the fold builders change
     * it in place.
     */
    private List<TreeNode> treeNodeList;
    private OnItemListener childListener;
    private OnItemListener foldListener;
    /**
     * The context cast to BasicActivity; it supplies runOnUiThread and the loading field that is
     * shown and dismissed around a school fetch.
     */
    BasicActivity activity;

    /**
     * Ticked leaf nodes. The two checkChooseAll methods add or drop only non-fold nodes and test
     * contains first, so through them a node appears at most once.
     */
    public List<TreeNode> checkNodes = new ArrayList<>();
    /**
     * Created once per adapter and used only to fetch a school's send range on its first expand.
     */
    private AuthApi authApi = Http.http.createApi(AuthApi.class);

    /**
     * context must be a BasicActivity, otherwise the cast below throws ClassCastException.
     */
    public SendRangeAdaper(List<TreeNode> treeNodes, Context context) {
        this.treeNodeList = treeNodes;
        this.context = context;
        activity = (BasicActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 0 is a leaf row and anything else is a fold row, matching the 0 and 1 that
        // getItemViewType returns.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_layout, null);
            holder = new ChildViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fold_layout, null);
            holder = new GroupViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final TreeNode node = this.treeNodeList.get(position);
        if (viewType == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (childListener != null) {
                    }
                }
            });
            ((ChildViewHolder) holder).name.setText(this.treeNodeList.get(position).name);
            GlideUtil.loadPicture(this.treeNodeList.get(position).avatar, ((ChildViewHolder) holder).avatar, R.drawable.default_header);
            LogUtil.e("图片链接", this.treeNodeList.get(position).name + "," + this.treeNodeList.get(position).avatar);
            ((ChildViewHolder) holder).checkbox.setTag(node);
            // Indent by depth: the width is depth times the px16dp dimension. For example, depth 3
            // gives three times that size in pixels, and depth 0 gives zero width.
            ViewGroup.LayoutParams params = ((ChildViewHolder) holder).divider.getLayoutParams();
            params.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * (node.depth);
            ((ChildViewHolder) holder).divider.setLayoutParams(params);
            ((ChildViewHolder) holder).checkbox.setVisibility(View.VISIBLE);
            ((ChildViewHolder) holder).remark.setVisibility(View.GONE);
            ((ChildViewHolder) holder).checkbox.setChecked(node.isCheck);

            ((ChildViewHolder) holder).checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The node is read back from the tag set at bind time, so a recycled checkbox
                    // acts on the node it currently shows.
                    final TreeNode node = (TreeNode) view.getTag();
                    // The CheckBox has already toggled when onClick runs, so isChecked() is the
                    // new state.
                    node.isCheck = ((CheckBox) view).isChecked();
                    // Parent check states and checkNodes change on the main thread, where the UI
                    // reads them, and the list is redrawn afterwards.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A leaf row only updates upward. The parent's loop also adds
                                    // or drops this leaf and its leaf siblings in checkNodes.
                                    checkChooseAllByChildNode(node);
                                    notifyDataSetChanged();
                                }
                            });

                        }
                    });
                    thread.start();
                }
            });
        } else {
            // Same depth indent as leaf rows, so a fold and a leaf at equal depth line up.
            ViewGroup.LayoutParams params = ((GroupViewHolder) holder).divider.getLayoutParams();
            params.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * (node.depth);
            ((GroupViewHolder) holder).divider.setLayoutParams(params);

            ((GroupViewHolder) holder).name.setText(this.treeNodeList.get(position).name);
            ((GroupViewHolder) holder).checkbox.setTag(node);
            ((GroupViewHolder) holder).checkbox.setVisibility(View.VISIBLE);
            ((GroupViewHolder) holder).checkbox.setChecked(node.isCheck);
            ((GroupViewHolder) holder).checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final TreeNode node = (TreeNode) view.getTag();
                    node.isCheck = ((CheckBox) view).isChecked();
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Descendants take the fold's new state first, and then
                                    // ancestors are recomputed from the fold and its siblings. A
                                    // ticked fold therefore ticks everything under it and can tick
                                    // its parent.
                                    checkChooseAllByParentNode(node);
                                    checkChooseAllByChildNode(node);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                    thread.start();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (foldListener != null) {
                    }

                    // 学校节点首次展开时从服务器加载分组
                    if (node.isSchool && (node.childs == null || node.childs.size() == 0)) {
                        // isExpand is set before the fetch so that the row draws as expanded once
                        // createFolds refreshes the list. The return below stops the toggle code
                        // from acting on the still-empty node.
                        node.isExpand = true;
                        activity.loading.show();
                        // On success createFolds builds the subtree and dismisses loading. On
                        // failure only loading is dismissed, so the row keeps no children and a
                        // later click sends the request again.
                        authApi.listBySchoolId(node.id).enqueue(new CallBack<SendRangeDto>() {
                            @Override
                            public void sucess(SendRangeDto response) {
                                createFolds(response, node);
                            }

                            @Override
                            public void fail(int code) {
                                activity.loading.dismiss();
                            }
                        });
                        return;
                    }

                    if (!node.isExpand) {
                        // Expanding inserts the children after this row. Collapsing removes every
                        // visible descendant but leaves their own isExpand flags alone, so
                        // re-expanding restores nested folds that were open.
                        expandList(position, node);
                        node.isExpand = true;
                    } else {
                        collapseList(node);
                        node.isExpand = false;
                    }
                    // expandList already notifies; this call covers the collapse branch.
                    notifyDataSetChanged();
                }
            });
            // Fold rows use the avatar ImageView as the expand arrow: img_xia when expanded,
            // img_shouqi otherwise.
            if (node.isExpand) {
                ((GroupViewHolder) holder).avatar.setImageResource(R.drawable.img_xia);
            } else {
                ((GroupViewHolder) holder).avatar.setImageResource(R.drawable.img_shouqi);
            }
        }
    }

    /**
     * Builds the school's subtree on the main thread, where the list is read, and refreshes the
     * list when done. The three builders each insert their top fold right after the school row,
     * so the one that runs last shows first.
     */
    private void createFolds(final SendRangeDto response, final TreeNode node) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example with the school at index 4: private goes to 5, then public goes
                        // to 5 and pushes private to 6, then the this-school group goes to 5. The
                        // rows end as this-school, public, private at 5 to 7. A builder whose list
                        // is null inserts nothing. node.childs receives the folds in call order
                        // (private, public, this-school), which is the order expandList uses after
                        // a collapse.
                        createPrivateDeptList(response, node);
                        createPublicDeptList(response, node);
                        createThisSchoolGroup(response, node);

                        activity.loading.dismiss();
                        notifyDataSetChanged();
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Inserts node's children right after position and recurses into each child fold whose
     * isExpand is still set, so an open subtree reappears whole. Example: node at 2 with childs A
     * and B, and A open over a1 and a2. A and B go to 3 and 4; A's recursion finds A at 3 and puts
     * a1 and a2 at 4 and 5, which pushes B to 6. This is why indexOf is used and not a running
     * index.
     */
    private void expandList(int position, TreeNode node) {
        position++;
        if (node.childs != null && node.childs.size() > 0) {
            treeNodeList.addAll(position, node.childs);
            for (TreeNode tn : node.childs) {
                // checkChooseAllByChildNode climbs through this link, and in the shown code it is
                // set only here.
                tn.parentTreeNode = node;
                if (tn.isFold && tn.isExpand) {
                    expandList(treeNodeList.indexOf(tn), tn);   //递归展开分组下一级列表
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return treeNodeList.get(position).isFold ? 1 : 0;
    }

    public void setOnChildItemListener(OnItemListener listener) {
        this.childListener = listener;
    }

    public void setOnFoldListener(OnItemListener listener) {
        this.foldListener = listener;
    }

    @Override
    public int getItemCount() {
        return treeNodeList.size();
    }

    /**
     * 检查子节点选中状态，刷新父节点所有选中状态
     *
     * @param childNode
     */
    public void checkChooseAllByChildNode(TreeNode childNode) {
        // Each call recomputes one ancestor from its children. It then climbs while that ancestor
        // has its own parent, so the chain stops at the first node without parentTreeNode.
        TreeNode parentNode = childNode.parentTreeNode;
        if (parentNode != null) {
            // A fold parent ends ticked only if every child is ticked: it is set true, then set
            // false by any unticked child. For example, children ticked, unticked, ticked leave it
            // false, and a fold with no children stays true. A non-fold parent keeps its flag.
            if (parentNode.isFold) parentNode.isCheck = true;
            for (TreeNode node : parentNode.childs) {
                if (!node.isCheck && parentNode.isFold) parentNode.isCheck = false;
                // Every leaf sibling is synced into checkNodes during this loop, not only
                // childNode.
                if (!node.isFold){
                    if (node.isCheck && !checkNodes.contains(node)){
                        checkNodes.add(node);
                    }else if (!node.isCheck && checkNodes.contains(node)){
                        checkNodes.remove(node);
                    }
                }
            }
            if (parentNode.parentTreeNode != null) {
                checkChooseAllByChildNode(parentNode);
            }
        }
    }


    /**
     * 设置所有子节点的选中状态
     *
     * @param parentTreeNode
     */
    public void checkChooseAllByParentNode(TreeNode parentTreeNode) {
        // Works depth-first: every descendant copies parentTreeNode.isCheck, and leaves are added
        // to or removed from checkNodes to match. Folds are never put in checkNodes here.
        if (parentTreeNode.childs != null) {
            for (TreeNode node : parentTreeNode.childs) {
                node.isCheck = parentTreeNode.isCheck;
                if (!node.isFold){
                    if (node.isCheck && !checkNodes.contains(node)){
                        checkNodes.add(node);
                    }else if (!node.isCheck && checkNodes.contains(node)){
                        checkNodes.remove(node);
                    }
                }

                // Leaves from createTeachers have an empty childs list, so the recursion into them
                // returns at once.
                if (node.childs != null) {
                    checkChooseAllByParentNode(node);
                }
            }
        }
    }

    /**
     * 移除该节点下的子节点列表
     *
     * @param foldNode
     */
    public void collapseList(TreeNode foldNode) {
        // Removes descendants depth-first, deepest first, and skips any that are not currently
        // shown. Removal is by object, so no positions are needed. isExpand flags stay untouched,
        // which lets expandList reopen the same folds later.
        if (foldNode.childs != null) {
            for (TreeNode treeNode : foldNode.childs) {
                collapseList(treeNode);
                if (treeNodeList.contains(treeNode)) {
                    treeNodeList.remove(treeNode);
                }
            }
        }
    }

    /**
     * 创建年级长列表
     *
     * @param sendRangeDto
     */
    private void createTeaLeaderList(SendRangeDto sendRangeDto, TreeNode parentNode) {
        // Builds a 年级长(n) fold, where n is the list size (three leaders give 年级长(3)), with one
        // leaf per leader. The fold is attached only to parentNode.childs, not to treeNodeList, so
        // it appears when parentNode is expanded.
        if (sendRangeDto.getTeaLeaderList() != null) {
            TreeNode foldNode1 = new TreeNode();
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "年级长(" + sendRangeDto.getTeaLeaderList().size() + ")";
            if (parentNode.childs == null)
                parentNode.childs = new ArrayList<>();
            parentNode.childs.add(foldNode1);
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

    /*
    公共分组列表、公共分组列表下的老师
     */
    private void createPublicDeptList(SendRangeDto sendRangeDto, TreeNode parentNode) {
        // The 公共分组 fold goes into treeNodeList directly after parentNode as well as into its
        // childs, so it shows without another expand. Each department becomes a fold and its
        // teachers become leaves; a department with a null teacher list stays an empty fold.
        if (sendRangeDto.getPublicDeptList() != null) {
            TreeNode foldNode1;
            foldNode1 = new TreeNode();
            treeNodeList.add(treeNodeList.indexOf(parentNode) + 1, foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "公共分组";
            if (parentNode.childs == null)
                parentNode.childs = new ArrayList<>();
            parentNode.childs.add(foldNode1);

            if (sendRangeDto.getPublicDeptList() != null) {
                for (SendRangeDto.PublicDeptListBean deptListBean : sendRangeDto.getPublicDeptList()) {
                    TreeNode foldNode2 = new TreeNode();
                    foldNode2.name = deptListBean.getName();
                    foldNode2.id = deptListBean.getId();
                    foldNode2.depth = foldNode1.depth + 1;
                    foldNode2.isFold = true;
                    foldNode2.childs = new ArrayList<>();
                    foldNode1.childs.add(foldNode2);
                    if (deptListBean.getTeachers() == null)
                        continue;
                    for (SendRangeDto.PublicDeptListBean.TeachersBean teachersBean : deptListBean.getTeachers()) {
                        TreeNode endNode = new TreeNode();
                        endNode.id = teachersBean.getId();
                        endNode.uid = teachersBean.getUid();
                        endNode.depth = foldNode2.depth + 1;
                        endNode.name = teachersBean.getName();
                        endNode.avatar = teachersBean.getName();
                        foldNode2.childs.add(endNode);
                    }
                }
            }
        }
    }


    /*
    学校所有班级列表、班级下的家长
     */
    private void createGrades(SendRangeDto sendRangeDto, TreeNode parentNode) {
        // Builds three fold levels with parent leaves at the bottom. The top fold counts the
        // grades, each grade is named alias(number of classes), and each class is named
        // alias(number of parents). A null list counts as 0 and leaves an empty fold. Only the top
        // fold is inserted into treeNodeList, right after parentNode.
        List<SendRangeDto.GradesBean> gradesBeans = sendRangeDto.getGrades();
        if (gradesBeans != null) {
            TreeNode foldNode1;
            foldNode1 = new TreeNode();
            treeNodeList.add(treeNodeList.indexOf(parentNode) + 1, foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.name = "学校所有班级(" + gradesBeans.size() + ")";
            foldNode1.childs = new ArrayList<>();
            if (parentNode.childs == null)
                parentNode.childs = new ArrayList<>();
            parentNode.childs.add(foldNode1);
            for (SendRangeDto.GradesBean gradesBean : gradesBeans) {
                TreeNode foldNode2 = new TreeNode();
                foldNode2.name = gradesBean.getAlias() + "(" + (gradesBean.getClasses() == null ? 0 : gradesBean.getClasses().size()) + ")";
                foldNode2.id = gradesBean.getId();
                foldNode2.uid = gradesBean.getId();
                foldNode2.childs = new ArrayList<>();
                foldNode2.isFold = true;
                foldNode2.depth = foldNode1.depth + 1;
                foldNode1.childs.add(foldNode2);

                if (gradesBean.getClasses() != null) {
                    for (SendRangeDto.GradesBean.ClassesBean classBean : gradesBean.getClasses()) {
                        TreeNode foldNode3 = new TreeNode();
                        foldNode3.name = classBean.getAlias() + "(" + (classBean.getParents() == null ? 0 : classBean.getParents().size()) + ")";
                        foldNode3.isFold = true;
                        foldNode3.depth = foldNode2.depth + 1;

                        foldNode3.id = classBean.getId();
                        foldNode3.uid = classBean.getId();
                        foldNode3.childs = new ArrayList<>();
                        foldNode2.childs.add(foldNode3);

                        if (classBean.getParents() == null)
                            continue;
                        for (SendRangeDto.GradesBean.ClassesBean.ParentsBean parentsBean : classBean.getParents()) {
                            TreeNode endNode = new TreeNode();
                            endNode.name = classBean.getAlias();
                            endNode.isFold = false;
                            endNode.depth = foldNode3.depth + 1;

                            endNode.id = parentsBean.getId();
                            endNode.uid = parentsBean.getUid();
                            endNode.avatar = parentsBean.getAvatar();
                            foldNode3.childs.add(endNode);
                        }
                    }
                }
            }
        }
    }

    /*
    全校老师
     */
    private void createTeachers(SendRangeDto sendRangeDto, TreeNode parentNode) {
        // Builds the 全校教师(n) fold with one leaf per teacher, reached only through
        // parentNode.childs. Each leaf gets an empty childs list, not null.
        if (sendRangeDto.getTeachers() != null) {
            TreeNode foldNode1;
            foldNode1 = new TreeNode();
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "全校教师(" + sendRangeDto.getTeachers().size() + ")";
            if (parentNode.childs == null)
                parentNode.childs = new ArrayList<>();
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
     * 本校分组
     *
     * @param response
     * @param node
     */
    private void createThisSchoolGroup(SendRangeDto response, TreeNode node) {
        // Adds the 本校分组 fold whatever the response holds and shows it right after node. Its
        // children are teachers, grade leaders and courses, in that order, each present only if
        // its list is non-null. They live only in foldNode0.childs until the fold is expanded.
        TreeNode foldNode0 = new TreeNode();
        if (node.childs == null)
            node.childs = new ArrayList<>();
        node.childs.add(foldNode0);
        treeNodeList.add(treeNodeList.indexOf(node) + 1, foldNode0);
        foldNode0.isFold = true;
        foldNode0.childs = new ArrayList<>();
        foldNode0.name = "本校分组";
        // The depth must be set before the builders run, because each one derives its fold depth
        // from foldNode0.depth.
        foldNode0.depth = node.depth + 1;
        createTeachers(response, foldNode0);
        createTeaLeaderList(response, foldNode0);
        createCourseList(response, foldNode0);
    }

    /*
    个人分组列表、个人分组列表下的老师列表
     */
    private void createPrivateDeptList(SendRangeDto sendRangeDto, TreeNode parentNode) {
        // Same shape as createPublicDeptList: the 个人分组 fold shows directly after parentNode, and
        // each private department becomes a fold of teacher leaves.
        if (sendRangeDto.getPrivateDeptList() != null) {
            TreeNode foldNode1;
            foldNode1 = new TreeNode();
            treeNodeList.add(treeNodeList.indexOf(parentNode) + 1, foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "个人分组";
            if (parentNode.childs == null)
                parentNode.childs = new ArrayList<>();
            parentNode.childs.add(foldNode1);

            if (sendRangeDto.getPrivateDeptList() != null) {
                for (SendRangeDto.PrivateDeptListBean privateDeptListBean : sendRangeDto.getPrivateDeptList()) {
                    TreeNode foldNode2 = new TreeNode();
                    foldNode2.name = privateDeptListBean.getName();
                    foldNode2.id = privateDeptListBean.getId();
                    foldNode2.depth = foldNode1.depth + 1;
                    foldNode2.isFold = true;
                    foldNode2.childs = new ArrayList<>();
                    foldNode1.childs.add(foldNode2);

                    if (privateDeptListBean.getTeachers() == null)
                        continue;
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
    }

    /**
     * 课程列表
     *
     * @param sendRangeDto
     * @param parentNode
     */
    private void createCourseList(SendRangeDto sendRangeDto, TreeNode parentNode) {
        // Builds 课程(n) with one fold per course, named with its teacher count. A course with two
        // teachers reads name(2), and one with a null list reads name(0). The result is reached
        // only through parentNode.childs.
        if (sendRangeDto.getCourseList() != null) {
            TreeNode foldNode1 = new TreeNode();
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "课程(" + sendRangeDto.getCourseList().size() + ")";
            if (parentNode.childs == null)
                parentNode.childs = new ArrayList<>();
            parentNode.childs.add(foldNode1);
            if (sendRangeDto.getCourseList() != null) {
                for (SendRangeDto.CourseListBean courseListBean : sendRangeDto.getCourseList()) {
                    TreeNode foldNode2 = new TreeNode();
                    foldNode2.name = courseListBean.getName() + "(" + (courseListBean.getTeachers() == null ? 0 : courseListBean.getTeachers().size()) + ")";
                    foldNode2.id = courseListBean.getId();
                    foldNode2.depth = foldNode1.depth + 1;
                    foldNode2.isFold = true;
                    foldNode2.childs = new ArrayList<>();
                    foldNode1.childs.add(foldNode2);

                    if (courseListBean.getTeachers() == null)
                        continue;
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

    class GroupViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        View divider;
        ImageView avatar;

        public GroupViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Leaf row holder, looked up the same way. divider indents by depth, avatar shows the node's
     * picture, and remark is hidden on each bind.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        ImageView avatar;

        @InjectView(R.id.remark)
        TextView remark;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        View divider;

        public ChildViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            remark = (TextView) itemView.findViewById(R.id.remark);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
