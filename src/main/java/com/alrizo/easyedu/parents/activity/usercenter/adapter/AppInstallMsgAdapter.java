/*
 * Shows a tree of TreeNode items as a flat RecyclerView list of fold rows and leaf rows, with
 * treeNodeList as the only source of rows. Tapping a fold row either splices its children in right
 * after it or recursively removes all its descendants, then redraws everything. Each row is
 * indented by a spacer whose width grows with depth, and a leaf whose node is not installed offers
 * a button that opens an SMS composer to its loginNo.
 */
package com.alrizo.easyedu.parents.activity.usercenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.utils.GlideUtil;
import com.library.utils.LogUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.util.Iterator;
import java.util.List;


public class AppInstallMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the visible rows and is changed in place as folds open and close, so the list passed
     * to the constructor changes too.
     */
    private List<TreeNode> treeNodeList;
    private Context context;
    BasicActivity activity;

    public AppInstallMsgAdapter(List<TreeNode> treeNodeList, Context context) {
        this.treeNodeList = treeNodeList;
        this.context = context;
        // The context must be a BasicActivity or this cast throws; it is kept to start the SMS
        // intent.
        activity = (BasicActivity) context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 is a leaf row and 1 a fold row, as chosen by getItemViewType from isFold.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        final TreeNode node = treeNodeList.get(position);
        if (viewType == 0) {
            final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.name.setText(treeNodeList.get(position).name);
            GlideUtil.loadPicture(treeNodeList.get(position).avatar, childViewHolder.avatar);
            LogUtil.e("图片链接",treeNodeList.get(position).name+","+treeNodeList.get(position).avatar);
            childViewHolder.checkbox.setTag(node);

            // The spacer width is the px16dp dimension in pixels times depth: if that dimension is
            // 32 px, depth 2 gives 64 px and depth 0 gives zero width.
            ViewGroup.LayoutParams params =
                    childViewHolder.divider.getLayoutParams();
            params.width =
                    context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            childViewHolder.divider.setLayoutParams(params);
            // Both branches set both visibilities because a recycled holder keeps the previous
            // row's state.
            if (node.isInstall) {
                childViewHolder.checkbox.setVisibility(View.VISIBLE);
                childViewHolder.btnSend.setVisibility(View.GONE);
                childViewHolder.checkbox.setBackgroundResource(R.drawable.img_yuan_pre);

            } else {
                childViewHolder.checkbox.setVisibility(View.GONE);
                childViewHolder.btnSend.setVisibility(View.VISIBLE);
                childViewHolder.btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendTipMsg(node.loginNo,"请安装易教育");
                    }
                });
            }

        } else {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            ViewGroup.LayoutParams params =
                    groupViewHolder.divider.getLayoutParams();
            params.width =
                    context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            groupViewHolder.divider.setLayoutParams(params);

            groupViewHolder.name.setText(treeNodeList.get(position).name);
            groupViewHolder.checkbox.setTag(node);
            // The check box stays hidden, yet its checked state and listener still track
            // node.isCheck.
            groupViewHolder.checkbox.setVisibility(View.GONE);
            groupViewHolder.checkbox.setChecked(node.isCheck);
            groupViewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the node from the view's tag, which each bind resets, rather than from
                    // the captured variable.
                    TreeNode node = (TreeNode) v.getTag();
                    node.isCheck = ((CheckBox) v).isChecked();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is updated after expandList or collapseList has changed the list,
                    // and the full refresh follows.
                    if (!node.isExpand) {
                        expandList(position, node);
                        node.isExpand = true;
                    } else {
                        collapseList(node);
                        node.isExpand = false;

                    }
                    notifyDataSetChanged();
                }
            });

            if (node.isExpand){
                groupViewHolder.avatar.setImageResource(R.drawable.img_xia);
            }else{
                groupViewHolder.avatar.setImageResource(R.drawable.img_shouqi);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return treeNodeList.get(position).isFold ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return treeNodeList.size();
    }

    /**
     * Inserts the children right after position: a fold at 3 with two children puts them at 4 and
     * 5 and shifts later rows down by two. Each child gets its parentTreeNode, and a child fold
     * already marked expanded is reopened recursively, found by indexOf since insertion moved it.
     * Null or empty children insert nothing.
     */
    private void expandList(int position, TreeNode node) {
        int tempPosition = position + 1;
        if (node.childs != null && node.childs.size() > 0) {
            treeNodeList.addAll(tempPosition, node.childs);
            for (TreeNode nodeItem : node.childs) {
                nodeItem.parentTreeNode = node;
                if (nodeItem.isFold && nodeItem.isExpand) {
                    expandList(treeNodeList.indexOf(nodeItem), nodeItem);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes descendants depth-first, each child's subtree before the child, so nested open folds
     * vanish too; contains skips nodes never shown. Sub-fold isExpand flags stay as they are,
     * letting expandList reopen them later.
     */
    public void collapseList(TreeNode foldNode) {
        if (foldNode.childs != null) {
            for (TreeNode node : foldNode.childs) {
                collapseList(node);
                if (treeNodeList.contains(node)) {
                    treeNodeList.remove(node);
                }
            }
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        View divider;
        ImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;
        @InjectView(R.id.btn_send)
        Button btnSend;

        /**
         * Divider and avatar carry no injection annotation, so these lookups are the only place
         * they are set.
         */
        public ChildViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.divider);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            name = (TextView) view.findViewById(R.id.name);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            btnSend= (Button) view.findViewById(R.id.btn_send);

        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        View divider;
        ImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.checkbox)
        CheckBox checkbox;

        public GroupViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.divider);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            name = (TextView) view.findViewById(R.id.name);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }


    /**
     * Opens the messaging app via an smsto: URI for the number, with the text prefilled through
     * the sms_body extra.
     */
    private void sendTipMsg(String phone, String msg) {
        Uri uri = Uri.parse("smsto:" + phone);
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        sendIntent.putExtra("sms_body", msg);
        activity.startActivity(sendIntent);
    }


}
