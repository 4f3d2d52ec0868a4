/*
 * Searches attendance or school-bus records for one date by the text typed into the phone field,
 * and shows the results under section headers in a RecyclerView. onGetBundle takes the mode and
 * date, and init picks one of two adapters by the mode. init also wires the refresh gestures, and
 * the keyboard's search key calls getSearch as well. Each successful response rebuilds the list
 * backing the chosen adapter and then calls onLoad, which stops the spinner and sets which pull
 * directions are allowed. The mode must be present before init runs, since init and getSearch call
 * equals on it.
 */
package com.alrizo.easyedu.parents.activity.main.attendance;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.attendance.adapter.AttendSearchAdapters;
import com.alrizo.easyedu.parents.activity.main.attendance.adapter.SchoolBusSearchAdapters;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.AttendanceSearchDto;
import com.alrizo.easyedu.parents.dto.SchoolBusSearchDto;

import java.util.ArrayList;
import java.util.List;

public class AttendSearchActivity extends BasicActivity {
    @InjectView(R.id.phone_et)
    EditText phoneEt;
    @InjectView(R.id.list)
    RecyclerView listView;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    String date;
    String from;
    /**
     * Pull-down resets this to 1 and pull-up raises it; a value of 1 makes the next successful
     * response replace the list rather than add to it.
     */
    int page = 1;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);

    /**
     * Mixes title-only header beans with record beans in display order; it backs
     * AttendSearchAdapters and is filled only in the attendance branch of getSearch.
     */
    List<AttendanceSearchDto.Bean> list = new ArrayList<>();
    /**
     * Same header-then-items layout for the bus adapter, filled only in the bus branch of
     * getSearch.
     */
    private List<SchoolBusSearchDto.AmOnBusBean> schoolBusSearchDtoList = new ArrayList<>();

    AttendSearchAdapters adapter;

    /**
     * With a null bundle both fields stay null, so the starter must send "from"; init dereferences
     * it.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            from = bundle.getString("from");
            date = bundle.getString("date");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_attend_search;
    }

    SchoolBusSearchAdapters schoolBusSearchAdapters;

    @Override
    protected void init() {
        // Keeps the keyboard hidden when the screen opens, so the user taps the field to start
        // typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        refreshLayout.setColorSchemeResources(R.color.main_color);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onPullUpToRefresh() {
                page++;
                loadData(page);
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        // Item changes are declared not to alter the RecyclerView's own size, which lets it skip a
        // relayout on each notifyDataSetChanged.
        listView.setHasFixedSize(true);
        initListener();

        // Only the exact 考勤 value selects the attendance adapter; any other value, including the
        // 校车服务 sent by SchoolBusDetailActivity, selects the bus adapter. getSearch branches on the
        // same test, so the adapter it notifies always matches the list it fills.
        if (from.equals("考勤")) {
            adapter = new AttendSearchAdapters(list);
            listView.setAdapter(adapter);
        } else {
            schoolBusSearchAdapters = new SchoolBusSearchAdapters(schoolBusSearchDtoList);
            listView.setAdapter(schoolBusSearchAdapters);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both branches send the session read from Hawk, the date and the current phone text. The
     * session is turned into text by concatenation, so an absent value is sent as the word null.
     */
    public void getSearch(final int page) {
        if (from.equals("考勤")) {
            authApi.searchAttendaceRecord(Hawk.get("user_session") + "", date, phoneEt.getText().toString())
                    .enqueue(new CallBack<AttendanceSearchDto>() {
                        @Override
                        public void sucess(AttendanceSearchDto response) {
                            // A first-page result replaces earlier rows; later pages are added
                            // after them.
                            if (page == 1) list.clear();

                            // Each section that has entries is preceded by a Bean carrying only a
                            // title, which the adapter draws as a header; empty sections get no
                            // header. For example, 2 on-time morning and 1 late afternoon records
                            // give 5 rows: header, 2 items, header, 1 item. A null list skips only its
                            // own section.
                            if (response.getAmOTimeList() != null || response.getMmOTimeList() != null || response.getAmLateList() != null || response.getMmLateList() != null) {
                                if (response.getAmOTimeList() != null && response.getAmOTimeList().size() > 0) {
                                    AttendanceSearchDto.Bean bean = new AttendanceSearchDto.Bean();
                                    bean.setTitle("准时-上午");
                                    list.add(bean);
                                    list.addAll(response.getAmOTimeList());
                                }

                                if (response.getMmOTimeList() != null && response.getMmOTimeList().size() > 0) {
                                    AttendanceSearchDto.Bean bean = new AttendanceSearchDto.Bean();
                                    bean.setTitle("准时-下午");
                                    list.add(bean);
                                    list.addAll(response.getMmOTimeList());
                                }

                                if (response.getAmLateList() != null && response.getAmLateList().size() > 0) {
                                    AttendanceSearchDto.Bean bean = new AttendanceSearchDto.Bean();
                                    bean.setTitle("迟到-上午");
                                    list.add(bean);
                                    list.addAll(response.getAmLateList());
                                }

                                if (response.getMmLateList() != null && response.getMmLateList().size() > 0) {
                                    AttendanceSearchDto.Bean bean = new AttendanceSearchDto.Bean();
                                    bean.setTitle("迟到-下午");
                                    list.add(bean);
                                    list.addAll(response.getMmLateList());
                                }

                                adapter.notifyDataSetChanged();
                                // 5 is under onLoad's threshold of 10, so after any found result
                                // only pull-down stays enabled.
                                onLoad(5);
                            } else {
                                // The list may already be cleared above, so the adapter is told.
                                adapter.notifyDataSetChanged();
                                onLoad(0);
                                showMessage("没有该数据");
                            }
                        }

                        @Override
                        public void fail(int code) {
                            // -1 is below 10, so a failure also stops the spinner and leaves only
                            // pull-down enabled.
                            AttendSearchActivity.this.onLoad(-1);
                        }
                    });
        } else {
            // Same request shape as the attendance branch, using the bus search call and the bus
            // list.
            authApi.searchSchoolBusRecord("" + Hawk.get("user_session"), date, phoneEt.getText().toString()).enqueue(new CallBack<SchoolBusSearchDto>() {
                @Override
                public void sucess(SchoolBusSearchDto response) {
                    // Unlike the attendance branch there is no all-null check here, so an empty
                    // response just clears a first page and shows no message.
                    if (page == 1)
                        schoolBusSearchDtoList.clear();
                    // Each of the four non-empty lists is preceded by a title-only AmOnBusBean
                    // header; e.g. 3 morning boardings and nothing else give 4 rows.
                    if (null != response.getAmOnBus() && response.getAmOnBus().size() > 0) {
                        SchoolBusSearchDto.AmOnBusBean amOnBusBean = new SchoolBusSearchDto.AmOnBusBean();
                        amOnBusBean.setTitle("已上车-上午");
                        schoolBusSearchDtoList.add(amOnBusBean);
                        schoolBusSearchDtoList.addAll(response.getAmOnBus());
                    }

                    if (response.getAmNoOnBus() != null && response.getAmNoOnBus().size() > 0) {
                        SchoolBusSearchDto.AmOnBusBean amOnBusBean = new SchoolBusSearchDto.AmOnBusBean();
                        amOnBusBean.setTitle("未上车-上午");
                        schoolBusSearchDtoList.add(amOnBusBean);
                        schoolBusSearchDtoList.addAll(response.getAmNoOnBus());

                    }

                    if (response.getMmOnBus() != null && response.getMmOnBus().size() > 0) {
                        SchoolBusSearchDto.AmOnBusBean amOnBusBean = new SchoolBusSearchDto.AmOnBusBean();
                        amOnBusBean.setTitle("已上车-下午");
                        schoolBusSearchDtoList.add(amOnBusBean);
                        schoolBusSearchDtoList.addAll(response.getMmOnBus());

                    }

                    if (response.getMmNoOnBus() != null && response.getMmNoOnBus().size() > 0) {
                        SchoolBusSearchDto.AmOnBusBean amOnBusBean = new SchoolBusSearchDto.AmOnBusBean();
                        amOnBusBean.setTitle("未上车-下午");
                        schoolBusSearchDtoList.add(amOnBusBean);
                        schoolBusSearchDtoList.addAll(response.getMmNoOnBus());
                    }

                    schoolBusSearchAdapters.notifyDataSetChanged();
                    onLoad(5);

                }

                @Override
                public void fail(int code) {
                    AttendSearchActivity.this.onLoad(-1);
                }
            });

        }
    }

    /**
     * Both refresh gestures go through here, while the search key calls getSearch directly.
     */
    private void loadData(int page) {
        getSearch(page);
    }

    private void initListener() {
        phoneEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false below so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        // The keyboard is hidden before the request is sent.
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    getSearch(1);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Stops the refresh spinner, then enables pull-up only when size is at least 10. For example,
     * 5 gives TOP only and 12 gives BOTH. refreshLayout is null once the injector's reset has run,
     * so a callback that arrives after that skips all of this.
     */
    public void onLoad(int size) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (size < 10) {
                refreshLayout.setDirection(RefreshLayoutDirection.TOP);
            } else {
                refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            }
        }
    }
}
