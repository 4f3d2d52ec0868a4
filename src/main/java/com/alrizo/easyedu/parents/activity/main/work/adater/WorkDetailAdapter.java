/*
 * Shows homework entries as a dated feed, with each item inflated from activity_work_detail. The
 * three-argument build fills an item. It decides whether a date header shows, sets a teacher-only
 * read status, then picks how to show the attachment from the entry's type: none, images, audio or
 * video. Rows are reused, so each bind first resets visibility before the type branches set it.
 * Taps open the member list, the image viewer or an outside video player through the context given
 * to the constructor.
 */
package com.alrizo.easyedu.parents.activity.main.work.adater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.ImageActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.AppConstants;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.utils.UserType;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.work.MemberListActivity;
import com.alrizo.easyedu.parents.dto.HomeWorkListDto;
import com.alrizo.easyedu.parents.widget.audio.AudioPlayWidget;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailAdapter extends RecyclerAdapter<HomeWorkListDto> {
    List<HomeWorkListDto> data;
    /**
     * Used by the bind code to read colors and by the click handlers to start activities.
     */
    Context context;

    public WorkDetailAdapter(Context context, List<HomeWorkListDto> data) {
        super(data, R.layout.activity_work_detail);
        this.data = data;
        this.context = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    class ViewHolder extends BaseViewHolder<HomeWorkListDto> {
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.un_read)
        TextView unread;
        @InjectView(R.id.end_name)
        TextView end_name;
        @InjectView(R.id.send_time)
        TextView send_time;
        @InjectView(R.id.voice_layout)
        AudioPlayWidget playWidget;
        @InjectView(R.id.img_play)
        ImageView imagePlay;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(HomeWorkListDto object, int position) {

        }

        @Override
        public void build(final HomeWorkListDto object, int position, List<HomeWorkListDto> datas) {
            // Hidden first because a reused row may still show the header of the item it showed
            // before.
            time.setVisibility(View.GONE);
            List<Integer> list = new ArrayList<>();
            // The first item always shows its date.
            if (position == 0) {
                time.setVisibility(View.VISIBLE);
                time.setText(DateUtil.parseToDate(object.getSendTime()));
            }

            // show the date header on every item where the date changes
            String date = DateUtil.parseToDate(object.getSendTime());
            // Records each index whose date differs from a running date that starts at this item's
            // date. With dates A, A, B, B, C and position 2, the list becomes 0, 2, 4, so item 2
            // shows its header and item 3 does not. Index 0 is added only when it differs, which
            // is why position 0 is handled above. Every bind rescans the whole list.
            for (int i = 0; i < datas.size(); i++) {
                if (!date.equals(DateUtil.parseToDate(datas.get(i).getSendTime()))) {
                    date = DateUtil.parseToDate(datas.get(i).getSendTime());
                    list.add(i);
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (position == list.get(i)) {
                    time.setVisibility(View.VISIBLE);
                    time.setText(DateUtil.parseToDate(object.getSendTime()));
                }
            }

            // Only teachers see the read status. Everyone else gets INVISIBLE, which keeps its
            // space.
            if (AppConstants.type == UserType.TEACHER) {
                // A positive count shows the number followed by a fixed suffix. Tapping it opens
                // MemberListActivity with this homework's id.
                if (object.getUnread() > 0) {
                    unread.setText(object.getUnread() + "人未读");
                    unread.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (object.getUnread() > 0) {
                                Intent intent = new Intent(context, MemberListActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("homeWorkId", object.getHomeWorkId());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });
                } else {
                    // A fixed label replaces the count, the tap handler is removed and the text is
                    // recolored to black555.
                    unread.setText("全部已读");
                    unread.setOnClickListener(null);
                    unread.setTextColor(context.getResources().getColor(R.color.black555));
                }
            } else unread.setVisibility(View.INVISIBLE);

            // Loads the storage value into the image before the type is checked; the type branches
            // below hide or reload it.
            GlideUtil.loadPicture(object.getStorageIdx(), image);

            content.setText(object.getContent());
            end_name.setText(object.getInscribePeople());
            send_time.setText(DateUtil.parseToHM(object.getSendTime()));
            // These are the defaults for a reused row: the image is shown, and the audio widget
            // and play icon are hidden.
            image.setVisibility(View.VISIBLE);
            playWidget.setVisibility(View.GONE);
            imagePlay.setVisibility(View.GONE);
            // Type 0 has no attachment, so the image is hidden.
            if (object.getType() == 0) {
                image.setVisibility(View.GONE);

            } else if (object.getType() == 1) {
                // Type 1 holds comma-separated image URLs. For "a.jpg,b.jpg" the row shows a.jpg,
                // and a tap opens ImageActivity with both URLs, starting at index 0.
                final String[] splits = object.getStorageIdx().split(",");
                GlideUtil.loadPicture(splits[0], image, R.drawable.default_image);
                final ArrayList<String> storageIdx = new ArrayList<>();
                for (int i = 0; i < splits.length; i++) {
                    storageIdx.add(splits[i]);
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", storageIdx);
                        bundle.putInt("image_index", 0);
                        Intent intent = new Intent(context, ImageActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            } else if (object.getType() == 3) {
                //录音
                image.setVisibility(View.GONE);
                // Type 3 gives the storage value to the audio widget as its URL and shows the
                // widget in place of the image.
                playWidget.setUrl(object.getStorageIdx());
                playWidget.setVisibility(View.VISIBLE);

            } else if (object.getType() == 2) {
                //视频
                if (StringUtil.isEmpty(object.getStorageIdx())) {
                    image.setVisibility(View.GONE);
                    imagePlay.setVisibility(View.GONE);
                } else {
                    // split drops trailing empty parts, so "v.mp4," gives one part. With two or
                    // more parts, as in "c.jpg,v.mp4", the first is the cover and the second is
                    // the video opened on tap. Any further parts are not used.
                    final String[] splide = object.getStorageIdx().split(",");
                    if (splide.length > 1) {
                        GlideUtil.loadPicture(splide[0], image, R.drawable.default_image);
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(splide[1]);
                                // ACTION_VIEW with the video/mp4 type lets the system choose an
                                // app that plays the video.
                                intent.setDataAndType(uri, "video/mp4");
                                context.startActivity(intent);
                            }
                        });
                    } else if (splide.length == 1) {
                        // With one part there is no cover, so only the placeholder shows and that
                        // part is taken as the video URL.
                        GlideUtil.loadPicture("", image, R.drawable.default_image);
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(splide[0]);
                                intent.setDataAndType(uri, "video/mp4");
                                context.startActivity(intent);
                            }
                        });
                    }
                    // The cover and the play icon are shown for every non-empty type 2 value.
                    image.setVisibility(View.VISIBLE);
                    imagePlay.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
