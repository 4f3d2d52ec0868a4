/*
 * Shows one safety item, loaded by id from one of three detail endpoints chosen by from, and lets
 * the user collect or uncollect it. init first cancels the pushed notifications that match this
 * screen's kind and drops their stored records; getDto then loads the item into safeListDto and
 * draws it with initView. The collect icon calls collect or deleteCollect, and each one reloads
 * through getDto on success. Both read safeListDto, so they need a finished load first.
 * isCollected is set again from the loaded item's collectId on every draw.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.activity.ImageActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.utils.StringUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.SafeListDto;
import com.alrizo.easyedu.parents.dto.TuiSongDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;
import com.alrizo.easyedu.parents.widget.audio.AudioPlayWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称:SafeDetailActivity
 */
public class SafeDetailActivity extends BasicActivity {
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    private final UserApi userApi = Http.http.createApi(UserApi.class);
    @InjectView(R.id.titles)
    TextView title;
    @InjectView(R.id.icon)
    ImageView icon;
    @InjectView(R.id.avatar)
    CircleImageView avatar;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.voice_layout)
    AudioPlayWidget voiceLayout;
    @InjectView(R.id.content_layout)
    LinearLayout contentLayout;
    @InjectView(R.id.img_play)
    ImageView imagePlay;
    @InjectView(R.id.collect)
    ImageView collect;
    /**
     * Pending push records, stored in Hawk under the key tuisong; init removes the records of this
     * screen's kind.
     */
    private List<TuiSongDto> tuiSongDtos;
    /**
     * Item kind: 1, 2 and 3 pick the manage, warning and education detail calls, and collect sends
     * from - 1.
     */
    int from;
    /**
     * Item id from the bundle; 0 when the bundle lacks it.
     */
    long id;
    boolean isCollected;
    SafeListDto safeListDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Without a bundle, from stays 0 and getDto matches none of its branches, so no request is
        // sent.
        if (bundle != null) {
            from = bundle.getInt("from");
            id = bundle.getLong("id");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_safe_detail;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, getString(R.string.detail));
        tuiSongDtos = Hawk.get("tuisong");
        if (tuiSongDtos != null) {
            NotificationManager manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            List<Integer> index = new ArrayList<>();
            int len = tuiSongDtos.size();
            for (int i = 0; i < len; i++) {
                // Push type 2 pairs with from 1, type 3 with from 2, and type 4 with from 3. Each
                // match cancels the notification whose id is the record's targetId. The item id is
                // not compared, so every record of that kind is cleared.
                if (tuiSongDtos.get(i).getType() == 2 && from == 1) {
                    manger.cancel(tuiSongDtos.get(i).getTargetId());
                    index.add(i);
                } else if (tuiSongDtos.get(i).getType() == 3 && from == 2) {
                    manger.cancel(tuiSongDtos.get(i).getTargetId());
                    index.add(i);
                } else if (tuiSongDtos.get(i).getType() == 4 && from == 3) {
                    manger.cancel(tuiSongDtos.get(i).getTargetId());
                    index.add(i);
                }
            }
            // 从后往前删除，避免下标错位
            for (int j = index.size() - 1; j >= 0; j--) {
                // intValue() makes this call remove(int) by position, not remove(Object), which
                // would look for an equal Integer.
                tuiSongDtos.remove(index.get(j).intValue());
            }
            // The pruned list is written back so the removed records are gone on the next read.
            Hawk.put("tuisong", tuiSongDtos);
        }
        getDto();
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCollected follows the loaded detail's collection id; a successful collect()
                // or delete flips it and reloads the detail, so the delete sends the new collectId.
                if (isCollected) {
                    deleteCollect();
                } else {
                    collect();
                }
            }
        });
    }

    public void deleteCollect() {
        // The collectId is sent as a string. A failure only dismisses loading, with no message.
        loading.show();
        userApi.deleteCollection("" + safeListDto.getCollectId()).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                loading.dismiss();
                showMessage("已经取消收藏");
                // Set false before the reload; initView then sets it again from the reloaded
                // collectId.
                isCollected = false;
                getDto();
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
            }
        });
    }

    private void collect() {
        // Sends the item id and from - 1, so the kinds map to 0, 1 and 2; for example, from 2
        // (warning) sends 1.
        authApi.collect(safeListDto.getId(), from - 1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void sucess(EmptyDto response) {
                showMessage("收藏成功");
                // Flipped rather than set to true; initView overwrites it from the reloaded item
                // either way.
                isCollected = !isCollected;
                getDto();
            }

            @Override
            public void fail(int code) {
                ToastUtils.showToast(context, code);
            }
        });
    }

    private void initView(SafeListDto safeListDto) {
        // Dismisses the loading that getDto showed, and shows the content even when the response
        // is null.
        loading.dismiss();
        contentLayout.setVisibility(View.VISIBLE);
        if (safeListDto != null) {
            // A collection id means the item is already collected, so a tap deletes it.
            isCollected = safeListDto.getCollectId() != 0;
            title.setText(safeListDto.getBanner());
            // The avatar loaded into icon here stays visible only where the type branch below
            // neither hides icon nor loads another image into it.
            GlideUtil.loadPicture(safeListDto.getAvatar(), icon);
            // The voice player is hidden for every type except 3, whose branch shows it again.
            voiceLayout.setVisibility(View.GONE);
            if (safeListDto.getType() == 0) {
                icon.setVisibility(View.GONE);
            } else if (safeListDto.getType() == 1) { // 如果为图片
                // storageIdx is a comma-separated list of images: the first is shown here, and the
                // whole list goes to ImageActivity, which opens at index 0.
                String[] splits = safeListDto.getStorageIdx().split(",");
                GlideUtil.loadPicture(splits[0], icon, R.drawable.default_image);

                final ArrayList<String> storageIdx = new ArrayList<>();
                for (int i = 0; i < splits.length; i++) {
                    storageIdx.add(splits[i]);
                }
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 查看大图片
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", storageIdx);
                        bundle.putInt("image_index", 0);

                        Intent intent = new Intent(context, ImageActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else if (safeListDto.getType() == 3) { // 如果是音频
                icon.setVisibility(View.GONE);
                // For audio, the whole storageIdx string is passed to the player.
                voiceLayout.setUrl(safeListDto.getStorageIdx());
                voiceLayout.setVisibility(View.VISIBLE);
            } else if (safeListDto.getType() == 2) { // 如果为视频
                if (StringUtil.isEmpty(safeListDto.getStorageIdx())) {
                    icon.setVisibility(View.GONE);
                    imagePlay.setVisibility(View.GONE);
                } else {
                    // With two or more parts, the first part is the cover image and the second is
                    // the video. With one part, that part is the video and the cover falls back to
                    // default_image.
                    final String[] splide = safeListDto.getStorageIdx().split(",");
                    if (splide.length > 1) { // 如果视频截图存在
                        GlideUtil.loadPicture(splide[0], icon, R.drawable.default_image);

                        icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (splide.length > 1) {
                                    // ACTION_VIEW with type video/mp4 hands playback to another
                                    // installed app.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.parse(splide[1]), "video/mp4");
                                    context.startActivity(intent);
                                }
                            }
                        });
                    } else if (splide.length == 1) { // 如果视频截图不存在
                        GlideUtil.loadPicture("", icon, R.drawable.default_image);

                        icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.parse(splide[0]), "video/mp4");
                                context.startActivity(intent);
                            }
                        });
                    }
                    // icon and the play marker are shown for any non-empty video entry, whichever
                    // branch above ran.
                    icon.setVisibility(View.VISIBLE);
                    imagePlay.setVisibility(View.VISIBLE);
                }
            }
            GlideUtil.loadPicture(safeListDto.getAvatar(), avatar, R.drawable.ease_default_avatar);
            content.setText(safeListDto.getContent());
            name.setText(safeListDto.getName());
            time.setText(DateUtil.parseToDate(safeListDto.getSendTime()));
        }
    }

    /**
     * Hides the content and shows loading before the request. On success initView reverses both; a
     * failure only dismisses loading, so the content stays hidden.
     */
    public void getDto() {
        loading.show();
        contentLayout.setVisibility(View.GONE);
        if (from == 1) {
            authApi.safeManageDetail("" + id).enqueue(new CallBack<SafeListDto>() {
                @Override
                public void sucess(SafeListDto response) {
                    // Stored before initView so that collect and deleteCollect act on the latest
                    // loaded item.
                    safeListDto = response;
                    initView(response);
                }

                @Override
                public void fail(int code) {
                    loading.dismiss();
                    ToastUtils.showToast(context, code);
                }
            });
        } else if (from == 2) {
            authApi.safeEarlyWarningDetail("" + id).enqueue(new CallBack<SafeListDto>() {
                @Override
                public void sucess(SafeListDto response) {
                    safeListDto = response;
                    initView(response);
                }

                @Override
                public void fail(int code) {
                    loading.dismiss();
                    ToastUtils.showToast(context, code);
                }
            });
        } else if (from == 3) {
            authApi.safeEducationDetail("" + id).enqueue(new CallBack<SafeListDto>() {
                @Override
                public void sucess(SafeListDto response) {
                    safeListDto = response;
                    initView(response);
                }

                @Override
                public void fail(int code) {
                    loading.dismiss();
                    ToastUtils.showToast(context, code);
                }
            });
        }
    }
}
