/*
 * Fills list rows for TradeInfo entries from the item_info_news layout through MBaseAdapter's two
 * hooks. newView builds a ViewHolder for a fresh row and stores it as the row's tag, and
 * holderView reads that tag back and writes content, relative time, image visibility and link into
 * the row.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.MBaseAdapter;
import com.library.dialog.DialogLoading;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.contacts.TradeInfo;

import java.util.List;

public class TradeInfoAdapter extends MBaseAdapter<TradeInfo> {
    private Activity activity;
    private boolean showIndustryName = true;
    private DialogLoading loading;

    public TradeInfoAdapter(Context context, List<TradeInfo> data, boolean showIndustryName) {
        super(context, data, R.layout.item_info_news);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.showIndustryName = showIndustryName;
    }

    @Override
    protected void newView(View convertView, int position) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, TradeInfo bean, int position) {
        // Relies on newView having already run for this row, since the holder exists only as the
        // tag set there.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (bean != null) {
            if (!CheckUtil.isNull(bean.getContent())) {
                holder.content.setText(bean.getContent());
            } else {
                // Clearing the text matters because a reused row would otherwise keep the previous
                // entry's content.
                holder.content.setText("");
            }
            holder.time.setText(DateUtil.getTimeDistance(bean.getCreateTime()));

            // getImageList must not return null; only whether it holds any element decides the
            // image's visibility.
            if (bean.getImageList().size() > 0) {
                holder.image.setVisibility(View.VISIBLE);
                GlideUtil.loadPicture("", holder.image);
            } else {
                holder.image.setVisibility(View.GONE);
            }

            // The link view is hidden when there is no link and shown again for the next entry
            // that has one.
            if (!CheckUtil.isNull(bean.getLink())) {
                holder.link.setVisibility(View.VISIBLE);
                holder.link.setText(bean.getLink());
            } else {
                holder.link.setVisibility(View.GONE);
            }
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    class ViewHolder {
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.picture)
        ImageView image;
        @InjectView(R.id.link)
        TextView link;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
