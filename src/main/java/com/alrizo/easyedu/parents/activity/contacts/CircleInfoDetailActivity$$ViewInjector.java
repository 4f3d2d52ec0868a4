/*
 * Binds six view fields of CircleInfoDetailActivity to views in its layout, and clears them again.
 * inject looks up each resource id through the supplied Finder against the source, then casts the
 * view to the field's declared type. reset nulls the same fields, so the activity stops referring
 * to those views.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.im.widget.emojicon.EaseEmojiconMenu;
import com.alrizo.easyedu.parents.R;

public class CircleInfoDetailActivity$$ViewInjector<T extends CircleInfoDetailActivity> implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name is the description ButterKnife puts in its error when the id is
        // absent from the source or the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.et_sendmessage, "field 'etSendmessage'");
        target.etSendmessage = (EditText) finder.castView(view, R.id.et_sendmessage, "field 'etSendmessage'");
        view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
        target.btnSend = (Button) finder.castView(view, R.id.btn_send, "field 'btnSend'");
        // initSmile later assigns emojiconMenu again with findViewById on this same id, so both
        // lookups give one widget.
        view = (View) finder.findRequiredView(source, R.id.emojicon, "field 'emojiconMenu'");
        target.emojiconMenu = (EaseEmojiconMenu) finder.castView(view, R.id.emojicon, "field 'emojiconMenu'");
    }

    @Override
    public void reset(T target) {
        // Fields are cleared in the same order inject assigned them.
        target.titleToolbar = null;
        target.title = null;
        target.listView = null;
        target.etSendmessage = null;
        target.btnSend = null;
        target.emojiconMenu = null;
    }
}
