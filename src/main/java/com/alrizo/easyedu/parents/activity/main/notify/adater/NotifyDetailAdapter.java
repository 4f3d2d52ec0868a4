/*
 * Lists notifications as detail rows from activity_work_detail, one ViewHolder per row. The
 * three-argument build does the binding. It shows a date header where a row's send date differs
 * from the row before and fills the text fields. It then shows an image, a video thumbnail or an
 * audio player according to the item type. Clicks open ImageActivity or an external video viewer
 * through the activity given to the constructor, which every holder shares.
 */
package com.alrizo.easyedu.parents.activity.main.notify.adater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.activity.ImageActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.dto.NotifyDto;
import com.alrizo.easyedu.parents.widget.audio.AudioPlayWidget;

import java.util.ArrayList;
import java.util.List;

public class NotifyDetailAdapter extends RecyclerAdapter<NotifyDto> {
    List<NotifyDto> data;
    BasicActivity context;

    /**
     * context must be a BasicActivity, or the cast throws ClassCastException; the same list goes
     * to the superclass and is also kept in data.
     */
    public NotifyDetailAdapter(Context context, List<NotifyDto> data) {
        super(data, R.layout.activity_work_detail);
        this.data = data;
        this.context = (BasicActivity) context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    class ViewHolder extends BaseViewHolder<NotifyDto> {
        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.image)
        ImageView image;

        @InjectView(R.id.img_play)
        ImageView imagePlay;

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

        String url;


        public ViewHolder(final View itemView) {
            super(itemView);
        }

        /**
         * Left empty, because binding needs the whole list to place date headers and so happens in
         * the overload below.
         */
        @Override
        public void build(NotifyDto object,int position) {

        }

        @Override
        public void build(NotifyDto object, int position, List<NotifyDto> datas) {
            // Hidden first because the view may be recycled from a row that showed a header.
            time.setVisibility(View.GONE);
            List<Integer> list = new ArrayList<Integer>();

            // The first row always starts a date group.
            if(position==0){
                time.setVisibility(View.VISIBLE);
                time.setText(DateUtil.parseToDate(object.getSendTime()));
            }

            // Collect the positions where the date changes, so a date header is shown there
            String date=DateUtil.parseToDate(object.getSendTime());

            // Walks the whole list with a running date and records each index whose date differs
            // from it. With dates A,A,B,B,C and the row at 3 (date B), index 0 differs from B and
            // is recorded, then 2 and 4, giving [0,2,4]. Row 3 therefore gets no header, while row
            // 2 would.
            for(int i=0;i<datas.size();i++){
                if(!date.equals(DateUtil.parseToDate(datas.get(i).getSendTime()))){
                    date=DateUtil.parseToDate(datas.get(i).getSendTime());
                    list.add(i);
                }
            }

            // When this row's index is a recorded change point, the header shows the row's own
            // date.
            for(int i=0;i<list.size();i++){
                if(position==list.get(i)){
                    time.setVisibility(View.VISIBLE);
                    time.setText(DateUtil.parseToDate(object.getSendTime()));
                }
            }

            url = object.getAvatar();
            // Each optional view is set to GONE first, so each type branch only shows what it
            // uses, and a recycled row loses the previous item's media.
            unread.setVisibility(View.GONE);
            content.setText(object.getContent());
            end_name.setText(object.getInscribePeople());
            send_time.setText(DateUtil.parseToHM(object.getSendTime()));
            image.setVisibility(View.GONE);
            playWidget.setVisibility(View.GONE);

            imagePlay.setVisibility(View.GONE);
            // Type 0 rows are text only and keep all media hidden.
            if (object.getType() == 0) {
            } else {
                if (object.getType() == 1) {
                    image.setVisibility(View.VISIBLE);
                    // storageIdx holds comma-separated image addresses. The row shows the first
                    // one, and a click passes the full list to ImageActivity under image_urls,
                    // starting at image_index 0.
                    final String[] splits = object.getStorageIdx().split(",");

                    GlideUtil.loadPicture(splits[0], image,R.drawable.default_image);

                    final ArrayList<String> storageIdx = new ArrayList<>();
                    for (int i = 0; i < splits.length; i++) {
                        storageIdx.add(splits[i]);
                    }

                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("image_urls", storageIdx);
                            bundle.putInt("image_index", 0);
                            Intent intent = new Intent(context, ImageActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });

                } else if (object.getType() == 3) {

                    // For audio (type 3), the whole storageIdx string becomes the player's url
                    // without splitting.
                    playWidget.setUrl(object.getStorageIdx());
                    playWidget.setVisibility(View.VISIBLE);

                }else if(object.getType()==2){    //视频
                    // An empty storage string leaves the video row with neither thumbnail nor play
                    // icon.
                    if(StringUtil.isEmpty(object.getStorageIdx())){
                        image.setVisibility(View.GONE);
                        imagePlay.setVisibility(View.GONE);
                    }else{

                        final String[] splide =object.getStorageIdx().split(",");
                        // With two parts, the first is loaded as the thumbnail and a click opens
                        // the second with ACTION_VIEW as video/mp4. With a single part, no
                        // thumbnail address is passed, only the default_image placeholder, and
                        // that part is the video.
                        if(splide.length>1){   //两个字段，第一个代表缩略图，第二个代表视频
                            GlideUtil.loadPicture(splide[0], image,R.drawable.default_image);
                            final String finalSplide = splide[1];
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);

                                    Uri uri = Uri.parse(finalSplide);
                                    intent.setDataAndType(uri, "video/mp4");
                                    context.startActivity(intent);
                                }
                            });

                        }else if(splide.length==1){
                            GlideUtil.loadPicture("", image,R.drawable.default_image);
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);

                                    Uri uri = Uri.parse(splide[0]);
                                    intent.setDataAndType(uri, "video/mp4");
                                    context.startActivity(intent);
                                }
                            });
                        }

                        // Thumbnail and play overlay are both shown whenever the storage string is
                        // not empty.
                        image.setVisibility(View.VISIBLE);
                        imagePlay.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

}
