/*
 * Shows the parent's leave records as a paged list fetched through AuthApi. getAdapter creates the
 * backing list and the adapter and requests page 1. Later pages arrive through loadData, and each
 * return to the screen after the first reloads page 1. Tapping a row opens AskDetailActivity with
 * that record. Users whose stored type is 0 also get a button that opens AddAskActivity.
 */
package com.alrizo.easyedu.parents.activity.main.ask;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.listener.OnItemListener;
import com.library.widget.Divider;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.ask.adapter.AskAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.dto.ask.AskListDto;

import java.util.ArrayList;
import java.util.List;

public class AskListActivity extends BasicListActivity
{
    List<AskListDto> listData;
    AskAdapter askAdapter;
    /**
     * Skips the reload on the first onResume, because getAdapter has already requested page 1.
     */
    private boolean isFirstIn = true;
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);
    @InjectView(R.id.right_btn)
    Button right;
    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    /**
     * Stays -1 until onGetBundle copies the stored user's type, and only the value 0 shows the
     * new-entry button.
     */
    int type = -1;

    @Override
    public void onResume()
    {
        super.onResume();
        if (!isFirstIn)
        {
            loadData(1);
        }
        isFirstIn = false;
    }

    @Override
    public void loadData(int page)
    {
        getParentAskList(page);
    }


    @Override
    protected void init()
    {
        super.init();
        // Reads type as onGetBundle set it, and while it is still -1 the button is left untouched.
        if (type == 0)
        {
            right.setVisibility(View.VISIBLE);
            right.setText(getString(R.string.newly_build));
            right.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startActivity(null, AddAskActivity.class);
                }
            });
        }
        setToolbar(titleToolbar,"请假记录");
    }

    @Override
    public RecyclerView.Adapter getAdapter()
    {
        listData = new ArrayList<>();
        askAdapter = new AskAdapter(listData);
        listView.addItemDecoration(new Divider(this));
        askAdapter.setOnItemClickListener(new OnItemListener()
        {
            @Override
            public void onItem(View itemView, int position)
            {
                Bundle bundle = new Bundle();
                // position indexes listData directly, which works because the adapter was built on
                // this same list and shows it in the same order.
                bundle.putSerializable("AskListDto", listData.get(position));
                startActivity(bundle, AskDetailActivity.class);
            }
        });
        getParentAskList(1);
        return askAdapter;
    }

    @Override
    protected void onGetBundle(Bundle bundle)
    {
        UserInfo userInfo = Hawk.get("USER");
        type = userInfo.type;
    }

    /**
     * 获取家长请假记录
     */
    public void getParentAskList(final int page)
    {
        authApi.getParentLeaveList(page).enqueue(new CallBack<List<AskListDto>>()
        {
            @Override
            public void sucess(List<AskListDto> response)
            {
                // Page 1 replaces the list and any other page appends to it, so 10 rows followed
                // by page 2 with 5 rows gives 15 rows.
                if (page == 1)
                {
                    listData.clear();
                }
                listData.addAll(response);
                askAdapter.notifyDataSetChanged();
                // Reports the fetched count to the base class, while the failure path reports -1
                // instead.
                onLoad(response.size());
            }

            @Override
            public void fail(int code)
            {
                showMessage(code + "");
                onLoad(-1);

            }
        });
    }
}
