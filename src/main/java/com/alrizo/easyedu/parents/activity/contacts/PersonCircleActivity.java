/*
 * Shows one user's circle posts as a paged list under a header item that carries the user's name
 * and avatar. getAdapter builds the list and header and starts the first load, while loadData and
 * onResume page or reload. Every load goes through getCircleList, which rebuilds or extends datas
 * and sets each post's showDate flag by comparing local calendar days. lastCreate holds the
 * createDate of the last post received and serves as the cursor for later pages.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.contacts.adapter.PersonCircleAdapter;
import com.alrizo.easyedu.parents.api.CircleApi;
import com.alrizo.easyedu.parents.dto.CircleDto;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 个人圈
 */
public class PersonCircleActivity extends BasicListActivity {
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    private int page = 1;
    private long uid;
    private int type;
    PersonCircleAdapter adapter;
    List<CircleDto> datas;
    private String name;
    private String avatar;
    /**
     * Header item that is kept at index 0 of datas. Its createDate is the time getAdapter ran, and
     * a fresh load compares that day with the first post's day.
     */
    private CircleDto mCircleDto;
    private Long classId;

    private int sendType = 0;

    private CircleApi circleApi = Http.http.createApi(CircleApi.class);
    private Long lastCreate;

    @Override
    public void loadData(int page) {
        this.page = page;
        // Page 1 restarts from the top with a null cursor. Later pages use the createDate of the
        // last row in datas, and fall back to lastCreate when datas is empty or no page has
        // arrived yet.
        if (page == 1) {
            getCircleList(null);
        } else {
            if (datas.size() > 0 && lastCreate != null) {
                getCircleList(datas.get(datas.size() - 1).createDate);
            } else {
                getCircleList(lastCreate);
            }
        }

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // This reads uid, classId and sendType, so onGetBundle must already have run. The first
        // load passes lastCreate, which is null unless a page has already arrived, so it starts
        // from the top.
        setToolbar(titleToolbar);
        datas = new ArrayList<>();
        mCircleDto = new CircleDto();
        mCircleDto.createDate = System.currentTimeMillis();
        mCircleDto.uid = uid;
        adapter = new PersonCircleAdapter(datas, this,classId,sendType);
        getCircleList(lastCreate);
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        getCircleList(null);
    }

    /**
     * @param createDate 为 null 时从头加载
     */
    private void getCircleList(final Long createDate) {
        circleApi.personalCircle(uid, createDate).enqueue(new CallBack<List<CircleDto>>() {
            @Override
            public void sucess(List<CircleDto> response) {
                // A null cursor means a fresh load. datas shrinks to just the header, with the
                // current name and avatar, even when the reply is empty.
                if (createDate == null) {
                    mCircleDto.avatar = avatar;
                    mCircleDto.name = name;
                    datas.clear();
                    datas.add(mCircleDto);
                }

                if (response == null || response.size() == 0) {
                    adapter.notifyDataSetChanged();
                    onLoad(0);
                } else {
                    if (page == 1) {
                        mCircleDto.avatar = avatar;
                        mCircleDto.name = name;
                        datas.clear();
                        datas.add(mCircleDto);
                    }
                    // This is reset for every reply, so the first post of a later page gets
                    // showDate false even when it falls on the same day as the last row already
                    // shown.
                    CircleDto preCircle = null;
                    for (CircleDto circleDto : response) {
                        // Splits time into whole days of the epoch in the device's time zone. For
                        // example, in UTC 90000000 ms and 100000000 ms both give day 1, so they
                        // count as the same day. showDate is true when a post falls on the same
                        // day as the post before it.
                        if (preCircle != null && localDay(preCircle.createDate) == localDay(circleDto.createDate)) {
                            circleDto.showDate = true;
                        } else {
                            circleDto.showDate = false;
                        }
                        preCircle = circleDto;
                        datas.add(circleDto);
                    }

                    // Index 1 is the first post, because index 0 is the header. On a fresh load it
                    // shows its date flag when it falls on the same local day the header was
                    // built.
                    if (createDate == null && localDay(mCircleDto.createDate) == localDay(datas.get(1).createDate)) {
                        datas.get(1).showDate = true;
                    }

                    //如果是家长看自己的圈，第一个日期（今天的）不显示
                    UserInfo userInfo = Hawk.get("USER");
                    // When the viewer is not the owner of the circle, the first post's flag is
                    // always forced to false.
                    if (userInfo.id != uid) {
                        datas.get(1).showDate = false;
                    }
                    if (response != null && response.size() != 0) {
                        lastCreate = response.get(response.size() - 1).createDate;
                    }
                    adapter.notifyDataSetChanged();
                    onLoad(response.size());
                }
            }

            @Override
            public void fail(int code) {
                ToastUtils.showToast(context, code);
                // onLoad gets -1 on failure, 0 on an empty reply, and the post count otherwise.
                onLoad(-1);
            }
        });
    }

    int day = 24 * 60 * 60 * 1000;
    /** The device's time zone, so days split at local midnight. */
    TimeZone zone = TimeZone.getDefault();

    /** The day of the epoch that a time falls on, with its own offset, daylight saving included. */
    long localDay(long time) {
        // Adds the zone offset at that instant, then divides by the 86,400,000 ms in a day. In a
        // zone at UTC+8 (offset 28,800,000), time 57,600,000 gives 86,400,000 / 86,400,000 = day
        // 1, though in UTC it is still day 0.
        return (time + zone.getOffset(time)) / day;
    }

    @Override
    public boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            uid = bundle.getLong("uid");
            type = bundle.getInt("type");
            name = bundle.getString("name");
            avatar = bundle.getString("avatar");
            // getLong and getInt give 0 for missing keys, so classId is 0, not null, when it was
            // not passed.
            classId = bundle.getLong("classId");
            sendType = bundle.getInt("sendType");
        }
    }
}
