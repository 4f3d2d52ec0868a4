/*
 * Drop-down list of MapModel items in a PopupWindow. The constructor lets the subclass prepare the
 * list, binds it through a TotalPopAdapter and builds the window. showAsDropDown shows it under an
 * anchor. A tap on a row passes that item's key and value to the callback, if one is set, and then
 * always dismisses the window.
 */
package com.library.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.library.R;
import com.library.adapter.TotalPopAdapter;
import com.library.dto.MapModel;

import java.util.List;

/**
 * 锚点下方弹出的 MapModel 列表，点一项回调 key 和 value 并关闭
 */
public abstract class PopDialog implements AdapterView.OnItemClickListener {

    protected abstract void initData(List<MapModel> m);

    public interface CallBack {
        void callBack(String key, String value);
    }

    private PopupWindow popupWindow;
    private List<MapModel> data;
    private CallBack callBack;

    public PopDialog(Context context, List<MapModel> data) {
        this.data = data;
        // This call runs inside the superclass constructor, before subclass field initialisers. So
        // initData can rely only on the list passed in.
        initData(data);
        View menuView = LayoutInflater.from(context).inflate(R.layout.dialog_pop, null);
        ListView listView = (ListView) menuView.findViewById(R.id.pop_list);
        listView.setAdapter(new TotalPopAdapter(context, data, R.layout.item_gridview_model));
        listView.setOnItemClickListener(this);
        // The final true makes the window focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 有背景时点外面才能关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callBack != null) {
            callBack.callBack(data.get(position).key, data.get(position).value);
        }
        popupWindow.dismiss();
    }
}
