/*
 * Shows the same flat TreeNode list as ListViewTreeAdapter, but for a RecyclerView.
 * onCreateViewHolder picks the layout from the view type, and onBindViewHolder fills in the row
 * and attaches the click handling. Clicking a fold row edits the caller's list in place: it
 * removes deeper rows and, when opening, inserts the node's childs just after it, then rebinds
 * everything through notifyDataSetChanged. Child rows report clicks only, by their index in the
 * current list.
 */
package com.alrizo.easyedu.parents.widget.tree;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.listener.OnItemListener;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;

import java.util.Iterator;
import java.util.List;

/**
 * 树形结构 适配器
 */
public class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and changed by fold clicks, so the caller's list shows the same rows the
     * adapter shows.
     */
    private List<TreeNode> treeNodeList;

    private Context context;

    private OnItemListener childListener;

    private OnItemListener foldListener;

    public TreeAdapter(List<TreeNode> treeNodes, Context context) {
        this.treeNodeList = treeNodes;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0, a child row, inflates the child layout; type 1, a fold row set by isFold,
        // inflates the fold layout. The holder class therefore always matches the cast used in
        // onBindViewHolder.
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
            // The whole item view takes the click. The position is fixed at bind time, but
            // notifyDataSetChanged after each fold click rebinds visible rows with fresh indexes.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (childListener != null)
                        childListener.onItem(view, position);
                }
            });

            ViewGroup.LayoutParams params = ((ChildViewHolder) holder).divider.getLayoutParams();
            // Indentation is the px16dp size times depth: depth 0 has no indent, and depth 3 is
            // three times that size.
            params.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            ((ChildViewHolder) holder).divider.setLayoutParams(params);
            ((ChildViewHolder) holder).name.setText(treeNodeList.get(position).name);
            // Type 2 shows four pictures from avatars[0..3]; the four-element default in TreeNode
            // supplies those indexes.
            if (treeNodeList.get(position).type == 2) {
                ((ChildViewHolder) holder).avatar.setVisibility(View.INVISIBLE);
                ((ChildViewHolder) holder).avatarLayout.setVisibility(View.VISIBLE);
                GlideUtil.loadPicture(treeNodeList.get(position).avatars[0], ((ChildViewHolder) holder).avatar1, R.drawable.default_header);
                GlideUtil.loadPicture(treeNodeList.get(position).avatars[1], ((ChildViewHolder) holder).avatar2, R.drawable.default_header);
                GlideUtil.loadPicture(treeNodeList.get(position).avatars[2], ((ChildViewHolder) holder).avatar3, R.drawable.default_header);
                GlideUtil.loadPicture(treeNodeList.get(position).avatars[3], ((ChildViewHolder) holder).avatar4, R.drawable.default_header);
            } else {
                ((ChildViewHolder) holder).avatar.setVisibility(View.VISIBLE);
                ((ChildViewHolder) holder).avatarLayout.setVisibility(View.INVISIBLE);
                GlideUtil.loadRoundPicture(treeNodeList.get(position).avatar, ((ChildViewHolder) holder).avatar);
            }

            ((ChildViewHolder) holder).remark.setText(treeNodeList.get(position).rolesName);
        } else {
            ViewGroup.LayoutParams params = ((GroupViewHolder) holder).divider.getLayoutParams();
            params.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            ((GroupViewHolder) holder).divider.setLayoutParams(params);
            ((GroupViewHolder) holder).name.setText(treeNodeList.get(position).name);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fold listener sees the position before the list is changed.
                    if (foldListener != null)
                        foldListener.onItem(view, position);

                    // Opening: rows deeper than this node are removed from the whole list and
                    // same-depth rows are closed. The variable i counts kept rows so the children
                    // can go in just after this node.
                    if (!node.isExpand) {
                        int tempPosition = position;
                        int i = 0;
                        Iterator<TreeNode> iterator = treeNodeList.iterator();
                        while (iterator.hasNext()) {
                            TreeNode nodeItem = iterator.next();
                            // Any deeper row is removed, even one under a different branch.
                            if (nodeItem.depth > node.depth) {
                                iterator.remove();
                            } else if (nodeItem.depth == node.depth) {
                                nodeItem.isExpand = false;
                                i++;
                            } else {
                                i++;
                            }
                            // At a match, i already includes this node. So for [X d0, Y d0] with Y
                            // clicked, i=2 and the children go in at index 2, right after Y.
                            // Without a match, the old position is used.
                            if (CheckUtil.checkEquels(nodeItem.id, node.id))
                                tempPosition = i;
                        }
                        node.isExpand = true;
                        // The children must carry depth = this depth + 1 so that a later fold
                        // removes them. They come in closed, as any rows of theirs were removed.
                        for (TreeNode child : node.childs)
                            child.isExpand = false;
                        treeNodeList.addAll(tempPosition, node.childs);
                    } else {
                        // Closing: rows deeper than this node are removed and every row at its
                        // depth, including this one, is marked closed.
                        Iterator<TreeNode> iterator = treeNodeList.iterator();
                        while (iterator.hasNext()) {
                            TreeNode nodeItem = iterator.next();
                            if (nodeItem.depth > node.depth) {
                                iterator.remove();
                            } else if (nodeItem.depth == node.depth) {
                                nodeItem.isExpand = false;
                            }
                        }
                    }
                    // A full rebind, since the number of inserted and removed rows is not tracked.
                    notifyDataSetChanged();
                }
            });

            // The arrow image shows whether this fold row is open.
            if (node.isExpand) {
                ((GroupViewHolder) holder).avatar.setImageResource(R.drawable.img_xia);
            } else {
                ((GroupViewHolder) holder).avatar.setImageResource(R.drawable.img_shouqi);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fold rows are type 1 and all other rows type 0, which matches the two branches in
        // onCreateViewHolder.
        return treeNodeList.get(position).isFold ? 1 : 0;
    }

    /**
     * Views of a child row, found once when the holder is created.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {

        View divider;

        ImageView avatar;

        TextView name;

        TextView remark;

        LinearLayout avatarLayout;

        ImageView avatar1;

        ImageView avatar2;

        ImageView avatar3;

        ImageView avatar4;

        public ChildViewHolder(View itemView) {
            super(itemView);

            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            remark = (TextView) itemView.findViewById(R.id.remark);
            avatarLayout = (LinearLayout) itemView.findViewById(R.id.avatar_layout);
            avatar1 = (ImageView) itemView.findViewById(R.id.avatar_1);
            avatar2 = (ImageView) itemView.findViewById(R.id.avatar_2);
            avatar3 = (ImageView) itemView.findViewById(R.id.avatar_3);
            avatar4 = (ImageView) itemView.findViewById(R.id.avatar_4);
        }
    }

    /**
     * Views of a fold row; avatar shows the open or closed arrow.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {

        View divider;

        ImageView avatar;

        TextView name;

        public GroupViewHolder(View itemView) {
            super(itemView);

            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    public void setOnChildItemListener(OnItemListener listener) {
        this.childListener = listener;
    }

    public void setOnFoldListener(OnItemListener listener) {
        this.foldListener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts only the rows currently in the flat list, so children of closed folds are not
        // included.
        return treeNodeList.size();
    }
}
