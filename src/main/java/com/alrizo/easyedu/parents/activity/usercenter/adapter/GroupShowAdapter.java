/*
 * Shows a tree of nodes as a flat RecyclerView list of group rows (folding nodes) and leaf rows,
 * each indented by its depth. Tapping a group inserts its children right after it or removes its
 * whole visible subtree, then redraws. Tapping a leaf goes to the registered callback. Checkbox
 * handlers push a group's state down to all descendants and pull it back up through parent links,
 * keeping checkNodes in step with the checked leaves.
 */
package com.alrizo.easyedu.parents.activity.usercenter.adapter;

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
import com.library.http.Http;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @description TreeRecyclerViewAdapter
 */
public class GroupShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //数据源
    private List<TreeNode> treeNodeList;
    private Context context;
    //选中的数据
    public List<TreeNode> checkNodes = new ArrayList<>();


    /**
     * Optional listener for leaf-row taps; while it is null those taps do nothing.
     */
    OnCallBack onCallBack;

    private AuthApi authApi= Http.http.createApi(AuthApi.class);

    BasicActivity activity;

    /**
     * The context must be a BasicActivity, because the constructor casts it; the list is kept by
     * reference, so expanding and collapsing edit the caller's list in place.
     */
    public GroupShowAdapter(List<TreeNode> treeNodes, Context context) {
        this.treeNodeList = treeNodes;
        this.context = context;
        activity = (BasicActivity) this.context;
    }

    /**
     * 创建viewHolder,有两种视图
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 (a leaf, per getItemViewType) gets the child layout; any other value, that
        // is 1 for folding nodes, gets the group layout.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final TreeNode node = treeNodeList.get(position);
        if (viewType == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCallBack != null) {
                        onCallBack.onChildItemClick(node);
                    }
                }
            });
            ChildViewHolder childHolder = ((ChildViewHolder) holder);
            childHolder.name.setText(treeNodeList.get(position).name);
            GlideUtil.loadPicture(treeNodeList.get(position).avatar,childHolder.avatar);

            // The checkbox carries its node as a tag so the click handler reads the node from the
            // view rather than from the bound position.
            childHolder.checkbox.setTag(node);
            ViewGroup.LayoutParams param = childHolder.divider.getLayoutParams();
            // Indentation grows linearly with depth: depth 0 gives a zero-width divider, depth 3
            // gives three times the px16dp dimension.
            param.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            childHolder.divider.setLayoutParams(param);

            childHolder.checkbox.setVisibility(View.VISIBLE);
            childHolder.remark.setVisibility(View.GONE);

            // The checked state is restored from the node on every bind, since a recycled holder
            // still shows the previous row's state.
            childHolder.checkbox.setChecked(node.isCheck);

            childHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TreeNode child = (TreeNode) v.getTag();
                    child.isCheck = ((CheckBox) v).isChecked();
                    checkChooseAllByChildNode(child);
                }
            });

            childHolder.checkbox.setVisibility(View.GONE);
        } else {
            GroupViewHolder groupHolder = ((GroupViewHolder) holder);

            ViewGroup.LayoutParams param = groupHolder.divider.getLayoutParams();
            param.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            groupHolder.divider.setLayoutParams(param);

            groupHolder.name.setText(treeNodeList.get(position).name);
            groupHolder.checkbox.setTag(node);

            groupHolder.checkbox.setVisibility(View.GONE);

            groupHolder.checkbox.setChecked(node.isCheck);

            groupHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TreeNode parent = (TreeNode) v.getTag();
                    parent.isCheck = ((CheckBox) v).isChecked();
                    // The group's new state is pushed down to all descendants first, then the
                    // upward pass recomputes the group's ancestors from their children.
                    checkChooseAllByParentNode(parent);
                    checkChooseAllByChildNode(parent);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击item更新列表
                    if (!node.isExpand) {
                        // Children are inserted directly after the tapped row; isExpand is then
                        // set so the next tap collapses instead.
                        expandList(position, node);
                        node.isExpand = true;

                    } else {
                        // collapseList only edits the list and does not notify, so the refresh
                        // below is what redraws after a collapse.
                        collapseList(node);
                        node.isExpand = false;
                    }
                    notifyDataSetChanged(); //更新方法
                }
            });
            //更新前头图标
            if (node.isExpand) {
                // The arrow image reflects isExpand at bind time, which is why a tap refreshes
                // every row.
                groupHolder.avatar.setImageResource(R.drawable.img_xia);
            } else {
                groupHolder.avatar.setImageResource(R.drawable.img_shouqi);
            }
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.remark)
        TextView remark;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        ImageView avatar;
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

    class GroupViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        ImageView avatar;
        View divider;

        public GroupViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * 展开外侧的节点，不管展开的是父节点还是子节点，都需要先将关联的父节点以及子节点(递归)放进treeList
     *
     * @param position
     * @param node
     */
    private void expandList(int position, TreeNode node) {
        // Example: a group at position 4 with three children puts them at 5, 6 and 7; if the child
        // at 5 is itself an expanded group with two children, those go to 6 and 7 and its siblings
        // move to 8 and 9.
        int tempPosition = position + 1;
        if (node.childs != null && node.childs.size() > 0) {
            treeNodeList.addAll(tempPosition, node.childs); //将子节点集合一起放进treeView
            for (TreeNode nodeItem : node.childs) {
                //设置关联父节点
                nodeItem.parentTreeNode = node;
                // Nested groups keep isExpand across collapses, so re-expanding an ancestor
                // reopens them too; their position is looked up again because the insertions above
                // shifted indices. The parent link set just above is what
                // checkChooseAllByChildNode walks upward.
                if (nodeItem.isFold && nodeItem.isExpand) {
                    expandList(treeNodeList.indexOf(nodeItem), nodeItem);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a folding (group) node and 0 a leaf; onCreateViewHolder and onBindViewHolder
        // branch on this.
        int viewType = treeNodeList.get(position).isFold ? 1 : 0;
        return viewType;
    }

    /**
     * 展开节点的数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return treeNodeList.size();
    }

    /**
     * 根据子节点判断父节点的选中状态
     *
     * @param childNode
     */
    public void checkChooseAllByChildNode(TreeNode childNode) {
        // Recomputes the parent from its children, then repeats one level up until a node without
        // a parent is reached, refreshing the list once at the top. A folding parent starts as
        // checked and is cleared by any unchecked child, so three children with two checked leave
        // it unchecked. Each leaf sibling is added to or removed from checkNodes to match its
        // isCheck, never twice thanks to the contains check.
        TreeNode parentNode = childNode.parentTreeNode;
        if (parentNode != null) {
            if (parentNode.isFold) {
                parentNode.isCheck = true;
            }
            Iterator<TreeNode> nodes = parentNode.childs.iterator();
            while (nodes.hasNext()) {
                TreeNode node = nodes.next();
                if (!node.isCheck) {
                    //如果有一个没被选中，就没有全部选中
                    if (parentNode.isFold) {
                        //如果父节点是group，则设置成false
                        parentNode.isCheck = false;
                    }
                }
                if (!node.isFold) {
                    if (node.isCheck && !checkNodes.contains(node)) {
                        checkNodes.add(node);
                    } else if (!node.isCheck && checkNodes.contains(node)) {
                        checkNodes.remove(node);
                    }
                }
            }
            //没有父节点 更新列表
            if (parentNode.parentTreeNode == null) {
                notifyDataSetChanged();
            } else {
                //有父节点,递归调用
                checkChooseAllByChildNode(parentNode);
            }
        }
    }

    /**
     * 根据父节点判断子节点的选中状态
     *
     * @param parentTreeNode
     */
    public void checkChooseAllByParentNode(TreeNode parentTreeNode) {
        // Copies the parent's isCheck to every descendant depth-first, adding or removing leaves
        // in checkNodes on the way; a null childs list makes this a no-op.
        if (parentTreeNode.childs != null) {
            Iterator<TreeNode> nodes = parentTreeNode.childs.iterator();
            while (nodes.hasNext()) {
                TreeNode node = nodes.next();
                node.isCheck = parentTreeNode.isCheck;
                if (!node.isFold) {
                    if (node.isCheck && !checkNodes.contains(node)) {
                        checkNodes.add(node);
                    } else if (!node.isCheck && checkNodes.contains(node)) {
                        checkNodes.remove(node);
                    }
                }
                if (node.childs != null) {
                    checkChooseAllByParentNode(node);
                } else {
                    // The refresh runs for each child that has no children, so one call may notify
                    // several times.
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 收起列表数据,需要遍历子元素,查看是否存在treeList中,存在需要删除
     *
     * @param foldNode
     */
    public void collapseList(TreeNode foldNode) {
        // Each child's descendants are removed before the child itself, so the whole visible
        // subtree disappears; the contains check skips nodes never shown because an inner group
        // was collapsed. Descendants keep their isExpand flags, which expandList later honours.
        if (foldNode.childs != null) {
            Iterator<TreeNode> nodes = foldNode.childs.iterator();
            while (nodes.hasNext()) {
                TreeNode node = nodes.next();
                //递归收起列表的节点
                collapseList(node);
                if (treeNodeList.contains(node)) {
                    treeNodeList.remove(node);
                }
            }
        }
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onChildItemClick(TreeNode node);
    }
}
