/*
 * Lists a group's themes in a swipe list where each row offers a delete action and the toolbar
 * offers an add action. The starting themes come from a GroupDetailDto in the bundle; deleting
 * calls GroupApi.removeTheme and drops the row only after success, while adding opens
 * EditInfoActivity and, on an OK result, reloads the whole group detail to replace the list. datas
 * is the one list the adapter holds, so every change edits it in place and then notifies.
 */
package com.alrizo.easyedu.parents.activity.chat.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.chat.group.adapter.ThemeAdapter;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.alrizo.easyedu.parents.api.GroupApi;
import com.alrizo.easyedu.parents.dto.EmptyDto;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;
import com.alrizo.easyedu.parents.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filename:ThemeActivity
 * Description:群主题列表
 */
public class ThemeActivity extends BasicActivity{

    /**
     * Adding a theme opens EditInfoActivity with this request code; the list reloads when it returns.
     */
    private final int REQUEST_CODE = 10003;

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;
    @InjectView(R.id.listView)
    SwipeMenuListView listView;

    private String gcId;
    private GroupDetailDto groupDetailDto;

    /**
     * Shared with ThemeAdapter; assigning a new list here instead of editing this one would leave
     * the adapter showing the old list.
     */
    List<GroupDetailDto.ThemesEntity> datas = new ArrayList<>();
    ThemeAdapter adapter;
    private GroupApi groupApi = Http.http.createApi(GroupApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The bundle is read without a null check, so the caller must pass one holding "gcId" and
        // "groupDetail".
        gcId = bundle.getString("gcId");
        groupDetailDto = (GroupDetailDto) bundle.getSerializable("groupDetail");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_swipe_list;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);
        // Every row gets the same single delete item, so index in the click listener can only be
        // 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        context);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F,
                        0x25)));
                // set item width
                deleteItem.setWidth(getResources().getDimensionPixelSize(R.dimen.px140dp));
                deleteItem.setTitleColor(Color.parseColor("#ffffff"));

                deleteItem.setTitle(R.string.delete);
                deleteItem.setTitleSize(18);
                menu.addMenuItem(deleteItem);

            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                //删除主题
                if(datas.size() < 2){
                    showMessage(getString(R.string.atleast_one_theme));
                }else{
                    loading.show();
                    // position is captured as final so the success callback removes the swiped row
                    // by its index at tap time.
                    groupApi.removeTheme(datas.get(position).getId()).enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void sucess(EmptyDto response) {
                            loading.dismiss();
                            datas.remove(position);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void fail(int code) {
                            loading.dismiss();
                            ToastUtils.showToast(context,code);
                        }
                    });
                }
                // Returning false lets the swipe list close the opened menu after the tap.
                return false;
            }
        });
        adapter = new ThemeAdapter(context,datas);
        listView.setAdapter(adapter);
        titleToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_add:
                        Bundle bundle = new Bundle();
                        bundle.putString("gcId",gcId);
                        // Type 7 tells EditInfoActivity to create a theme for gcId.
                        bundle.putInt("type",7);
                        startForResult(bundle,REQUEST_CODE,EditInfoActivity.class);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Without a groupDetail the list stays empty until an added theme triggers a reload.
        if(groupDetailDto != null){
            // The adapter was set on the list before this data was added, so it must be notified.
            datas.addAll(groupDetailDto.getThemes());
            adapter.notifyDataSetChanged();
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            // The whole group detail is fetched again and only its themes are kept; no spinner is
            // shown during this reload.
            groupApi.groupDetail(gcId).enqueue(new CallBack<GroupDetailDto>() {
                @Override
                public void sucess(GroupDetailDto response) {
                    datas.clear();
                    datas.addAll(response.getThemes());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void fail(int code) {
                    ToastUtils.showToast(context,code);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the items from menu_add; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }
}
