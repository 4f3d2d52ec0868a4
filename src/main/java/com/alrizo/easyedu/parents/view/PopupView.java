package com.alrizo.easyedu.parents.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.alrizo.easyedu.parents.R;

/**
 * 动态的 赞/收藏/评论 弹窗内容 (view_popup). CircleAdapter finds its linearlayout, click_a_like,
 * click_a_fav and comment views and sets their texts and clicks.
 */
public class PopupView extends BaseView {

    public PopupView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // A non-null parent attaches the inflated layout here, so its views become children of
        // this view and lookups on it find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_popup, this);
    }
}
