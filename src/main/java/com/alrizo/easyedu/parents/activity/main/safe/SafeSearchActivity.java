/*
 * Searches the safety entries of one category for the text typed in phoneEt. The category comes
 * from from: 1 management, 2 warning, 3 education. Results show ten per page in a pull-to-refresh
 * list. The keyboard's search action hides the keyboard, sets page to 1 and runs the matching
 * search. Pulling down reloads page 1, and pulling up requests the next page through loadData.
 * Each search callback replaces the list on page 1 or appends otherwise, then calls onLoad. onLoad
 * stops the refresh spinner and allows pulling up only after a full page of ten.
 */
package com.alrizo.easyedu.parents.activity.main.safe;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.library.listener.OnItemListener;
import com.library.widget.Divider;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.safe.adater.SafeAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.SafeListDto;

import java.util.ArrayList;
import java.util.List;

public class SafeSearchActivity extends BasicActivity {
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    private SafeAdapter adapter;
    private List<SafeListDto> datas;
    @InjectView(R.id.phone_et)
    EditText phoneEt;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.list)
    RecyclerView listView;
    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    int from;
    /**
     * Current page, shared by the refresh listener and the search action. Pulling up increments it
     * before requesting.
     */
    int page = 1;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            from = bundle.getInt("from");

        }
    }

    @Override
    protected int getViewId() {
        // The layout has to contain phone_et, cancel, list and ref_layout, or the injector fails.
        return R.layout.activity_attend_search;
    }

    @Override
    protected void init() {
        initListener();
        // Keeps the keyboard hidden when the screen opens; it appears only when the user taps the
        // field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        refreshLayout.setColorSchemeResources(R.color.main_color);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onPullUpToRefresh() {
                // Requests the page after the last one loaded, and onLoad then decides whether a
                // further pull-up is allowed.
                page++;
                loadData(page);
            }
        });
        // Looks up the same R.id.list view the injector already assigned.
        listView = (RecyclerView) findViewById(R.id.list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        listView.addItemDecoration(new Divider(this));
        datas = new ArrayList<>();
        // Mode 1, the same as the detail list; SafeListActivity uses 0.
        adapter = new SafeAdapter(datas, 1);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                bundle.putLong("id", datas.get(position).getId());
                // The position indexes datas directly, so it has to match the adapter's item
                // order.
                startActivity(bundle, SafeDetailActivity.class);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel view has this listener, so the cancel case always matches.
                switch (v.getId()) {
                    case R.id.cancel: //取消
                        finish();

                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Used only by pull-to-refresh. A from outside 1 to 3 requests nothing.
     */
    private void loadData(int page) {
        if (from == 1) {
            getSafeManageSearch(page);
        } else if (from == 2) {
            getSafeWarningSearch(page);
        } else if (from == 3) {
            getSafeEducationSearch(page);
        }
    }

    /**
     * Both -1 (failure) and 0 (empty result) are below 10, which leaves only pull-down enabled.
     * For example, 10 results enable both directions, while 7 turn pull-up off.
     */
    public void onLoad(int size) {
        // Guards against refreshLayout having been nulled by the injector's reset.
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

    private void initListener() {
        phoneEt
                .setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard only if the input method reports itself active.
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                                    0);
                        }
                        // A new search always starts at page 1, replacing the previous results,
                        // and the shared page counter starts again from there.
                        page = 1;
                        // Same category dispatch as loadData, fixed at page 1 so that new text
                        // replaces the earlier results.
                        if (from == 1) {
                            getSafeManageSearch(1);

                        } else if (from == 2) {
                            getSafeWarningSearch(1);
                        } else if (from == 3) {
                            getSafeEducationSearch(1);
                        }

                        // Returning true consumes the search action; any other action returns
                        // false and keeps its default handling.
                        return true;
                    }
                    return false;
                });
    }


    public void getSafeManageSearch(final int page) {
        // Of the three searches, only the management search checks for empty text. It shows a
        // prompt instead of sending a request.
        if (phoneEt.getText().toString().isEmpty()) {
            showMessage("请输入需要搜索的内容");
        } else
            authApi.safeManageSearch(page, 10, phoneEt.getText().toString()).enqueue(new CallBack<List<SafeListDto>>() {
                @Override
                public void sucess(List<SafeListDto> response) {
                    if (page == 1) {
                        datas.clear();
                    }
                    datas.addAll(response);
                    adapter.notifyDataSetChanged();
                    onLoad(response.size());
                }

                @Override
                public void fail(int code) {
                    // A failure only ends the refresh through onLoad(-1); no message is shown.
                    onLoad(-1);
                }
            });
    }

    public void getSafeWarningSearch(final int page) {

        authApi.safeEarlyWarningSearch(page, 10, phoneEt.getText().toString()).enqueue(new CallBack<List<SafeListDto>>() {
            @Override
            public void sucess(List<SafeListDto> response) {
                // A null or empty result shows a "no data" message, ends the refresh, and on a
                // new search clears the previous results.
                if (response != null && response.size() >= 1) {
                    if (page == 1) {
                        datas.clear();
                    }
                    datas.addAll(response);
                    adapter.notifyDataSetChanged();
                    onLoad(response.size());
                } else {
                    showMessage("没有该数据");
                    if (page == 1) {
                        datas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Passing 0 keeps pull-up disabled after an empty page.
                    onLoad(0);
                }

            }

            @Override
            public void fail(int code) {
                // A request failure shows the same message as an empty result, then ends the
                // refresh.
                showMessage("没有该数据");
                onLoad(-1);
            }
        });

    }

    public void getSafeEducationSearch(final int page) {
        // Mirrors the management search, but sends the text even when it is empty and does not
        // check for a null response.
        authApi.safeEducationSearch(page, 10, phoneEt.getText().toString()).enqueue(new CallBack<List<SafeListDto>>() {
            @Override
            public void sucess(List<SafeListDto> response) {
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(response);
                adapter.notifyDataSetChanged();
                onLoad(response.size());
            }

            @Override
            public void fail(int code) {
                onLoad(-1);
            }
        });
    }
}
