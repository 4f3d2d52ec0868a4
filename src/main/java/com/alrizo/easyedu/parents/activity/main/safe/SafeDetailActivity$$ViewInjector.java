/*
 * Binds the eleven views of the SafeDetailActivity screen to its fields, and clears them again.
 * inject finds each id with findRequiredView and casts it with castView to the field's declared
 * type, so a missing id or a view of the wrong type fails at bind time rather than at first use.
 * reset nulls the same eleven fields.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.widget.audio.AudioPlayWidget;

public class SafeDetailActivity$$ViewInjector<T extends SafeDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        // The titles id fills the field named title; the description string names the field, not
        // the id.
        view = finder.findRequiredView(source, R.id.titles, "field 'title'");
        target.title = finder.castView(view, R.id.titles, "field 'title'");
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon =finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name =finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time =finder.castView(view, R.id.time, "field 'time'");
        // The cast targets the AudioPlayWidget type of voiceLayout, so the layout must put that
        // widget at voice_layout.
        view = finder.findRequiredView(source, R.id.voice_layout, "field 'voiceLayout'");
        target.voiceLayout = finder.castView(view, R.id.voice_layout, "field 'voiceLayout'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.img_play, "field 'imagePlay'");
        target.imagePlay = finder.castView(view, R.id.img_play, "field 'imagePlay'");
        // collect is the view that gets the collect-toggle click listener in the activity.
        view = finder.findRequiredView(source, R.id.collect, "field 'collect'");
        target.collect = finder.castView(view, R.id.collect, "field 'collect'");
    }

    @Override
    public void reset(T target) {
        // After reset, these fields can't be used until inject runs again.
        target.titleToolbar= null;
        target.title=null;
        target.icon=null;
        target.avatar=null;
        target.content=null;
        target.name=null;
        target.time=null;
        target.voiceLayout=null;
        target.contentLayout=null;
        target.imagePlay=null;
        target.collect=null;
    }
}
