/*
 * Shows a lazily loaded tree as a flat RecyclerView list, with each row indented by its node
 * depth. Tapping a fold row fetches its children once through AuthApi.sendRange2HasParent and
 * splices them in after it; later taps insert or remove the already loaded subtree. Checkbox taps
 * push state down through checkChooseAllByParentNode and up through checkChooseAllByChildNode, and
 * both keep checkNodes in step with the checked leaves. treeNodeList, the nodes'
 * childs/parentTreeNode links and checkNodes are changed on the UI thread, and each tap's changes
 * end with notifyDataSetChanged.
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
import com.library.utils.StringUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.common.SendRange2Fragment;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.SendRange2Dto;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class SendRange2Adaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Visible rows in display order. The constructor stores the caller's list itself, so the
     * inserts and removals done by expandList, collapseList and createChildList also change that
     * list.
     */
    private List<TreeNode> treeNodeList;
    private Context context;
    private OnItemListener childListener;
    private OnItemListener foldListener;
    /**
     * Checked leaf nodes (isFold false). The propagation methods fill it, and so does
     * createChildList when a checked fold loads its children.
     */
    public List<TreeNode> checkNodes = new ArrayList<>();
    BasicActivity activity;
    private AuthApi authApi = Http.http.createApi(AuthApi.class);
    /**
     * Its getRemark() value is sent with every child fetch, so each tab asks the server for its
     * own kind of tree.
     */
    SendRange2Fragment.TabEnum tabEnum;

    public SendRange2Adaper(List<TreeNode> treeNodes, Context context, SendRange2Fragment.TabEnum tabEnum) {
        this.treeNodeList = treeNodes;
        this.context = context;
        // The context must be a BasicActivity or this cast throws. The activity supplies
        // runOnUiThread, the loading dialog and showMessage.
        this.activity = (BasicActivity) context;
        this.tabEnum = tabEnum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is a leaf row and any other value is a fold row, matching the 0/1 returned by
        // getItemViewType.
        if (type == 0) {
            // With a null parent, the layout_* attributes on the inflated root are not applied
            // against the RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child_layout, null);
            holder = new SendRange2Adaper.ChildViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fold_layout, null);
            holder = new SendRange2Adaper.GroupViewHolder(view);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        final TreeNode node = treeNodeList.get(position);
        if(type == 0){//是子节点
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(SendRange2Adaper.this.childListener !=null){

                    }
                }
            });
            SendRange2Adaper.ChildViewHolder childViewHolder = (SendRange2Adaper.ChildViewHolder)viewHolder;
            childViewHolder.name.setText(treeNodeList.get(position).name);
            GlideUtil.loadPicture(treeNodeList.get(position).avatar,childViewHolder.avatar, R.drawable.default_header);
            LogUtil.e("图片链接",treeNodeList.get(position).name+","+treeNodeList.get(position).avatar);
            // The tag is reset on every bind, so a recycled holder's click handler reads the node
            // currently shown rather than one from an earlier bind.
            childViewHolder.checkbox.setTag(node);
            ViewGroup.LayoutParams params = childViewHolder.divider.getLayoutParams();
            // Indentation is one px16dp per level. For example, depth 2 gives a divider twice that
            // dimension wide, and depth 0 gives zero width.
            params.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp)*node.depth;
            childViewHolder.divider.setLayoutParams(params);

            childViewHolder.checkbox.setVisibility(View.VISIBLE);
            childViewHolder.remark.setVisibility(View.GONE);
            // setChecked does not fire the OnClickListener, so restoring the state on bind does
            // not start propagation again.
            childViewHolder.checkbox.setChecked(node.isCheck);
            childViewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final TreeNode node = (TreeNode) view.getTag();
                    // By the time onClick runs, the CheckBox has already toggled, so isChecked()
                    // is the new state.
                    node.isCheck = ((CheckBox)view).isChecked();

                    // Propagation walks parents on the UI thread, where the list is read, through
                    // runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A leaf has no descendants, so only the upward pass is
                                    // needed.
                                    checkChooseAllByChildNode(node);
                                    SendRange2Adaper.this.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();

                }
            });
        }
        else{
            final SendRange2Adaper.GroupViewHolder groupViewHolder = (SendRange2Adaper.GroupViewHolder)viewHolder;

            ViewGroup.LayoutParams params = groupViewHolder.divider.getLayoutParams();
            params.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp)*node.depth;
            groupViewHolder.divider.setLayoutParams(params);

            groupViewHolder.name.setText(treeNodeList.get(position).name);
            groupViewHolder.checkbox.setTag(node);

            groupViewHolder.checkbox.setVisibility(View.VISIBLE);

            groupViewHolder.checkbox.setChecked(node.isCheck);
            groupViewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final TreeNode node = (TreeNode) view.getTag();
                    // The tag is read again here for the same recycling reason as on leaf rows.
                    node.isCheck = ((CheckBox) view).isChecked();



                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // First the new state is copied into every loaded descendant,
                                    // and then the ancestors are recomputed from this node's
                                    // siblings.
                                    checkChooseAllByParentNode(node);
                                    checkChooseAllByChildNode(node);
                                    SendRange2Adaper.this.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SendRange2Adaper.this.foldListener != null) {

                    }
                    //如果从未展开过，需要请求网络
                    if (node.isFold && node.childs==null) {
                        // isExpand is set before the reply arrives. Once createChildList inserts
                        // the rows, the fold counts as expanded, so the next tap collapses it.
                        node.isExpand = true;
                        // The loading dialog shown here is dismissed on every outcome: a null
                        // reply, fail(), or after createFolds has inserted the rows.
                        activity.loading.show();
                        LogUtil.e("空指针", Http.user_session+",tabEnum="+tabEnum);
                        authApi.sendRange2HasParent(node.id, node.targetType, tabEnum.getRemark(), Http.user_session).enqueue(new CallBack<List<SendRange2Dto>>() {

                            @Override
                            public void sucess(List<SendRange2Dto> response) {

                                // On a null reply, childs stays null, so the next tap sends the
                                // request again. An empty reply leaves childs as an empty list,
                                // and later taps use the expand/collapse branch.
                                if(response == null){
                                    activity.loading.dismiss();
                                }else
                                createFolds(response, node);

                            }

                            @Override
                            public void fail(int code) {
                                activity.showMessage(code);
                                activity.loading.dismiss();
                            }
                        });

                    } else {
                        // This branch is reached once childs has been loaded (an empty list
                        // included), so no request is made.
                        if (!node.isExpand) {
                            expandList(position, node);
                            node.isExpand = true;
                        } else {
                            // collapseList removes every visible descendant but leaves the
                            // sub-folds' isExpand flags alone. A later expandList therefore
                            // reopens those sub-folds too.
                            collapseList(node);
                            node.isExpand = false;
                        }
                        SendRange2Adaper.this.notifyDataSetChanged();
                    }

                }
            });
            // The arrow image follows isExpand, which the click handler has already updated before
            // the refresh rebinds this row.
            if (node.isExpand) {
                groupViewHolder.avatar.setImageResource(R.drawable.img_xia);
            } else {
                groupViewHolder.avatar.setImageResource(R.drawable.img_shouqi);
            }

        }

    }

    /**
     * Builds the child nodes on the UI thread, where the list is read, then dismisses loading and
     * refreshes.
     */
    private void createFolds(final List<SendRange2Dto> response, final TreeNode node) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        createChildList(response, node);
                        activity.loading.dismiss();
                        SendRange2Adaper.this.notifyDataSetChanged();
                    }
                });
            }
        }).start();

    }

    /**
     * 递归添加
     */
    private void expandList(int position, TreeNode elementNode) {
        // Children go directly after the parent, and each child that is an expanded fold is
        // expanded at its new index so its subtree follows it. For example, with the parent at 3
        // and children A (an expanded fold with two children) and B, addAll puts A at 4 and B at
        // 5. Expanding A then inserts its children at 5 and 6, which moves B to 7.
        int insertPosition = position + 1;
        if(elementNode.childs!=null&&elementNode.childs.size()>0) {
            treeNodeList.addAll(insertPosition,elementNode.childs);
            for(TreeNode node : elementNode.childs) {
                // The parent link is set again here so that upward propagation works for nodes
                // being shown again.
                node.parentTreeNode = elementNode;
                if (node.isFold && node.isExpand) {
                    expandList(treeNodeList.indexOf(node), node);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A fold is type 1 and a leaf is type 0, which is the choice onCreateViewHolder and
        // onBindViewHolder branch on.
        return treeNodeList.get(position).isFold ? 1:0;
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

    class ChildViewHolder extends RecyclerView.ViewHolder {
        View divider;
        ImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.remark)
        TextView remark;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;

        public ChildViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView)itemView.findViewById(R.id.avatar);
            name = (TextView)itemView.findViewById(R.id.name);
            remark = (TextView)itemView.findViewById(R.id.remark);
            checkbox = (CheckBox)itemView.findViewById(R.id.checkbox);
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        View divider;
        ImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;

        public GroupViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView)itemView.findViewById(R.id.avatar);
            name = (TextView)itemView.findViewById(R.id.name);
            checkbox = (CheckBox)itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * 根据子节点的选中状态逐级向上更新父节点，并同步已选中的叶子节点列表
     */
    public void checkChooseAllByChildNode(TreeNode childNode) {
        // A fold parent is first set to checked and is cleared by any unchecked child, so it stays
        // checked only if all its loaded children are checked. For example, with children L1
        // checked and L2 unchecked, the parent becomes unchecked, L1 is added to checkNodes and L2
        // is removed.
        TreeNode parentNode = childNode.parentTreeNode;
        if(parentNode!=null){
            if(parentNode.isFold){
                parentNode.isCheck=true;
            }
            for (TreeNode node :  parentNode.childs) {
                if(!node.isCheck){
                    if(parentNode.isFold){
                        parentNode.isCheck=false;
                    }
                }
                // Only leaves are tracked in checkNodes. Each leaf sibling is synced here, not
                // just the node that was clicked.
                if(!node.isFold){
                    if(node.isCheck) {
                        if (!checkNodes.contains(node)) {
                            checkNodes.add(node);
                        }
                    }else{
                        if (checkNodes.contains(node)) {
                            checkNodes.remove(node);
                        }
                    }
                }

            }
            // The method climbs one level per call and stops after updating the first ancestor
            // that has no parentTreeNode of its own.
            if(parentNode.parentTreeNode!=null){
                checkChooseAllByChildNode(parentNode);
                LogUtil.e("checkChooseAllByChildNode=","" + checkNodes.size());
            }
        }



    }

    /**
     * 将父节点的选中状态同步到其所有子孙节点
     */
    public void checkChooseAllByParentNode(TreeNode parentTreeNode) {

        // A fold whose childs is still null is skipped. Its children pick up its state later, when
        // createChildList copies parentNode.isCheck into each new node.
        if (parentTreeNode.childs != null) {
            for (TreeNode node : parentTreeNode.childs) {
                // Every loaded child is overwritten with the parent's state, whatever it was
                // before, so a check or uncheck applies to the whole loaded subtree.
                node.isCheck = parentTreeNode.isCheck;
                if(!node.isFold) {
                    if (node.isCheck && !checkNodes.contains(node)) {
                        checkNodes.add(node);
                    } else if (!node.isCheck && checkNodes.contains(node)) {

                        checkNodes.remove(node);

                    }
                }
                if (node.childs != null) {
                    checkChooseAllByParentNode(node);
                }

            }
            LogUtil.e("checkNode=", "" + checkNodes.size());
        }

    }
    /**
     * Depth-first: a child's own descendants are removed before the child itself. The contains
     * check skips nodes already off-screen under a collapsed sub-fold. childs is kept, so
     * reopening needs no new request.
     */
    public void collapseList(TreeNode foldNode){
        if(foldNode.childs!=null) {
            for (TreeNode node : foldNode.childs) {
                collapseList(node);
                if (treeNodeList.contains(node))
                    treeNodeList.remove(node);
            }
        }
    }

    private void createChildList(List<SendRange2Dto> response, TreeNode parentNode) {

        // A fresh childs list replaces any earlier one. Each ++parentPosition puts the next child
        // right after the previous one, so the rows keep the response order. For example, a parent
        // at 2 with three children gives rows 3, 4 and 5.
        parentNode.childs = new ArrayList<>();
        int parentPosition = treeNodeList.indexOf(parentNode);
        for (SendRange2Dto sendRange2Dto : response) {
            TreeNode node = new TreeNode();
            node.depth = parentNode.depth+1;
            node.id = sendRange2Dto.getId();
            // uid, hxId and classId all take the same getTargetId() value.
            node.uid = sendRange2Dto.getData().getTargetId();
            node.stuId = sendRange2Dto.getData().getStuId();
            node.hxId = sendRange2Dto.getData().getTargetId();
            node.name = sendRange2Dto.getText();
            node.classId = sendRange2Dto.getData().getTargetId();
            node.isFold = sendRange2Dto.isChildren();
            node.avatar = sendRange2Dto.getIcon();
            node.parentTreeNode = parentNode;
            node.stuId = sendRange2Dto.getData().getStuId();
            // This integer targetType is what the fold click sends with its own fetch when this
            // node is later opened.
            node.targetType =StringUtil.toInt(sendRange2Dto.getData().getTargetType());
            // New children take the parent's check state, so a checked fold loads already-checked
            // children, and checked leaves join checkNodes.
            node.isCheck = parentNode.isCheck;
            if (node.isCheck && !node.isFold) checkNodes.add(node);

            parentNode.childs.add(node);
            treeNodeList.add(++parentPosition, node);
        }
    }

}
