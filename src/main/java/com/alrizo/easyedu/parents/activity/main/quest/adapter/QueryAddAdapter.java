/*
 * Lists the questions being written for a new survey, one row per QueryDto, where each row holds a
 * title field, a nested list of option rows and a remove icon. holderView rebinds a row on every
 * draw: it numbers the item, restores its title and gives it a fresh QueryAddOptionAdapter over
 * the item's own option list. Both focus listeners store the last-touched title field and option
 * adapter in shared fields. clearEtFocus uses those fields to drop focus, which makes the
 * listeners write pending text back into the items.
 */
package com.alrizo.easyedu.parents.activity.main.quest.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.MBaseAdapter;
import com.library.widget.NListView;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.QueryDto;

import java.util.List;

public class QueryAddAdapter extends MBaseAdapter<QueryDto> {
    /**
     * The last title field whose focus changed, or null until one does; only clearEtFocus reads
     * it.
     */
    private EditText focusEt;
    /**
     * The option adapter of the row whose title last changed focus, so clearEtFocus can also reach
     * that row's option fields.
     */
    private QueryAddOptionAdapter queryAddOptionAdapter;

    public QueryAddAdapter(Context context, List<QueryDto> data) {
        super(context, data, R.layout.item_query);
    }


    @Override
    protected void newView(View convertView, int position) {
        // One holder per row view, kept in the tag so later binds of a recycled view skip the id
        // lookups.
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final QueryDto itemObject, final int position) {
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // The icon starts hidden on each bind because a recycled view may come from a row that
        // showed it.
        viewHolder.icon.setVisibility(View.GONE);
        // Only the last row can be removed, and never the first one. With three items, only
        // position 2 shows the icon; with one item no row shows it, so at least one question
        // stays.
        if (position > 0 && position == data.size() - 1) {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was captured at bind time; the bounds check skips the removal if
                    // the list has since shrunk below it.
                    if (position < data.size()) {
                        data.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        // Indices are 1-based and reassigned on every bind, so the remaining items renumber once
        // they are redrawn after a removal.
        itemObject.setIdx(position + 1);
        viewHolder.queryTitle.setHint(context.getString(R.string.query_title) + (position + 1));
        viewHolder.queryTitle.setText(itemObject.getBanner());

        // The option adapter wraps the item's own option list, so options added through it go
        // straight into the QueryDto.
        final QueryAddOptionAdapter addOptionAdapter = new QueryAddOptionAdapter(context, itemObject.getCheckOption());
        viewHolder.queryOption.setAdapter(addOptionAdapter);

        viewHolder.queryOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the option row's position, which shadows the outer one. Only a
                // tap on the last entry, the add row, adds an option. A new option is added while
                // that entry's index is 9 or less, so the list grows to at most 11 entries; at
                // size 11 the index is 10 and the message is shown instead.
                if (position == itemObject.getCheckOption().size() - 1) {
                    if (position > 9) {
                        context.showMessage(context.getString(R.string.more_toast));
                    } else {
                        itemObject.getCheckOption().add(new QueryDto.CheckOption());
                        addOptionAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        viewHolder.queryTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus. Each time, the title text is copied into
                // the item, and this row's field and option adapter become the ones clearEtFocus
                // acts on.
                focusEt = viewHolder.queryTitle;
                queryAddOptionAdapter = addOptionAdapter;
                if (position < data.size()) {
                    data.get(position).setBanner(viewHolder.queryTitle.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Clearing focus fires the focus listeners, so text still being edited in the last-touched
     * title and option fields is copied into their items.
     */
    public void clearEtFocus() {
        if (focusEt != null) {
            focusEt.clearFocus();
        }
        if (queryAddOptionAdapter != null) {
            queryAddOptionAdapter.clearEtFocus();
        }
    }

    static class ViewHolder {
        @InjectView(R.id.query_title)
        EditText queryTitle;
        @InjectView(R.id.query_option)
        NListView queryOption;
        @InjectView(R.id.icon)
        ImageView icon;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
