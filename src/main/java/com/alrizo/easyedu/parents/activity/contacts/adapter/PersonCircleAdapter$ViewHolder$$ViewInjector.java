/*
 * Binds the eleven views of PersonCircleAdapter.ViewHolder, the holder for one post row, and
 * clears them again. inject resolves each id against source through the finder and assigns the
 * cast view to the matching field, and reset nulls every one of those fields.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrizo.easyedu.parents.R;

public class PersonCircleAdapter$ViewHolder$$ViewInjector<T extends PersonCircleAdapter.ViewHolder>
    implements ButterKnife.Injector<T>
{

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Every lookup is required: if the source view lacks any of these ids, binding fails with an
    // error naming the field, so removing an id from the row layout breaks binding for every row.
    View view = (View)finder.findRequiredView(source, R.id.img_play, "field 'imagePlay'");
    target.imagePlay = ((ImageView)finder.castView(view, R.id.img_play, "field 'imagePlay'"));
    view = (View)finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = ((ImageView)finder.castView(view, R.id.image1, "field 'image1'"));
    view = (View)finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = ((ImageView)finder.castView(view, R.id.image2, "field 'image2'"));
    view = (View)finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = ((ImageView)finder.castView(view, R.id.image3, "field 'image3'"));
    view = (View)finder.findRequiredView(source, R.id.image4, "field 'image4'");
    target.image4 = ((ImageView)finder.castView(view, R.id.image4, "field 'image4'"));
    view = (View)finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.imageLayout = ((RelativeLayout)finder.castView(view, R.id.image_layout, "field 'imageLayout'"));
    view = (View)finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = ((TextView)finder.castView(view, R.id.content, "field 'content'"));
    view = (View)finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = ((TextView)finder.castView(view, R.id.day, "field 'day'"));
    view = (View)finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = ((TextView)finder.castView(view, R.id.month, "field 'month'"));
    // The field name differs from the id here: R.id.person_layout goes into person, and the
    // description string uses the field name.
    view = (View)finder.findRequiredView(source, R.id.person_layout, "field 'person'");
    target.person = ((LinearLayout)finder.castView(view, R.id.person_layout, "field 'person'"));
    view = (View)finder.findRequiredView(source, R.id.second_line, "field 'secondLine'");
    target.secondLine = ((LinearLayout)finder.castView(view, R.id.second_line, "field 'secondLine'"));
  }

  @Override
  public void reset(T target)
  {
    // Nulling the fields drops the holder's references to the views; a build call after reset
    // would hit null fields.
    target.imagePlay = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.imageLayout = null;
    target.content = null;
    target.day = null;
    target.month = null;
    target.person = null;
    target.secondLine = null;
  }
}
