/*
 * Shows friend requests, pending and answered, in a RecyclerView list. For each NewFriendDto,
 * ViewHolder.build loads the avatar and name, then shows either agree/refuse buttons or a status
 * label, depending on the request status. Button taps and long presses are not handled here. They
 * are passed on, with the row position, to the single OnBtnClickListener registered through
 * setBtnClickListener, if there is one.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.im.domain.InviteMessage;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.NewFriendDto;

import java.util.List;

/**
 * 新朋友
 */
public class NewFriendAdapter extends RecyclerAdapter<NewFriendDto> {
    /**
     * Optional; while it is null, taps and long presses on rows are ignored.
     */
    private OnBtnClickListener mBtnClickListener;

    public NewFriendAdapter(List<NewFriendDto> datas) {
        super(datas, R.layout.item_new_friend);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * The fields are package-visible, so the injector in this package can assign them directly.
     */
    public class ViewHolder extends BaseViewHolder<NewFriendDto> {
        @InjectView(R.id.iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.tv_nickname)
        TextView tvNickname;
        @InjectView(R.id.tv_agree)
        TextView tvAgree;
        @InjectView(R.id.tv_refuse)
        TextView tvRefuse;
        @InjectView(R.id.tv_status)
        TextView tvStatus;
        @InjectView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final NewFriendDto object, final int position) {
            // ease_default_avatar is passed as the default image for the avatar.
            GlideUtil.loadPicture(object.getAvatar(), ivAvatar, R.drawable.ease_default_avatar);
            llRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mBtnClickListener != null) {
                        mBtnClickListener.onItemLongClick(position);
                    }
                    // Returning false reports the long press as not consumed to the view system.
                    return false;
                }
            });
            tvNickname.setText(object.getName());
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBtnClickListener != null) {
                        // true means agree and the refuse button below passes false; the position
                        // is the one given at bind time.
                        mBtnClickListener.onBtnClick(position, true);
                    }
                }
            });
            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBtnClickListener != null) {
                        mBtnClickListener.onBtnClick(position, false);
                    }
                }
            });

            // Only a request received and not yet answered (BEINVITEED) shows the two buttons;
            // every other status hides them and shows a text label instead.
            if (object.getStatus() == InviteMessage.InviteMesageStatus.BEINVITEED) {
                tvAgree.setVisibility(View.VISIBLE);
                tvRefuse.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
            } else {
                tvAgree.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                // IAGREED shows 已同意, IREFUSED shows 已拒绝, and any other status leaves the label
                // empty, which also clears text left over from a recycled row.
                if (object.getStatus() == InviteMessage.InviteMesageStatus.IAGREED) {
                    tvStatus.setText("已同意");
                } else if (object.getStatus() == InviteMessage.InviteMesageStatus.IREFUSED) {
                    tvStatus.setText("已拒绝");
                } else {
                    tvStatus.setText("");
                }

            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops events from being passed on.
     */
    public void setBtnClickListener(OnBtnClickListener btnClickListener) {
        mBtnClickListener = btnClickListener;
    }

    /**
     * Implemented by the screen that owns the list, so it can act on a request by its position.
     */
    public interface OnBtnClickListener {
        void onBtnClick(int position, boolean agree);

        void onItemLongClick(int position);
    }
}
