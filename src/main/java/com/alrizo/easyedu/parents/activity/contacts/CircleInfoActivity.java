/*
 * Shows a paged feed of circle posts under a header with the user's cover, avatar and name.
 * loadCircle fetches the family feed or the teacher feed depending on type. showCircle replaces
 * the data when no cursor is given, or appends a page when the last post's createDate is passed.
 * onLoad then stops the spinner and allows pulling up only after a full page of 10. A picked cover
 * image with request code 2001 is uploaded with QiniuUtils, registered through upCircle and saved
 * back into the stored USER record.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.AppConstants;
import com.library.utils.GlideUtil;
import com.library.utils.Uri2PatchUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.adapter.CircleAdapter;
import com.alrizo.easyedu.parents.api.CircleApi;
import com.alrizo.easyedu.parents.dto.CircleDto;
import com.alrizo.easyedu.parents.dto.FriendsConDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.QiniuUtils;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长圈：type 1 家庭圈，type 2 家校圈。下拉从头加载，上拉按最后一条的 createDate 加载更早的
 */
public class CircleInfoActivity extends BasicActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;
    @InjectView(R.id.list)
    ListView list;

    /**
     * The same api instance is handed to CircleAdapter.
     */
    private final CircleApi circleApi = Http.http.createApi(CircleApi.class);
    /**
     * Handed to CircleAdapter and changed only in place, so the adapter sees each change after
     * notifyDataSetChanged.
     */
    private List<CircleDto> datas = new ArrayList<>();
    private CircleAdapter adapter;
    private ImageView circleBg;
    private UserInfo userInfo;
    /**
     * 1 selects the family feed and title; any other value selects the teacher feed.
     */
    private int type;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The bundle must not be null here. A missing key reads as 0, which falls into the teacher
        // branch.
        type = bundle.getInt("type");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_circle_info;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar, type == 1 ? "家庭圈" : "家校圈");
        // Assumes a USER record is already stored; the header below reads its fields without a
        // null check.
        userInfo = Hawk.get("USER");
        //封面、头像和发布按钮
        View header = LayoutInflater.from(context).inflate(R.layout.widget_person_header, list, false);
        circleBg = (ImageView) header.findViewById(R.id.circle_bg);
        GlideUtil.loadPicture(userInfo.circleBgp, circleBg, R.drawable.img_bgimg);
        GlideUtil.loadPicture(userInfo.avatar, (ImageView) header.findViewById(R.id.avatar), R.drawable.ease_default_avatar);
        ((TextView) header.findViewById(R.id.name)).setText(userInfo.name);
        circleBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickUpPhoto();
            }
        });
        header.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发布到家庭圈 circleType 0，家校圈 1
                Bundle bundle = new Bundle();
                bundle.putInt("type", type - 1);
                startActivity(bundle, SendCircleActivity.class);
            }
        });
        list.addHeaderView(header);
        adapter = new CircleAdapter(context, datas, circleApi, type, screenWidth, "CircleInfoActivity");
        list.setAdapter(adapter);

        refLayout.setColorSchemeResources(R.color.main_color);
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                loadCircle(null);
            }

            @Override
            public void onPullUpToRefresh() {
                // The oldest loaded post's createDate is the cursor for the next page; an empty
                // list falls back to a full reload.
                loadCircle(datas.isEmpty() ? null : datas.get(datas.size() - 1).createDate);
            }
        });
        // First page, loaded once the header and adapter are in place.
        loadCircle(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SendCircleActivity 发布成功后置位
        if (AppConstants.UPDATE_CIRCLE) {
            // Cleared before reloading, so one publish causes one reload.
            AppConstants.UPDATE_CIRCLE = false;
            loadCircle(null);
        }
    }

    /**
     * @param createDate 为 null 时从头加载
     */
    private void loadCircle(final Long createDate) {
        if (type == 1) {
            circleApi.classCircle(createDate, null).enqueue(new CallBack<FriendsConDto>() {
                @Override
                public void sucess(FriendsConDto response) {
                    // createDate is carried from the request so showCircle can tell a first page
                    // from a continuation.
                    showCircle(createDate, response.circleList);
                }

                @Override
                public void fail(int code) {
                    ToastUtils.showToast(context, code);
                    // -1 is below 10, so a failure also turns off pulling up until a later load
                    // brings a full page.
                    onLoad(-1);
                }
            });
        } else {
            circleApi.teacherCircle(createDate).enqueue(new CallBack<List<CircleDto>>() {
                @Override
                public void sucess(List<CircleDto> response) {
                    showCircle(createDate, response);
                }

                @Override
                public void fail(int code) {
                    ToastUtils.showToast(context, code);
                    onLoad(-1);
                }
            });
        }
    }

    private void showCircle(Long createDate, List<CircleDto> response) {
        // A null cursor means a fresh load, so old posts are dropped before the new page is added.
        if (createDate == null) {
            datas.clear();
        }
        datas.addAll(response);
        adapter.notifyDataSetChanged();
        onLoad(response.size());
    }

    /**
     * 不满一页(10条)时只能下拉，-1 表示加载失败
     */
    private void onLoad(int size) {
        if (refLayout.isRefreshing()) {
            refLayout.setRefreshing(false);
        }
        // Example: 10 posts keep both directions; 7 posts or a failure leave only pull-down.
        refLayout.setDirection(size < 10 ? RefreshLayoutDirection.TOP : RefreshLayoutDirection.BOTH);
    }

    /**
     * 从相册选好封面后上传，并保存到 USER.circleBgp
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 2001 is handled; other codes and cancelled picks do
        // nothing here.
        if (resultCode == RESULT_OK && requestCode == 2001) {
            loading.show();
            // The picked image's URI is turned into a file path for the upload. The loading dialog
            // stays up until the upload and the cover update both finish or one fails.
            QiniuUtils.upload(Uri2PatchUtil.getPath(this, data.getData()), new QiniuUtils.CallBack() {
                @Override
                public void complete(String key) {
                    // A null key is how the upload callback reports failure.
                    if (key == null) {
                        loading.dismiss();
                        showMessage("上传图片失败");
                    } else {
                        updateCover(key);
                    }
                }

                @Override
                public void process(double percent) {

                }
            });
        }
    }

    private void updateCover(String key) {
        circleApi.upCircle(key).enqueue(new CallBack<String>() {
            @Override
            public void sucess(String response) {
                loading.dismiss();
                // The returned string becomes the stored cover, so later screens reading USER from
                // Hawk get the new value.
                userInfo.circleBgp = response;
                Hawk.put("USER", userInfo);
                GlideUtil.loadPicture(response, circleBg, R.drawable.img_bgimg);
            }

            @Override
            public void fail(int code) {
                loading.dismiss();
                ToastUtils.showToast(context, code);
            }
        });
    }
}
