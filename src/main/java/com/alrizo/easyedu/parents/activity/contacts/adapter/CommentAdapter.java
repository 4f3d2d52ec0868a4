/*
 * Renders each reply under a circle post as one line of text, "name回复target:content", in which the
 * names are tappable links to a friend's detail page. newView builds a ViewHolder once per row
 * view and stores it as the tag, and holderView reads it back on every bind to fill the text and
 * attach listeners. Tapping a reply opens the reply input through the owning CircleAdapter. A long
 * press on one's own reply asks for confirmation, deletes it on the server, and removes it from
 * both this list and the parent post's comment list. parentPosition, set through setPosition,
 * tells which post in CircleAdapter these rows belong to.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.library.adapter.MBaseAdapter;
import com.library.http.CallBack;
import com.library.im.utils.EaseSmileUtils;
import com.library.utils.CheckUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.FriendsDetailActivity;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.contacts.ReplyListEntity;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.LinkMovementClickMethod;

import java.util.List;

/**
 * 评论
 */
public class CommentAdapter extends MBaseAdapter<ReplyListEntity> {
    /**
     * Owning adapter; supplies the logged-in user, the API used for deletion, the parent post item
     * and showReply.
     */
    private CircleAdapter circleAdapter;
    /**
     * Read when a tap or a deletion happens rather than captured at bind time, so the value last
     * passed to setPosition is the one used; it stays 0 until then.
     */
    private int parentPosition = 0;// 输入框所在父list列表位置

    public CommentAdapter(Context context, List<ReplyListEntity> data, CircleAdapter circleAdapter) {
        super(context, data, R.layout.item_comment_content);
        this.circleAdapter = circleAdapter;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final ReplyListEntity object, final int itemPosition) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.content.setText(addClickablePart(object));
        // The ClickableSpans built in addClickablePart only receive taps when the TextView has
        // this movement method.
        viewHolder.content.setMovementMethod(LinkMovementClickMethod.getInstance());
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the reply's author, found by comparing the logged-in user id with the
                // reply's uid, gets the delete dialog; for anyone else the long press is still
                // consumed, because true is returned.
                if (circleAdapter.userInfo.id == object.uid) {
                    AlertView alertView = new AlertView("提示", "您确定要删除该评论吗？", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position 0 is the only entry in the buttons array, 确定.
                            if (position == 0) {
                                context.loading.show();
                                circleAdapter.circleApi.deleteReply(object.id).enqueue(new CallBack<EmptyDto>() {
                                    @Override
                                    public void sucess(EmptyDto response) {
                                        context.loading.dismiss();
                                        // Removes the reply from this adapter's list and from the
                                        // comments of the post at parentPosition, then redraws
                                        // this list.
                                        data.remove(object);
                                        circleAdapter.getItem(parentPosition).comments.remove(object);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void fail(int code) {
                                        // On failure the loading dialog is closed and the error
                                        // code is shown; nothing is removed.
                                        context.loading.dismiss();
                                        ToastUtils.showToast(context, code);
                                    }
                                });
                            }
                        }
                    });
                    alertView.show();
                }
                return true;
            }
        });
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a reply addressed to this reply's author, inside the post given by
                // circleId and the current parentPosition.
                circleAdapter.showReply(object.circleId, object.uid, object.name, parentPosition);
            }
        });
    }

    /**
     * Builds the row text and its spans. Example: name "abc" and targetName "xyzw" give an "abc"
     * span over 0–3; "回复" fills 3–5, the target span covers 5–9, ":" lands at 9 and the content
     * follows. With targetId 0 the result is only "abc:" plus the content, with one span.
     */
    private SpannableStringBuilder addClickablePart(final ReplyListEntity item) {
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(item.name + "");
        // The target part appears only when targetId is non-zero, that is, when the reply answers
        // another user.
        if (!CheckUtil.isNull(item.targetId + "") && item.targetId != 0) {
            str.append("回复");
            str.append(item.targetName);
        }
        // 从起始位置到终点位置中的字符添加点击响应
        str.setSpan(new ClickableSpan() {
            // Opens the commenter's detail page, passing the commenter's uid under the key "uid".
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putLong("uid", item.uid);
                context.startActivity(bundle, FriendsDetailActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, 0, item.name.length(), 0);
        if (!CheckUtil.isNull(item.targetId + "") && item.targetId != 0) {
            // The +2 skips the two characters of 回复 appended after the name, so this span covers
            // exactly targetName.
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("uid", item.targetId);
                    context.startActivity(bundle, FriendsDetailActivity.class);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.main_color));
                    ds.setUnderlineText(false);
                }
            }, item.name.length() + 2, item.name.length() + 2 + item.targetName.length(), 0);
        }
        // The spans were placed before this append, so the colon stays plain text and the content
        // keeps only what getSmiledText returns.
        str.append(":");
        str.append(EaseSmileUtils.getSmiledText(context, item.content));
        return str;
    }

    /**
     * Kept as the row view's tag, so the content TextView is looked up only once per row view.
     */
    class ViewHolder {
        @InjectView(R.id.content)
        TextView content;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Should be called with the post's index before the user interacts with these rows; see
     * parentPosition.
     */
    public void setPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }
}
