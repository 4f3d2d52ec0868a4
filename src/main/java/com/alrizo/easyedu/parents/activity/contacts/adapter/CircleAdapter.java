/*
 * Binds the circle feed list: each CircleDto becomes one row showing the author, text with
 * smileys, time, either a video cover or a picture grid, a likes line and a comment list.
 * holderView fills a recycled row through its ViewHolder and wires buttons that share the post to
 * QQ, WeChat or a contact, open the author's page, delete the user's own post, or open one shared
 * PopupWindow for like, collect and comment. Server calls go through circleApi. On success the
 * adapter edits the CircleDto objects in data and calls notifyDataSetChanged, so holderView
 * redraws from them. The current user, read once from Hawk, decides which posts show a delete
 * button and whether a like can be undone.
 */
package com.alrizo.easyedu.parents.activity.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.hyphenate.util.DateUtils;
import com.library.activity.ImageActivity;
import com.library.adapter.MBaseAdapter;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.im.utils.EaseSmileUtils;
import com.library.utils.BitmapUtil;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.LogUtil;
import com.library.widget.CircleImageView;
import com.library.widget.NGridView;
import com.library.widget.NListView;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.common.InputDialog;
import com.alrizo.easyedu.parents.activity.contacts.ContactsSelectActivity;
import com.alrizo.easyedu.parents.activity.contacts.FriendsDetailActivity;
import com.alrizo.easyedu.parents.activity.contacts.PersonCircleActivity;
import com.alrizo.easyedu.parents.api.CircleApi;
import com.alrizo.easyedu.parents.dto.CircleDto;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.FavUser;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.dto.contacts.ReplyListEntity;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.view.PopupView;
import com.alrizo.easyedu.parents.widget.LinkMovementClickMethod;
import com.alrizo.easyedu.parents.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 朋友圈
 */
public class CircleAdapter extends MBaseAdapter<CircleDto> {

    private String APP_ID = "YOUR_WECHAT_APP_ID";//APPID
    private String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public CircleApi circleApi;
    /**
     * Logged-in user, read from Hawk under "USER" once in the constructor. Its id is compared with
     * post, liker and comment uids throughout, and its name and avatar are copied into local likes
     * and comments.
     */
    public UserInfo userInfo;
    /**
     * One popup view and window are created per adapter and shared by every row. showPopupWindow
     * rebinds their buttons to the tapped post each time the popup opens.
     */
    PopupView popupView = new PopupView(context);
    PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
    ShareDialog shareDialog;
    private IWXAPI iwxapi; //微信分享的api
    Tencent mTencent;
    /**
     * Passed to circleApi.reply and mapped to sendType on the author page. Only the values 1 and 2
     * get a sendType there.
     */
    private int type;
    /**
     * Sizes the video cover and is handed to each picture grid adapter.
     */
    private int screenWidth;
    /**
     * Only compared with "CircleInfoActivity" when the share dialog is built.
     */
    private String from;

    /**
     * Registers the app with the WeChat API and creates the QQ client here, so the share callbacks
     * can send straight away.
     */
    public CircleAdapter(Context context, List data, CircleApi circleApi, int type, int screenWidth, String from) {
        super(context, data, R.layout.item_circle_info_friend);
        this.circleApi = circleApi;
        userInfo = Hawk.get("USER");
        this.type = type;
        this.screenWidth = screenWidth;
        this.from = from;
        iwxapi = WXAPIFactory.createWXAPI(context, APP_ID);
        iwxapi.registerApp(APP_ID);

        mTencent = Tencent.createInstance(QQ_APP_ID, context);
    }

    /**
     * Runs only for a freshly inflated row. The holder kept as the tag is reused by holderView for
     * every later binding of that row.
     */
    @Override
    protected void newView(View convertView, int position) {
        ViewHolder viewHolder = new ViewHolder(convertView, this);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View convertView, final CircleDto item, final int position) {
        // Rows are recycled, so every part below sets or clears its views for this item rather
        // than assuming a blank row.
        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Without this movement method, the TxtClick spans on the likes line would not receive
        // taps.
        viewHolder.parse.setMovementMethod(LinkMovementClickMethod.getInstance());
        GlideUtil.loadPicture(item.avatar, viewHolder.avtar, R.drawable.ease_default_avatar);
        viewHolder.name.setText(item.name);
        viewHolder.time.setText(DateUtils.getTimestampString(new Date(item.createDate)));
        viewHolder.content.setText(EaseSmileUtils.getSmiledText(context, item.content));

        // storageIds is a comma-separated list. For type 2 posts it holds the cover image and then
        // the video address; for other posts it holds picture addresses.
        if (!CheckUtil.isNull(item.storageIds)) {
            if (item.type == 2) {
                viewHolder.vedioLayout.setVisibility(View.VISIBLE);
                viewHolder.gridView.setVisibility(View.GONE);
                final String[] vedioArray = item.storageIds.split(",");
                // The video branch needs both the cover and the video address. With fewer than two
                // parts, the video layout is shown but no cover, click handler or size is set
                // here.
                if (vedioArray.length > 1) {
                    GlideUtil.loadPicture(vedioArray[0], viewHolder.vedio, R.drawable.default_image);
                    viewHolder.vedioLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(vedioArray[1]);
                            intent.setDataAndType(uri, "video/mp4");
                            context.startActivity(intent);
                        }
                    });
                    // Overrides the square quarter-width size set in the ViewHolder. A 1080 px
                    // screen gives 648 wide by 432 high.
                    viewHolder.vedioLayout.getLayoutParams().height = screenWidth * 2 / 5;
                    viewHolder.vedioLayout.getLayoutParams().width = screenWidth * 3 / 5;
                }
            } else {
                // Copies every address into the holder's own list and notifies its grid adapter,
                // so a recycled row drops the previous post's pictures.
                final String[] images = item.storageIds.split(",");
                viewHolder.gridviewData.clear();
                for (String itemImage : images) {
                    viewHolder.gridviewData.add(itemImage);
                }
                viewHolder.gridviewAdapter.notifyDataSetChanged();
                viewHolder.vedioLayout.setVisibility(View.GONE);
                viewHolder.gridView.setVisibility(View.VISIBLE);
            }
        } else {
            // No media at all: the grid list is emptied so that pictures from the row's previous
            // post disappear.
            viewHolder.gridviewData.clear();
            viewHolder.gridviewAdapter.notifyDataSetChanged();
            viewHolder.vedioLayout.setVisibility(View.GONE);
        }

        // The likes line is rebuilt from favedUsers on every bind. addClickablePart also marks the
        // post as liked when the current user is among the likers.
        if (item.favedUsers.size() != 0) {
            viewHolder.parse.setVisibility(View.VISIBLE);
            viewHolder.parse.setText(addClickablePart(item.favedUsers, item, position));
        } else {
            viewHolder.parse.setVisibility(View.GONE);
        }

        // The list is cleared before refilling so a recycled row loses its old comments.
        // setPosition then tells the comment adapter which post it now shows.
        viewHolder.listviewData.clear();
        if (item.comments.size() != 0) {
            viewHolder.listviewData.addAll(item.comments);
        }
        viewHolder.listviewAdapter.notifyDataSetChanged();
        viewHolder.listviewAdapter.setPosition(position);

        // The reply area holds both likes and comments, so it hides only when both are empty.
        if (item.comments.size() == 0 && item.favedUsers.size() == 0) {
            viewHolder.replyLayout.setVisibility(View.GONE);
        } else {
            viewHolder.replyLayout.setVisibility(View.VISIBLE);
        }

        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first ShareDialog flag differs between the two screens.
                if (from.equals("CircleInfoActivity")) {
                    shareDialog = new ShareDialog(context, true, false, true, true, false, true);

                } else {
                    shareDialog = new ShareDialog(context, false, false, true, true, false, true);
                }
                shareDialog.setCallback(new ShareDialog.Callback() {
                    @Override
                    public void Sina() {

                    }

                    @Override
                    public void QQ() {
                        // Builds a QQ share of the post page. The link is the share base URL plus
                        // the post id and ".jhtml"; for example, id 42 gives baseUrlShare +
                        // "42.jhtml".
                        Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", "易教育分享");
                        params.putString("summary", item.content);
                        String url = Http.baseUrlShare + item.id + ".jhtml";
                        params.putString("targetUrl", url);
                        // The first comma-separated part is shared: a video post's cover, or
                        // another post's first picture.
                        params.putString("imageUrl", item.storageIds.split(",")[0]);
                        params.putString("appName", "易教育教师端");
                        mTencent.shareToQQ(context, params, new BaseUiListener());
                    }

                    @Override
                    public void Wechat() {
                        // Chat share: a web page message whose thumbnail is the app icon turned
                        // into bytes. The transaction is the current time in milliseconds, giving
                        // each request its own id.
                        String url = Http.baseUrlShare + item.id + ".jhtml";
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "易教育分享";
                        msg.description = item.content;
                        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
                        msg.thumbData = BitmapUtil.bitmapToBytes(thumb);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        iwxapi.sendReq(req);
                    }

                    @Override
                    public void WechatMoment() {
                        // Builds the same message as Wechat() but sends it to the timeline scene
                        // instead of a chat.
                        String url = Http.baseUrlShare + item.id + ".jhtml";
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "易教育分享";
                        msg.description = item.content;
                        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
                        msg.thumbData = BitmapUtil.bitmapToBytes(thumb);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        iwxapi.sendReq(req);
                    }

                    @Override
                    public void Banji() {

                    }

                    @Override
                    public void Contacts() {
                        // Hands the post's id, text, first storageIds part and type, all as
                        // strings, to the contact picker, which does the sending.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.id + "");
                        bundle.putString("content", item.content);
                        bundle.putString("image", item.storageIds.split(",")[0]);
                        bundle.putString("type", "" + item.type);
                        context.startActivity(bundle, ContactsSelectActivity.class);
                    }
                });
                shareDialog.show();
            }
        });

        // Opens the author's circle page. Adapter type 1 maps to sendType 0, type 2 maps to
        // sendType 1, and any other type sends no sendType.
        viewHolder.avtar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("uid", item.uid);
                LogUtil.e("LONG", item.uid + "long");
                bundle.putInt("type", 1);
                if (type == 1) {
                    bundle.putInt("sendType", 0);
                } else if (type == 2) {
                    bundle.putInt("sendType", 1);
                }
                bundle.putString("name", item.name);
                bundle.putString("avatar", item.avatar);
                context.startActivity(bundle, PersonCircleActivity.class);
            }
        });
        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(viewHolder.message, item, position);
            }
        });

        // Only the author of a post sees its delete button, judged by comparing uids with the
        // stored user.
        if (item.uid == userInfo.id) {
            viewHolder.deleteCircle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteCircle.setVisibility(View.GONE);
        }
        viewHolder.deleteCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertView alertView = new AlertView("提示", "您确定要删除吗？", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int itemPosition) {
                        // Only index 0, the single entry of the button array, starts the delete.
                        if (itemPosition == 0) {
                            context.loading.show();
                            // The loading dialog opens before the call and is dismissed in both
                            // callbacks. On failure the post stays in the list.
                            circleApi.delete(item.id).enqueue(new CallBack<EmptyDto>() {
                                @Override
                                public void sucess(EmptyDto response) {
                                    context.loading.dismiss();
                                    // Removes the post itself, wherever it stands in the list now.
                                    data.remove(item);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void fail(int code) {
                                    context.loading.dismiss();
                                    ToastUtils.showToast(context, code);
                                }
                            });
                        }
                    }
                });
                alertView.show();
            }
        });
    }

    // 设置文字可点击
    private SpannableStringBuilder addClickablePart(List<FavUser> favUsers, CircleDto item, int position) {
        // The text begins with a one-character "p" drawn as the heart image, followed by the liker
        // names joined by a full-width comma.
        ImageSpan span = new ImageSpan(context, R.drawable.img_heart);
        SpannableString spanStr = new SpannableString("p");
        spanStr.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        for (int i = 0; i < favUsers.size(); i++) {
            if (i != 0) {
                ssb.append("，");
            }
            ssb.append(favUsers.get(i).name);
            // Sets isParse when the current user is among the likers. The method never clears the
            // flag; the like handler clears it itself.
            if (favUsers.get(i).uid == userInfo.id) {
                item.isParse = true;
            }
        }
        // Each name gets a TxtClick span, and offset grows by the name length plus one for the
        // comma. For likers Ann and Bo the text is "pAnn，Bo": Ann spans 1 to 4 and Bo spans 5 to
        // 7.
        if (favUsers.size() > 0) {
            int offset = 0;
            for (int i = 0; i < favUsers.size(); i++) {
                FavUser favUser = favUsers.get(i);
                int start = offset + spanStr.length();
                ssb.setSpan(new TxtClick(favUser.uid), start, start + favUser.name.length(), 0);
                offset += (favUser.name.length() + 1);
            }
        }
        return ssb;
    }

    // 可点击文字 点击
    class TxtClick extends ClickableSpan {
        /**
         * uid of the liker whose name this span covers.
         */
        private long uid;

        public TxtClick(long uid) {
            this.uid = uid;
        }

        /**
         * Opens that liker's detail page.
         */
        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putLong("uid", uid);
            context.startActivity(bundle, FriendsDetailActivity.class);
        }

        // 可点击文字的字体颜色
        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link styling first; the color and underline set after it
            // override that styling.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.main_color));
            ds.setUnderlineText(false);    //去掉下划线
        }
    }

    /**
     * 显示点赞、收藏、评论弹窗，点击空白区域使PopupWindow消失
     */
    public void showPopupWindow(View v, final CircleDto itemDto, final int position) {
        // The popup is shared, so its buttons are looked up and their listeners replaced on each
        // call, which binds them to this post and position.
        LinearLayout linearLayout = (LinearLayout) popupWindow.getContentView().findViewById(R.id.linearlayout);
        TextView like = (TextView) linearLayout.findViewById(R.id.click_a_like);
        TextView fav = (TextView) linearLayout.findViewById(R.id.click_a_fav);
        TextView comment = (TextView) linearLayout.findViewById(R.id.comment);

        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // Measures the content with no size limits to learn its width before the popup is shown.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        linearLayout.measure(w, h);
        int linearlayoutWidth = linearLayout.getMeasuredWidth();
        // Shifting left by the content width and up by the anchor height places the popup level
        // with the anchor's top, ending at the anchor's left edge.
        popupWindow.showAsDropDown(v, -linearlayoutWidth, -v.getMeasuredHeight());
        popupWindow.setOutsideTouchable(true);

        // The label follows isParse, as addClickablePart or an earlier like left it.
        if (itemDto.isParse) {
            like.setText("取消赞");
        } else {
            like.setText("赞");
        }
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReply(itemDto.id, null, null, position);
            }
        });
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.loading.show();
                // On success only a message is shown and the popup closes. The post's data in the
                // list is not changed.
                circleApi.addCollection(itemDto.id, 3).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void sucess(EmptyDto response) {
                        context.showMessage("收藏成功");
                        context.loading.dismiss();
                        popupWindow.dismiss();
                    }

                    @Override
                    public void fail(int code) {
                        context.loading.dismiss();
                        ToastUtils.showToast(context, code);
                    }
                });
            }
        });

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.loading.show();
                // The server call toggles the like. On success the local list is flipped to match:
                // either the current user's entry is removed, or a new entry built from userInfo
                // is appended. The redraw then rebuilds the likes line.
                circleApi.parse(itemDto.id).enqueue(new CallBack<UserInfo>() {
                    @Override
                    public void sucess(UserInfo response) {
                        context.loading.dismiss();
                        if (itemDto.isParse == true) {
                            context.loading.dismiss();
                            itemDto.isParse = false;
                            for (FavUser info : itemDto.favedUsers) {
                                if (info.uid == userInfo.id) {
                                    // break right after remove ends the loop, so the list is not
                                    // iterated again after it changes.
                                    itemDto.favedUsers.remove(info);
                                    break;
                                }
                            }
                        } else {
                            itemDto.isParse = true;
                            FavUser favUser = new FavUser();
                            favUser.uid = userInfo.id;
                            favUser.avatar = userInfo.avatar;
                            favUser.name = userInfo.name;
                            itemDto.favedUsers.add(favUser);
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code) {
                        context.loading.dismiss();
                        ToastUtils.showToast(context, code);
                    }
                });
                // The popup closes as soon as the request is sent, before it finishes.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens the input dialog for a comment on post circleId. targetId and targetName identify the
     * comment being answered and are null for a direct comment, as the popup passes them. The
     * dialog stays open on empty input or a failed call and closes only after a successful reply.
     */
    public void showReply(final long circleId, final Long targetId, final String targetName, final int position) {
        final InputDialog dialog = new InputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("reply", targetName);
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager(), "tag");
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = dialog.getInput();
                if (CheckUtil.isNull(content)) {
                    context.showMessage("请输入您的评论内容");
                } else {
                    context.loading.show();
                    // The adapter's type travels with the post id, the text and the optional
                    // target.
                    circleApi.reply(type, circleId, content, targetId).enqueue(new CallBack<ReplyListEntity>() {
                        @Override
                        public void sucess(ReplyListEntity response) {
                            context.loading.dismiss();
                            // The returned comment gets the current user's name locally.
                            // targetName is filled only when the server reports a non-null,
                            // non-zero target.
                            response.name = userInfo.name;
                            if (CheckUtil.isNull(response.targetId) || response.targetId == 0) {

                            } else {
                                response.targetName = targetName;
                            }
                            // Appends to the item looked up by circleId, wherever it stands now.
                            for (CircleDto c : data) if (c.id == circleId) c.comments.add(response);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }

                        @Override
                        public void fail(int code) {
                            ToastUtils.showToast(context, code);
                            context.loading.dismiss();
                        }
                    });
                }
            }
        });
        // The like and comment popup is closed once the input dialog is on screen.
        popupWindow.dismiss();
    }

    /**
     * Each row's holder owns its own picture list and comment list, each with its adapter, so
     * holderView only refills the lists and notifies.
     */
    class ViewHolder {
        @InjectView(R.id.circle_info_friend_image)
        CircleImageView avtar;
        @InjectView(R.id.circle_info_friend_name)
        TextView name;
        @InjectView(R.id.circle_info_friend_content)
        TextView content;
        @InjectView(R.id.circle_info_friend_time)
        TextView time;
        @InjectView(R.id.circle_info_friend_share)
        ImageView share;
        @InjectView(R.id.circle_info_friend_message)
        ImageView message;
        @InjectView(R.id.parse)
        TextView parse;
        @InjectView(R.id.gridView)
        NGridView gridView;
        @InjectView(R.id.nlistview)
        NListView nListView;
        @InjectView(R.id.replay_layout)
        LinearLayout replyLayout;
        @InjectView(R.id.vedio_layout)
        RelativeLayout vedioLayout;
        @InjectView(R.id.image)
        ImageView vedio;
        @InjectView(R.id.delete_circle)
        TextView deleteCircle;
        /**
         * Backing list of gridviewAdapter. The same list is handed to ImageActivity on a tap, so
         * the viewer opens the pictures of the post last bound to this row.
         */
        ArrayList<String> gridviewData;
        List<ReplyListEntity> listviewData;
        TradeInfoPicAdapter gridviewAdapter;
        CommentAdapter listviewAdapter;

        /**
         * Injection must come first because the lines after it use gridView, nListView and
         * vedioLayout.
         */
        public ViewHolder(View view, CircleAdapter adapter) {
            ButterKnife.inject(this, view);
            gridviewData = new ArrayList<>();
            listviewData = new ArrayList<>();
            gridviewAdapter = new TradeInfoPicAdapter(context, gridviewData, screenWidth);
            listviewAdapter = new CommentAdapter(context, listviewData, adapter);
            gridView.setAdapter(gridviewAdapter);
            nListView.setAdapter(listviewAdapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", gridviewData);
                    bundle.putInt("image_index", position);
                    context.startActivity(bundle, ImageActivity.class);
                }
            });

            // Default square quarter-width size. A 1080 px screen gives 270 by 270 until
            // holderView resizes it for a video post with two parts.
            vedioLayout.getLayoutParams().height = screenWidth / 4;
            vedioLayout.getLayoutParams().width = screenWidth / 4;
        }
    }

    /**
     * Every callback is empty, so the outcome of a QQ share is not acted on.
     */
    private class BaseUiListener implements IUiListener {
        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }
}
