/*
 * Binds the four views of the avatar preview screen from its layout onto the activity's fields,
 * and clears them again. inject looks up each id as a required view, casts it to the field's
 * declared type and assigns it. reset sets the same four fields back to null.
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.library.widget.photoview.PhotoView;
import com.alrizo.easyedu.parents.R;

public class AvatarShowActivity$$ViewInjector<T extends com.alrizo.easyedu.parents.activity.usercenter.AvatarShowActivity>
        implements ButterKnife.Injector<T> {

    /**
     * Each id goes through findRequiredView before castView. The quoted description names the
     * field that is reported if that id cannot be bound.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.title_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.loading, "field 'progressBar'");
    }

    /**
     * Only the field references are cleared. The views themselves are not touched.
     */
    @Override public void reset(T target) {
        target.toolbar = null;
        target.rightBtn = null;
        target.image = null;
        target.progressBar = null;
    }
}
