/*
 * Feeds a RecyclerView with circle posts, where position 0 is a header row and every later
 * position is one post row. onCreateViewHolder picks the layout from getItemViewType, and each
 * holder's build fills its views from a CircleDto and sets click listeners that open other screens
 * through the BasicActivity given to the constructor. Tapping the header image sends sendType and
 * the optional classId to SendCircleActivity, while tapping a post row hands its CircleDto to
 * CircleInfoDetailActivity. The user stored under the Hawk key USER supplies the header background
 * and decides whether todayLayout stays visible.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.adapter.BaseViewHolder;
import com.library.adapter.MutiRecyclerAdapter;
import com.library.im.utils.EaseSmileUtils;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.CircleInfoDetailActivity;
import com.alrizo.easyedu.parents.activity.contacts.SendCircleActivity;
import com.alrizo.easyedu.parents.dto.CircleDto;
import com.alrizo.easyedu.parents.dto.UserInfo;

import java.util.List;

public class PersonCircleAdapter extends MutiRecyclerAdapter<CircleDto> {
    private BasicActivity activity;
    private UserInfo userInfo;
    /**
     * Passed to SendCircleActivity as the int extra type when the header image is tapped.
     */
    private int sendType;
    /**
     * May be null; the classId extra is added to the bundle only when it is set.
     */
    private Long classId;

    public PersonCircleAdapter(List<CircleDto> datas, BasicActivity activity, Long classId, int sendType) {
        super(datas);
        this.activity = activity;
        userInfo = Hawk.get("USER");
        this.classId=classId;
        this.sendType=sendType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == 0) {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_person_header,parent,false);
            holder = new HeaderHolder(view);
        } else {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_layout,parent,false);
            holder = new ViewHolder(view);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 1, 2 give types 0, 1, 1, so the header depends on position alone,
        // not on any field of the data.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The header adds nothing to the count: with 5 entries in datas, position 0 is drawn as
        // the header and only 4 post rows appear, so datas must carry an entry for the header at
        // index 0. An empty list shows no header at all.
        return datas.size();
    }


    class HeaderHolder extends BaseViewHolder<CircleDto> {
        @InjectView(R.id.circle_bg)
        ImageView circleBg;
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.today_layout)
        LinearLayout todayLayout;

        public HeaderHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void build(final CircleDto object, int position) {
            name.setText(object.name);
            // userInfo must not be null here, since circleBgp and id are read from it without a
            // check.
            UserInfo userInfo= Hawk.get("USER");
            GlideUtil.loadPicture(userInfo.circleBgp, circleBg,R.drawable.img_bgimg);

            GlideUtil.loadPicture(object.avatar, avatar,R.drawable.ease_default_avatar);
            // todayLayout keeps its inflated visibility when the two ids compare equal under !=
            // and is hidden otherwise.
            if(userInfo.id!=object.uid){
                todayLayout.setVisibility(View.GONE);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",sendType);
                    // putLong takes a primitive long, so this check keeps a null classId from
                    // being unboxed; without a classId the receiver simply finds no such key.
                    if(classId!=null){
                        bundle.putLong("classId",classId);
                    }
                    activity.startActivity(bundle, SendCircleActivity.class);
                }
            });
        }
    }

    class ViewHolder extends BaseViewHolder<CircleDto> {
        @InjectView(R.id.img_play)
        ImageView imagePlay;
        @InjectView(R.id.image1)
        ImageView image1;
        @InjectView(R.id.image2)
        ImageView image2;
        @InjectView(R.id.image3)
        ImageView image3;
        @InjectView(R.id.image4)
        ImageView image4;
        @InjectView(R.id.image_layout)
        RelativeLayout imageLayout;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.day)
        TextView day;
        @InjectView(R.id.month)
        TextView month;
        @InjectView(R.id.person_layout)
        LinearLayout person;
        @InjectView(R.id.second_line)
        LinearLayout secondLine;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final CircleDto object, int position) {
            // Concatenating with a string literal turns a null content into the text null rather
            // than passing null to EaseSmileUtils.
            content.setText(EaseSmileUtils.getSmiledText(activity, ""+object.content));
            // The result is split on '-' and read as month then day: for "03-15", md[0] "03" feeds
            // month and md[1] "15" feeds day. A result without '-' leaves one element, and md[1]
            // throws.
            String[] md= DateUtil.parseToMD(object.createDate).split("-");
            day.setText(md[1]);
            month.setText(StringUtil.convertDecimal2Text(md[0])+"月");
            // A true showDate hides the date. Both branches set visibility because a recycled
            // holder keeps the previous row's state.
            if(object.showDate){
                day.setVisibility(View.GONE);
                month.setVisibility(View.GONE);
            }else{
                day.setVisibility(View.VISIBLE);
                month.setVisibility(View.VISIBLE);
            }
            // The listener captures this row's object, so a tap opens CircleInfoDetailActivity
            // with its id and the whole CircleDto as a Serializable extra.
            person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id",object.id);
                    bundle.putSerializable("item",object);
                    activity.startActivity(bundle, CircleInfoDetailActivity.class);
                }
            });
            if(!CheckUtil.isNull(object.storageIds)){
                imageLayout.setVisibility(View.VISIBLE);
                // For type 2, only the first id is loaded into image1 and imagePlay is shown,
                // whatever number of ids storageIds holds.
                if(object.type==2){
                    imagePlay.setVisibility(View.VISIBLE);
                    String[] stoIdArry=object.storageIds.split(",");
                    GlideUtil.loadPicture(stoIdArry[0],image1,R.drawable.default_image);
                    image2.setVisibility(View.GONE);
                    image3.setVisibility(View.GONE);
                    image4.setVisibility(View.GONE);
                    secondLine.setVisibility(View.GONE);
                }else{
                    // String.split drops trailing empty strings, so "a,b," gives two ids and takes
                    // the two-image branch.
                    String[] images=object.storageIds.split(",");
                    // Each branch hides the unused slots explicitly because a recycled holder may
                    // keep images from an earlier post; the slots it fills are shown first.
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    if(images.length==1){
                        GlideUtil.loadPicture(images[0],image1,R.drawable.default_image);
                        image2.setVisibility(View.GONE);
                        image3.setVisibility(View.GONE);
                        image4.setVisibility(View.GONE);
                        secondLine.setVisibility(View.GONE);
                    }else if(images.length==2){
                        GlideUtil.loadPicture(images[0],image1,R.drawable.default_image);
                        GlideUtil.loadPicture(images[1],image2,R.drawable.default_image);
                        image3.setVisibility(View.GONE);
                        image4.setVisibility(View.GONE);
                        secondLine.setVisibility(View.GONE);
                    }else if(images.length==3){
                        GlideUtil.loadPicture(images[0],image1,R.drawable.default_image);
                        GlideUtil.loadPicture(images[1],image2,R.drawable.default_image);
                        GlideUtil.loadPicture(images[2],image3,R.drawable.default_image);
                        image4.setVisibility(View.GONE);
                        secondLine.setVisibility(View.VISIBLE);
                    }else{
                        GlideUtil.loadPicture(images[0],image1,R.drawable.default_image);
                        GlideUtil.loadPicture(images[1],image2,R.drawable.default_image);
                        GlideUtil.loadPicture(images[2],image3,R.drawable.default_image);
                        GlideUtil.loadPicture(images[3],image4,R.drawable.default_image);
                        secondLine.setVisibility(View.VISIBLE);
                    }
                    imagePlay.setVisibility(View.GONE);
                }
            }else{
                imageLayout.setVisibility(View.GONE);
                imagePlay.setVisibility(View.GONE);
            }
        }
    }
}
