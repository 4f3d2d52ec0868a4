/*
 * Lists the answer options of one question while a survey is written, one row per CheckOption,
 * where the last entry is drawn as an add row rather than an editable option. Each bind numbers
 * the option, restores its text and picks the icon. The last entry gets the add image. The entry
 * just before it gets the remove image when its index is 2 or more, and every other entry gets no
 * icon. Typed text is saved into the option whenever its field changes focus, and the last field
 * touched is kept so clearEtFocus can drop its focus.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.MBaseAdapter;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.QueryDto;

import java.util.List;

public class QueryAddOptionAdapter extends MBaseAdapter<QueryDto.CheckOption> {
    /**
     * The last option field whose focus changed, or null until one does.
     */
    private EditText focusEt;

    public QueryAddOptionAdapter(Context context, List<QueryDto.CheckOption> data) {
        super(context, data, R.layout.item_query_option);
    }


    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final QueryDto.CheckOption itemObject, final int position) {
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Every visibility is reset first because a recycled view may have been an add row or a
        // row with a hidden icon.
        viewHolder.addToast.setVisibility(View.GONE);
        viewHolder.inputValue.setVisibility(View.VISIBLE);
        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.inputValue.setHint(context.getString(R.string.option) + (position + 1));
        viewHolder.inputValue.setText(itemObject.getDescription());
        // The index is 1-based and reassigned on each bind, so it follows removals.
        itemObject.setIdx(position + 1);
        // The last entry is the add row: its input is hidden and the prompt is shown. Taps on it
        // go to the item click listener that QueryAddAdapter sets on this list.
        if (position == data.size() - 1) {
            viewHolder.icon.setImageResource(R.drawable.img_add);
            // A recycled remove row's handler goes, so a tap on the icon reaches the row's add.
            viewHolder.icon.setOnClickListener(null);
            // setOnClickListener leaves the view clickable even with a null listener, so
            // clickability is turned off here; otherwise the icon would still take the tap.
            viewHolder.icon.setClickable(false);
            viewHolder.inputValue.setVisibility(View.GONE);
            viewHolder.addToast.setVisibility(View.VISIBLE);
        } else if (position > 1 && position == data.size() - 2) {
            viewHolder.icon.setImageResource(R.drawable.img_x);
            viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This guards against a position that was captured before the list shrank.
                    if (position < data.size()) {
                        data.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Other options get no icon, so only the option just before the add row can be
            // removed.
            viewHolder.icon.setVisibility(View.GONE);
        }
        viewHolder.inputValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus, so the text is stored each time and this
                // field becomes the one clearEtFocus clears.
                focusEt = viewHolder.inputValue;
                if (position < data.size()) {
                    data.get(position).setDescription(viewHolder.inputValue.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Clearing focus triggers the listener above, which writes the field's pending text into its
     * option.
     */
    public void clearEtFocus() {
        if (focusEt != null) {
            focusEt.clearFocus();
        }
    }

    static class ViewHolder {
        @InjectView(R.id.icon)
        ImageView icon;
        @InjectView(R.id.input_value)
        EditText inputValue;
        @InjectView(R.id.add_toast)
        TextView addToast;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
