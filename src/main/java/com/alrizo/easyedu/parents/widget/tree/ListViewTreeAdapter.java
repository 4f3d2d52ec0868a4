/*
 * Renders a flat list of TreeNode rows in a ListView, showing each node as a fold row or a child
 * row according to its isFold flag, indented by its depth. The adapter holds the caller's list by
 * reference, and a click on a fold row edits that list in place. The click drops deeper rows and,
 * when opening, splices the node's childs in right after it, then calls notifyDataSetChanged so
 * getView runs again and rebinds every visible row. Child rows only report clicks and long
 * presses, by their index in the current flat list, to the listeners given through the setters.
 */
package com.alrizo.easyedu.parents.widget.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
public class ListViewTreeAdapter extends BaseAdapter {

    /**
     * Shared with the caller and changed by fold clicks, so an index the caller held before a
     * click may name a different node afterwards.
     */
    private List<TreeNode> treeNodeList;

    private Context context;

    private OnItemListener childListener;

    private OnChildLongClickListener childLongClickListener;

    private OnItemListener foldListener;

    public ListViewTreeAdapter(List<TreeNode> treeNodeList, Context context) {
        this.treeNodeList = treeNodeList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return treeNodeList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Object holder;

        int viewType = getItemViewType(position);
        final TreeNode node = treeNodeList.get(position);

        // View type 0 is a child row; getItemViewType gives 1 only to nodes with isFold set.
        if (viewType == 0) {
            // A recycled view already carries a holder of the same class in its tag, because
            // getViewTypeCount keeps the two layouts in separate recycle pools; that is what makes
            // the casts below hold.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_child_layout, null);
                holder = new ChildViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = convertView.getTag();


            ((ChildViewHolder) holder).rlRoot.setOnClickListener(new View.OnClickListener() {
                // The listener is rebuilt on each getView, so the captured position is always the
                // row's index at its latest bind.
                @Override
                public void onClick(View v) {
                    if (childListener != null)
                        childListener.onItem(v, position);
                }
            });


            ((ChildViewHolder) holder).rlRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (childLongClickListener != null) {
                        childLongClickListener.onChildLongClick(position);
                    }
                    // Returning false leaves the long press unconsumed, so when the finger lifts
                    // the view can still go on to run the click listener.
                    return false;
                }
            });


            ViewGroup.LayoutParams params = ((ChildViewHolder) holder).divider.getLayoutParams();
            // Indentation grows with depth: depth 0 gives a zero-width divider, and depth 2 gives
            // twice the px16dp size.
            params.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            ((ChildViewHolder) holder).divider.setLayoutParams(params);
            ((ChildViewHolder) holder).name.setText(treeNodeList.get(position).name);
            // Type 2 rows show a block of four pictures in place of the single round avatar. The
            // single avatar is made INVISIBLE rather than GONE, so it still takes up its space.
            if (treeNodeList.get(position).type == 2) {
                ((ChildViewHolder) holder).avatar.setVisibility(View.INVISIBLE);
                ((ChildViewHolder) holder).avatarLayout.setVisibility(View.VISIBLE);
                // Indexes 0 to 3 exist because TreeNode starts avatars as a four-element array; a
                // shorter array put in its place would fail here.
                GlideUtil.loadPicture(treeNodeList.get(position).avatars[0], ((ChildViewHolder) holder).avatar1, R.drawable.default_header);
                GlideUtil.loadPicture(treeNodeList.get(position).avatars[1], ((ChildViewHolder) holder).avatar2, R.drawable.default_header);
                GlideUtil.loadPicture(treeNodeList.get(position).avatars[2], ((ChildViewHolder) holder).avatar3, R.drawable.default_header);
                GlideUtil.loadPicture(treeNodeList.get(position).avatars[3], ((ChildViewHolder) holder).avatar4, R.drawable.default_header);
            } else {
                ((ChildViewHolder) holder).avatar.setVisibility(View.VISIBLE);
                ((ChildViewHolder) holder).avatarLayout.setVisibility(View.INVISIBLE);
                // Every type other than 2 shows one round picture, and the four-picture layout is
                // hidden but keeps its space.
                GlideUtil.loadRoundPicture(treeNodeList.get(position).avatar, ((ChildViewHolder) holder).avatar);
            }

            ((ChildViewHolder) holder).remark.setText(treeNodeList.get(position).rolesName);
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_fold_layout, null);
                holder = new GroupViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = convertView.getTag();

            ViewGroup.LayoutParams params = ((GroupViewHolder) holder).divider.getLayoutParams();
            params.width = context.getResources().getDimensionPixelSize(R.dimen.px16dp) * node.depth;
            ((GroupViewHolder) holder).divider.setLayoutParams(params);
            ((GroupViewHolder) holder).name.setText(treeNodeList.get(position).name);

            ((GroupViewHolder) holder).rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fold listener runs before the list is changed, so the position it
                    // receives still names the clicked row.
                    if (foldListener != null)
                        foldListener.onItem(view, position);

                    // Opening: the loop removes every row deeper than this node anywhere in the
                    // list, which also closes other open branches. It marks rows at the same depth
                    // as closed and records where this node ends up.
                    if (!node.isExpand) {
                        int tempPosition = position;
                        int i = 0;
                        Iterator<TreeNode> iterator = treeNodeList.iterator();
                        while (iterator.hasNext()) {
                            TreeNode nodeItem = iterator.next();
                            // The removal is not limited to this node's subtree; every deeper row
                            // in the whole list goes.
                            if (nodeItem.depth > node.depth) {
                                iterator.remove();
                            } else if (nodeItem.depth == node.depth) {
                                nodeItem.isExpand = false;
                                // The variable i counts the rows kept so far, so after a row is
                                // counted it equals that row's index plus one.
                                i++;
                            } else {
                                i++;
                            }
                            // This makes tempPosition the slot just after the clicked node in the
                            // trimmed list. Example: [A d0, B d0 open, b1 d1, C d0], then click C.
                            // A gives i=1, B gives i=2 and is closed, b1 is removed, and C gives
                            // i=3, which matches. So the children go in at index 3 of [A, B, C].
                            // If no id matches, the old position is used.
                            if (CheckUtil.checkEquels(nodeItem.id, node.id))
                                tempPosition = i;
                        }
                        node.isExpand = true;
                        // The children are inserted closed, as any rows of theirs were removed;
                        // their depth must already be one more than this node's for the next fold
                        // to remove them.
                        for (TreeNode child : node.childs)
                            child.isExpand = false;
                        // When childs is empty nothing is added, but the node still counts as
                        // open.
                        treeNodeList.addAll(tempPosition, node.childs);
                    } else {
                        // Closing removes every row deeper than this node and marks all rows at
                        // its depth closed, including the node itself; shallower rows are left as
                        // they are.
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
                    // Redraws from the edited list; the icons and the captured positions are
                    // refreshed only by this rebind.
                    notifyDataSetChanged();
                }
            });

            // The arrow drawable follows isExpand: one image while open, the other while closed.
            if (node.isExpand) {
                ((GroupViewHolder) holder).avatar.setImageResource(R.drawable.img_xia);
            } else {
                ((GroupViewHolder) holder).avatar.setImageResource(R.drawable.img_shouqi);
            }
        }
        return convertView;
    }

    /**
     * Caches the views of a child row so a recycled row is bound without further findViewById
     * calls; it is kept as the tag of the row view.
     */
    class ChildViewHolder  {

        View divider;

        ImageView avatar;

        TextView name;

        TextView remark;

        LinearLayout avatarLayout;

        ImageView avatar1;

        ImageView avatar2;

        ImageView avatar3;

        ImageView avatar4;

        RelativeLayout rlRoot;

        public ChildViewHolder(View itemView) {
            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            remark = (TextView) itemView.findViewById(R.id.remark);
            avatarLayout = (LinearLayout) itemView.findViewById(R.id.avatar_layout);
            avatar1 = (ImageView) itemView.findViewById(R.id.avatar_1);
            avatar2 = (ImageView) itemView.findViewById(R.id.avatar_2);
            avatar3 = (ImageView) itemView.findViewById(R.id.avatar_3);
            avatar4 = (ImageView) itemView.findViewById(R.id.avatar_4);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }

    /**
     * Caches the views of a fold row; here avatar holds the open or closed arrow, not a person's
     * picture.
     */
    class GroupViewHolder  {

        View divider;

        ImageView avatar;

        TextView name;

        RelativeLayout rlRoot;

        public GroupViewHolder(View itemView) {
            divider = itemView.findViewById(R.id.divider);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }

    public void setOnChildItemListener(OnItemListener listener) {
        this.childListener = listener;
    }

    public void setOnFoldListener(OnItemListener listener) {
        this.foldListener = listener;
    }


    public void setChildLongClickListener(OnChildLongClickListener childLongClickListener) {
        this.childLongClickListener = childLongClickListener;
    }

    /**
     * Receives the index in the current flat list of a child row that was long-pressed.
     */
    public interface OnChildLongClickListener{
        void onChildLongClick(int position);
    }

    @Override
    public int getItemViewType(int position) {
        return treeNodeList.get(position).isFold ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two pools, one for fold rows and one for child rows, so a convertView is only ever
        // reused for its own layout.
        return 2;
    }
}
