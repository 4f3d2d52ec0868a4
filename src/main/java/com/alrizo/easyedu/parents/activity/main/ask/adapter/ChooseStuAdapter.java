/*
 * Shows a selection tree as a flat RecyclerView list in which fold rows (groups) and leaf rows
 * (people) are indented by depth. Tapping a fold inserts or removes its descendants in
 * treeNodeList; a school fold with no children first loads its range through authApi, after which
 * createFolds builds the section subtrees on a worker thread and swaps the rows back in on the UI
 * thread. Checkbox taps push the new state down to descendants and recompute fold states up the
 * parentTreeNode chain, while checkNodes collects the checked leaves. The context passed in has to
 * be a BasicActivity, whose loading dialog and UI thread the adapter uses.
 */
package com.alrizo.easyedu.parents.activity.main.ask.adapter;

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
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.SendRangeDto;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseStuAdapter extends RecyclerView.Adapter {
    /**
     * Set by setOnFoldListener and setOnChildItemListener and tested for null in the row click
     * handlers.
     */
    private OnItemListener foldListener;
    private OnItemListener childListener;
    private Context context;

    /**
     * Rows in display order: the very list object handed to the constructor, which expandList,
     * collapseList and createFolds change in place, so the caller sees every change.
     */
    private List<TreeNode> treeNodeList;

    /**
     * Checked leaf (non-fold) nodes; the propagation methods add or remove a leaf only when its
     * membership differs from its isCheck flag, so they never list a leaf twice.
     */
    public List<TreeNode> checkNodes = new ArrayList<>();
    private AuthApi authApi;
    /**
     * Same object as context, used for the loading dialog and for runOnUiThread in createFolds.
     */
    BasicActivity activity;

    /**
     * The list is stored by reference, not copied; context is cast to BasicActivity, so any other
     * Context throws ClassCastException here.
     */
    public ChooseStuAdapter(List<TreeNode> list, Context context) {
        this.authApi= Http.http.createApi(AuthApi.class);
        treeNodeList = list;
        this.context = context;
        activity =(BasicActivity)context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType 0 comes from getItemViewType for leaf nodes; every other value gets the fold
        // layout.
        if (viewType == 0) {
            View itemInfoView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child_layout, null);
            viewHolder = new ChildViewHolder(itemInfoView);
        } else {
            View itemInfoView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fold_layout, null);
            viewHolder = new GroupViewHolder(itemInfoView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final TreeNode node = treeNodeList.get(position);
        if (viewType == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (childListener != null) {

                    }
                }
            });
            // This cast holds because getItemViewType returned 0, which onCreateViewHolder pairs
            // with ChildViewHolder.
            final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.name.setText(treeNodeList.get(position).name);
            GlideUtil.loadPicture(treeNodeList.get(position).avatar, childViewHolder.avatar);
            // The node travels on the view's tag, so the click handler works on the node bound
            // last to this recycled checkbox rather than on one captured at an earlier bind.
            childViewHolder.checkbox.setTag(node);
            // Indentation: the divider's width is the px16dp dimension times depth, so a depth-2
            // node gets twice that dimension and a depth-0 node gets none.
            ViewGroup.LayoutParams layoutParams = childViewHolder.divider.getLayoutParams();
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            childViewHolder.divider.setLayoutParams(layoutParams);
            childViewHolder.checkbox.setVisibility(View.VISIBLE);
            childViewHolder.remark.setVisibility(View.GONE);
            // setChecked does not fire the click listener, so restoring a recycled row's state
            // here starts no propagation.
            childViewHolder.checkbox.setChecked(node.isCheck);
            childViewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // By the time onClick runs the CheckBox has already toggled itself, so its new
                    // state is copied into the node before the ancestors are recomputed.
                    TreeNode node = (TreeNode) view.getTag();
                    node.isCheck = ((CheckBox) view).isChecked();
                    checkChooseAllByChildNode(node);

                }
            });
        } else {
            final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;

            ViewGroup.LayoutParams layoutParams = groupViewHolder.divider.getLayoutParams();
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            groupViewHolder.divider.setLayoutParams(layoutParams);
            groupViewHolder.name.setText(treeNodeList.get(position).name);
            groupViewHolder.checkbox.setTag(node);
            groupViewHolder.checkbox.setVisibility(View.VISIBLE);
            groupViewHolder.checkbox.setChecked(node.isCheck);
            groupViewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The node's own flag is written first, then pushed to all descendants, and
                    // finally folded into the ancestors' states, which compare this node with its
                    // siblings.
                    TreeNode node = (TreeNode) view.getTag();
                    node.isCheck = ((CheckBox) view).isChecked();
                    checkChooseAllByParentNode(node);
                    checkChooseAllByChildNode(node);

                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (foldListener != null) {

                    }

                    // A school fold whose children have not been built yet starts a fetch instead
                    // of a plain toggle. isExpand is set before the request so the arrow shows
                    // expanded once createFolds refreshes the list; since this branch depends only
                    // on childs being empty, a failed fetch leaves the next tap to try again.
                    if (node.isSchool && (node.childs==null ||node.childs.size()==0)){
                        node.isExpand=true;

                        activity.loading.show();
                        authApi.listBySchoolId(node.id).enqueue(new CallBack<SendRangeDto>() {
                            @Override
                            public void sucess(SendRangeDto response) {
                                // createFolds dismisses the loading dialog itself once the new
                                // rows are in place.
                                createFolds(response, node);
                            }

                            @Override
                            public void fail(int code) {
                                activity.loading.dismiss();
                            }
                        });

                    }else {
                        // Otherwise the tap toggles: expanding inserts the children below this
                        // row, collapsing removes every descendant, and the flag records the new
                        // state for the arrow image.
                        if (!node.isExpand) {
                            expandList(position, node);
                            node.isExpand = true;
                        } else {
                            collapseList(node);
                            node.isExpand = false;
                        }
                        notifyDataSetChanged();
                    }

                }
            });
            // On a group row, avatar holds the arrow image that mirrors isExpand.
            if (node.isExpand) {

                groupViewHolder.avatar.setImageResource(R.drawable.img_xia);
            } else {
                groupViewHolder.avatar.setImageResource(R.drawable.img_shouqi);
            }
        }
    }

    /**
     * Builds the school's sections into a copy of the rows on a worker thread; the copy replaces
     * the adapter's list on the UI thread. Each builder inserts its section directly after the
     * school node, so the section called last appears first.
     */
    private void createFolds(SendRangeDto response,TreeNode node) {
        // Snapshot of the current rows: the worker thread inserts only into this copy while the
        // adapter keeps serving treeNodeList until the swap below. node.childs, though, receives
        // the sections in call order, the reverse of their row order, so collapsing and
        // re-expanding the school later lists them the other way round.
        final List<TreeNode> rows = new ArrayList<>(treeNodeList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                createPrivateDeptList(response,node,rows);
                createCourseList(response,node,rows);
                createPublicDeptList(response,node,rows);
                createTeachers(response,node,rows);
                createTeaLeaderList(response,node,rows);
                createGrades(response,node,rows);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // clear plus addAll keeps the same list object, so the caller's reference
                        // and the adapter stay in step.
                        treeNodeList.clear();
                        treeNodeList.addAll(rows);
                        activity.loading.dismiss();
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Inserts node's children as one block right after position and gives each its parentTreeNode
     * link, which checkChooseAllByChildNode later climbs; this is the only place in the adapter
     * that sets that link. Child folds already marked expanded are opened recursively at their new
     * index. Example: a fold at row 3 with children A and B puts A at row 4 and B at row 5; if A
     * is an expanded fold with a1 and a2, they land at rows 5 and 6 and B moves to row 7.
     */
    private void expandList(int position, TreeNode node) {
        int tempPosition = position + 1;
        if (node.childs != null && node.childs.size() > 0) {
            treeNodeList.addAll(tempPosition, node.childs);
            for (TreeNode nodeItem : node.childs) {
                nodeItem.parentTreeNode = node;
                if (nodeItem.isFold) {
                    if (nodeItem.isExpand) {
                        expandList(treeNodeList.indexOf(nodeItem), nodeItem);
                    }
                }
            }
        }
        // Runs at every recursion level; each call refreshes the whole list.
        notifyDataSetChanged();
    }

    /**
     * Returns 1 for fold nodes and 0 for leaves; onCreateViewHolder and onBindViewHolder branch on
     * these two values.
     */
    public int getItemViewType(int position) {
        TreeNode node = treeNodeList.get(position);
        if (node.isFold) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * child 点击
     *
     * @param listener
     */
    public void setOnChildItemListener(OnItemListener listener) {
        childListener = listener;
    }

    /**
     * fold 点击事件
     *
     * @param listener
     */
    public void setOnFoldListener(OnItemListener listener) {
        foldListener = listener;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.remark)
        TextView remark;
        View divider;
        ImageView avatar;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;

        public ChildViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            remark = (TextView) itemView.findViewById(R.id.remark);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Fold row views; avatar holds the expand/collapse arrow, set at the end of onBindViewHolder,
     * not a picture.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        View divider;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        ImageView avatar;

        public GroupViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    @Override
    public int getItemCount() {
        return treeNodeList.size();
    }

    /**
     * 孩子节点，选择或不选择孩子节点以后，它的所有父节点再次选择
     *
     * @param node
     */
    public void checkChooseAllByChildNode(TreeNode node) {
        // Does nothing, not even a refresh, when node has no parentTreeNode; the CheckBox then
        // still shows its own toggled state.
        final TreeNode parentNode = node.parentTreeNode;
        if (parentNode != null) {
            // A fold parent ends up checked exactly when all of its children are checked: it
            // starts true and any unchecked child clears it. Example: children a (checked) and b
            // (unchecked) leave the parent unchecked. A non-fold parent's flag is left alone.
            if (parentNode.isFold) {
                parentNode.isCheck = true;
            }
            Iterator<TreeNode> nodes = parentNode.childs.iterator();
            while (nodes.hasNext()) {
                TreeNode treeNode = nodes.next();
                if (!treeNode.isCheck && parentNode.isFold) {
                    parentNode.isCheck = false;
                }
                // Every leaf sibling's checkNodes membership is brought in line with its flag, not
                // just node's, so the set also catches up after bulk changes.
                if (!treeNode.isFold) {

                    if (treeNode.isCheck && !checkNodes.contains(treeNode)) {
                        checkNodes.add(treeNode);
                    } else if (!treeNode.isCheck && checkNodes.contains(treeNode)) {
                        checkNodes.remove(treeNode);
                    }
                }
            }
            // Climbs one level per call and refreshes the list only after reaching the topmost
            // ancestor.
            if (parentNode.parentTreeNode == null) {
                notifyDataSetChanged();
            } else {
                checkChooseAllByChildNode(parentNode);
            }
        }
    }

    /**
     * Copies parentTreeNode's flag onto every descendant reachable through childs, showing or not,
     * and syncs checkNodes for each leaf among them. A refresh is requested for each descendant
     * whose childs is null; one with an empty list recurses instead, so a subtree made only of
     * such nodes, like the teacher leaves from createTeachers, requests no refresh here.
     */
    public void checkChooseAllByParentNode(TreeNode parentTreeNode) {
        if (parentTreeNode.childs != null) {
            Iterator<TreeNode> nodes = parentTreeNode.childs.iterator();
            while (nodes.hasNext()) {
                TreeNode treeNode = nodes.next();
                treeNode.isCheck = parentTreeNode.isCheck;
                if (!treeNode.isFold) {
                    if (treeNode.isCheck && !checkNodes.contains(treeNode)) {
                        checkNodes.add(treeNode);
                    } else if (!treeNode.isCheck && checkNodes.contains(treeNode)) {
                        checkNodes.remove(treeNode);
                    }
                }
                if (treeNode.childs != null) {
                    checkChooseAllByParentNode(treeNode);
                } else {
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Removes every descendant of foldNode from the rows depth-first, whether or not it is
     * showing, and leaves their isExpand flags untouched; expandList reads those flags later to
     * reopen nested folds in the same state. foldNode itself stays in the list.
     */
    public void collapseList(TreeNode foldNode) {
        if (null != foldNode.childs) {
            Iterator<TreeNode> nodes = foldNode.childs.iterator();
            while (nodes.hasNext()) {
                TreeNode teeNode = nodes.next();
                collapseList(teeNode);
                if (treeNodeList.contains(teeNode)) {
                    treeNodeList.remove(teeNode);
                }
            }

        }
    }

    /**
     * 客户端显示年级长列表 数据判断
     *
     * @param sendRangeDto
     * @param parentNode
     */
    private void createTeaLeaderList(SendRangeDto sendRangeDto, TreeNode parentNode, List<TreeNode> rows) {

        // The section is skipped entirely when the response has no leader list, while an empty
        // list still yields a section labelled with a count of 0. The section fold goes right
        // after parentNode in rows and at the end of parentNode.childs, and each leader becomes a
        // leaf one level deeper.
        if (sendRangeDto.getTeaLeaderList() != null) {
            TreeNode foldNode1 = new TreeNode();
            rows.add(rows.indexOf(parentNode)+1, foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<TreeNode>();
            foldNode1.name = "年级长列表" + "(" + sendRangeDto.getTeaLeaderList().size() + ")";
            if (parentNode.childs == null) {
                parentNode.childs = new ArrayList<TreeNode>();
            }
            parentNode.childs.add(foldNode1);
            Iterator<SendRangeDto.TeaLeaderListBean> iterator = sendRangeDto.getTeaLeaderList().iterator();
            while (iterator.hasNext()) {
                SendRangeDto.TeaLeaderListBean teaLeaderBean = iterator.next();
                TreeNode endNode = new TreeNode();
                endNode.isFold = false;
                endNode.depth = foldNode1.depth + 1;
                endNode.name = teaLeaderBean.getName();
                endNode.avatar = teaLeaderBean.getAvatar();
                endNode.id = teaLeaderBean.getId();
                endNode.uid = teaLeaderBean.getUid();
                foldNode1.childs.add(endNode);
            }
        }

    }

    /**
     * 客户端显示公共分组 数据判断
     *
     * @param sendRangeDto
     * @param parentNode
     */
    private void createPublicDeptList(SendRangeDto sendRangeDto, TreeNode parentNode, List<TreeNode> rows) {
        // Builds a section fold, then one fold per department (depth +2) holding its teachers as
        // leaves (depth +3); the section label counts departments, not teachers.
        if (sendRangeDto.getPublicDeptList() != null) {
            TreeNode foldNode1 = new TreeNode();
            rows.add(rows.indexOf(parentNode)+1, foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<TreeNode>();
            foldNode1.name = "公共分组" + "(" + sendRangeDto.getPublicDeptList().size() + ")";
            if (parentNode.childs == null) {
                parentNode.childs = new ArrayList<TreeNode>();
            }
            parentNode.childs.add(foldNode1);
            if (sendRangeDto.getPublicDeptList() != null) {
                Iterator<SendRangeDto.PublicDeptListBean> iterator = sendRangeDto.getPublicDeptList().iterator();
                while (iterator.hasNext()) {
                    SendRangeDto.PublicDeptListBean publicDeptListBean = iterator.next();
                    TreeNode foldNode2 = new TreeNode();
                    foldNode2.name = publicDeptListBean.getName();
                    foldNode2.id = publicDeptListBean.getId();
                    foldNode2.depth = foldNode1.depth + 1;
                    foldNode2.isFold = true;
                    foldNode2.childs = new ArrayList<>();
                    foldNode1.childs.add(foldNode2);
                    if (publicDeptListBean.getTeachers() == null) {
                        // A department with no teacher list stays an empty fold.
                        continue;
                    } else {
                        Iterator<SendRangeDto.PublicDeptListBean.TeachersBean> iterator1 = publicDeptListBean.getTeachers().iterator();
                        while (iterator1.hasNext()) {
                            SendRangeDto.PublicDeptListBean.TeachersBean teachersBean = iterator1.next();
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
    }

    /**
     * 客户端显示年级下班级 数据判断
     *
     * @param sendRangeDto
     * @param parentNode
     */
    private void createGrades(SendRangeDto sendRangeDto, TreeNode parentNode, List<TreeNode> rows) {
        // Three fold levels sit under the section: grade (depth +2), class (depth +3), then parent
        // leaves (depth +4). Grade and class labels append their child counts, using 0 when the
        // list is null; a grade aliased G1 with two classes reads G1(2). Grade and class folds
        // reuse their id as uid.
        List<SendRangeDto.GradesBean> gradesBeans = sendRangeDto.getGrades();
        if (gradesBeans != null) {
            TreeNode foldNode1 = new TreeNode();
            rows.add(rows.indexOf(parentNode)+1, foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.name = "学校所有班级" + "(" + gradesBeans.size() + ")";
            foldNode1.childs = new ArrayList<>();
            if (parentNode.childs == null) {
                parentNode.childs = new ArrayList<>();
            }
            parentNode.childs.add(foldNode1);
            Iterator<SendRangeDto.GradesBean> iterator = gradesBeans.iterator();
            while (iterator.hasNext()) {
                SendRangeDto.GradesBean gradesBean = iterator.next();
                TreeNode foldNode2 = new TreeNode();
                foldNode2.name = gradesBean.getAlias() + "(" + (gradesBean.getClasses() == null ? 0 : gradesBean.getClasses().size()) + ")";
                foldNode2.id = gradesBean.getId();
                foldNode2.uid = gradesBean.getId();
                foldNode2.childs = new ArrayList<>();
                foldNode2.isFold = true;
                foldNode2.depth = foldNode1.depth + 1;
                foldNode1.childs.add(foldNode2);
                if (gradesBean.getClasses() != null) {
                    Iterator<SendRangeDto.GradesBean.ClassesBean> iterator1 = gradesBean.getClasses().iterator();

                    while (iterator1.hasNext()) {
                        SendRangeDto.GradesBean.ClassesBean classesBean = iterator1.next();
                        TreeNode foldNode3 = new TreeNode();
                        foldNode3.name = classesBean.getAlias() + "(" + (classesBean.getParents() == null ? 0 : classesBean.getParents().size()) + ")";
                        foldNode3.isFold = true;
                        foldNode3.depth = foldNode2.depth + 1;
                        foldNode3.id = classesBean.getId();
                        foldNode3.uid = classesBean.getId();
                        foldNode3.childs = new ArrayList<>();
                        foldNode2.childs.add(foldNode3);
                        if (classesBean.getParents() == null) {
                            // A class with no parent list stays an empty fold.
                            continue;
                        } else {
                            Iterator<SendRangeDto.GradesBean.ClassesBean.ParentsBean> iterator2 = classesBean.getParents().iterator();
                            while (iterator2.hasNext()) {
                                SendRangeDto.GradesBean.ClassesBean.ParentsBean parentsBean = iterator2.next();
                                TreeNode endNode = new TreeNode();
                                endNode.name = parentsBean.getName();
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

    }

    /**
     * 客户端显示全校教师 数据判断
     *
     * @param sendRangeDto
     * @param parentNode
     */
    private void createTeachers(SendRangeDto sendRangeDto, TreeNode parentNode, List<TreeNode> rows) {
        // Teachers become direct children of the section at depth +2; they are leaves (isFold
        // false) but get an empty childs list rather than null, which checkChooseAllByParentNode
        // treats as a subtree to recurse into.
        if (sendRangeDto.getTeachers() != null) {
            TreeNode foldNode1 = new TreeNode();
            rows.add(rows.indexOf(parentNode)+1, foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "全校教师" + "(" + sendRangeDto.getTeachers().size() + ")";
            if (parentNode.childs == null) {
                parentNode.childs = new ArrayList<>();
            }
            parentNode.childs.add(foldNode1);
            if (sendRangeDto.getTeachers() != null) {
                Iterator<SendRangeDto.TeachersBean> iterator = sendRangeDto.getTeachers().iterator();
                while (iterator.hasNext()) {
                    SendRangeDto.TeachersBean teacherBean = iterator.next();
                    TreeNode foldNode2 = new TreeNode();
                    foldNode2.name = teacherBean.getName();
                    foldNode2.id = teacherBean.getId();
                    foldNode2.depth = foldNode1.depth + 1;
                    foldNode2.avatar = teacherBean.getAvatar();
                    foldNode2.isFold = false;
                    foldNode2.childs = new ArrayList<>();
                    foldNode1.childs.add(foldNode2);
                }

            }
        }

    }

    /**
     * 客户端显示 个人分组 数据判断
     *
     * @param sendRangeDto
     * @param parentNode
     */
    private void createPrivateDeptList(SendRangeDto sendRangeDto, TreeNode parentNode, List<TreeNode> rows) {
        // Same shape as createPublicDeptList: a section of department folds holding teacher
        // leaves. Here each teacher leaf gets the fixed depth 3, so its indent is three times the
        // px16dp dimension whatever the school node's depth.
        if (sendRangeDto.getPrivateDeptList() != null) {
            TreeNode foldNode1 = new TreeNode();
            rows.add(rows.indexOf(parentNode)+1, foldNode1);
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<TreeNode>();
            foldNode1.name = "个人分组" + "(" + sendRangeDto.getPrivateDeptList().size() + ")";
            if (parentNode.childs == null) {
                parentNode.childs = new ArrayList<TreeNode>();
            }
            parentNode.childs.add(foldNode1);
            if (sendRangeDto.getPrivateDeptList() != null) {
                Iterator<SendRangeDto.PrivateDeptListBean> iterator = sendRangeDto.getPrivateDeptList().iterator();
                while (iterator.hasNext()) {
                    SendRangeDto.PrivateDeptListBean privateDeptListBean = iterator.next();
                    TreeNode foldNode2 = new TreeNode();
                    foldNode2.name = privateDeptListBean.getName();
                    foldNode2.id = privateDeptListBean.getId();
                    foldNode2.depth = foldNode1.depth + 1;
                    foldNode2.isFold = true;
                    foldNode2.childs = new ArrayList<>();
                    foldNode1.childs.add(foldNode2);
                    if (privateDeptListBean.getTeachers() == null) {
                        continue;
                    } else {
                        Iterator<SendRangeDto.PrivateDeptListBean.TeachersBean> iterator1 = privateDeptListBean.getTeachers().iterator();
                        while (iterator1.hasNext()) {
                            SendRangeDto.PrivateDeptListBean.TeachersBean teachersBean = iterator1.next();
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
    }

    /**
     * 客户端显示科目教师列表 数据判断
     *
     * @param sendRangeDto
     * @param parentNode
     */
    private void createCourseList(SendRangeDto sendRangeDto, TreeNode parentNode, List<TreeNode> rows) {
        // The section fold is filled in before it is inserted, which changes nothing since rows is
        // read only at the UI-thread swap; each course fold appends its teacher count to the name,
        // 0 when that list is null.
        if (sendRangeDto.getCourseList() != null) {
            TreeNode foldNode1 = new TreeNode();
            foldNode1.isFold = true;
            foldNode1.depth = parentNode.depth + 1;
            foldNode1.childs = new ArrayList<>();
            foldNode1.name = "科目教师列表" + "(" + sendRangeDto.getCourseList().size() + ")";
            rows.add(rows.indexOf(parentNode)+1, foldNode1);
            if (parentNode.childs == null) {
                parentNode.childs = new ArrayList<>();
            }
            parentNode.childs.add(foldNode1);
            if (sendRangeDto.getCourseList() != null) {
                Iterator<SendRangeDto.CourseListBean> iterator = sendRangeDto.getCourseList().iterator();
                while (iterator.hasNext()) {
                    SendRangeDto.CourseListBean courseBean = iterator.next();
                    TreeNode foldNode2 = new TreeNode();
                    foldNode2.name = courseBean.getName() + "(" + (courseBean.getTeachers() == null ? 0 : courseBean.getTeachers().size()) + ")";
                    foldNode2.id = courseBean.getId();
                    foldNode2.depth = foldNode1.depth + 1;
                    foldNode2.isFold = true;
                    foldNode2.childs = new ArrayList<>();
                    foldNode1.childs.add(foldNode2);
                    if (courseBean.getTeachers() == null) {
                        // A course with no teacher list stays an empty fold.
                        continue;
                    } else {
                        Iterator<SendRangeDto.CourseListBean.TeachersBean> iterator1 = courseBean.getTeachers().iterator();
                        while (iterator1.hasNext()) {
                            SendRangeDto.CourseListBean.TeachersBean teachersBean = iterator1.next();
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
    }
}
