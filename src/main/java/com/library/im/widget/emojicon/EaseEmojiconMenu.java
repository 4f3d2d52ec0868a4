/*
 * An emoji panel that must be set up with init before use. init inflates its layout, adds one tab
 * per group, and shows the first group in a grid whose last cell is a delete key. The adapter
 * reads the emojicons field each time, so a tab tap only swaps that field and notifies the
 * adapter. Grid taps go to the listener from the base class.
 */
package com.library.im.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.R;
import com.library.im.domain.EaseEmojicon;
import com.library.im.domain.EaseEmojiconGroupEntity;

import java.util.List;

/**
 * Emoji menu: a grid with the emojis of the chosen group and a delete key, and a tab per group.
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {

    private List<EaseEmojicon> emojicons;
    private BaseAdapter adapter;

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EaseEmojiconGroupEntity> groupEntities) {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.ease_widget_emojicon, this);
        GridView grid = (GridView) findViewById(R.id.emojicon_grid);
        LinearLayout tabs = (LinearLayout) findViewById(R.id.emojicon_tabs);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell holds delete: with 20 emojis there are 21 cells, with positions 0
                // to 19 for emojis and 20 for delete.
                return emojicons.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < emojicons.size() ? emojicons.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.ease_row_emojicon, parent, false));
                if (position < emojicons.size()) {
                    // Cells are recycled, so both branches set the text and the drawable;
                    // otherwise a delete cell could keep an emoji icon.
                    cell.setText("");
                    cell.setCompoundDrawablesWithIntrinsicBounds(0, emojicons.get(position).getIcon(), 0, 0);
                } else {
                    cell.setText(R.string.ease_delete);
                    cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                return cell;
            }
        };
        // Tabs are added in list order, and each tab's listener holds its own group.
        for (final EaseEmojiconGroupEntity group : groupEntities) {
            ImageView tab = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.ease_row_emojicon_tab, tabs, false);
            tab.setImageResource(group.getIcon());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    emojicons = group.getEmojiconList();
                    adapter.notifyDataSetChanged();
                }
            });
            tabs.addView(tab);
        }
        // groupEntities must hold at least one group. emojicons is set before the adapter is
        // attached because getCount reads it.
        emojicons = groupEntities.get(0).getEmojiconList();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener taps are ignored. The same position test as in getView tells
                // an emoji from the delete key.
                if (listener == null) {
                    return;
                }
                if (position < emojicons.size()) {
                    listener.onExpressionClicked(emojicons.get(position));
                } else {
                    listener.onDeleteImageClicked();
                }
            }
        });
    }
}
