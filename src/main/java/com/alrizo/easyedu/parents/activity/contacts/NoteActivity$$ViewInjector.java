/*
 * Binds the five views of NoteActivity's layout to its package-visible fields, and clears them
 * again. inject looks up each id in source and then casts the found view to the type of the field
 * it fills. reset sets every field back to null.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class NoteActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.contacts.NoteActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found in source, and castView throws when the
        // view is not of the field's type. Both errors name the field given in the quoted string,
        // so a layout change shows up as a clear failure here.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'titleToolbar'");
        target.titleToolbar = finder.castView(view, R.id.title_toolbar, "field 'titleToolbar'");
        view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
        target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
        view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
        target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
        view = finder.findRequiredView(source, R.id.note_layout, "field 'noteLayout'");
        target.noteLayout = finder.castView(view, R.id.note_layout, "field 'noteLayout'");
        view = finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, R.id.delete_btn, "field 'deleteBtn'");
    }

    @Override
    public void reset(T target) {
        target.titleToolbar = null;
        target.tvNote = null;
        target.tvClass = null;
        target.noteLayout = null;
        target.deleteBtn = null;
    }
}
