/*
 * Shows MapModel entries as a grid in a drop-down PopupWindow and reports the chosen key and value
 * through CallBack. Subclasses supply the layout in setLayout and fill the list in initData, both
 * called from the constructor before the adapter exists. With the complete button hidden, a tap
 * reports and dismisses at once. When it is shown, a tap only remembers the position and the
 * complete click reports it. The price checkbox state goes with every report.
 */
package com.library.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.R;
import com.library.adapter.TotalPopAdapter;
import com.library.dto.MapModel;
import com.library.utils.CheckUtil;
import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGridViewPopDialog implements AdapterView.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    protected abstract void initData(List<MapModel> data);

    protected abstract int setLayout();

    public interface CallBack
    {
        void callBack(String key, String value, boolean price_Down_Up);
    }

    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private TotalPopAdapter adapter;
    private NGridView modelList;
    private TextView complete;
    private CallBack callBack;
    public CheckBox checkbox_prcie;
    public RelativeLayout ShowCheck;
    protected List<MapModel> data;

    /**
     * Set by each showAsDropDown call; when true, the tapped or confirmed item is flagged as
     * selected.
     */
    private boolean markSelect;
    /**
     * -1 means no item has been tapped since the last confirm.
     */
    private int selectePosition = -1;
    private Context context;
    //价格选项被选中时为true
    private boolean price_Down_Up;
    //为1时隐藏价格选项
    private int RsType;


    public BaseGridViewPopDialog(Context context, int RsType)
    {
        this.context = context;
        this.RsType = RsType;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Called from the constructor, so subclass fields are not set yet; the layout must contain
        // model_list, complete, checkbox_prcie and ShowCheck.
        View menuView = inflater.inflate(setLayout(), null);
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        modelList = (NGridView) menuView.findViewById(R.id.model_list);
        complete = (TextView) menuView.findViewById(R.id.complete);
        checkbox_prcie = (CheckBox) menuView.findViewById(R.id.checkbox_prcie);
        ShowCheck = (RelativeLayout) menuView.findViewById(R.id.ShowCheck);
        // RsType 1 hides the price option row; any other value shows it.
        if (RsType == 1)
        {
            ShowCheck.setVisibility(View.GONE);
        }
        else
        {
            ShowCheck.setVisibility(View.VISIBLE);
        }
        complete.setOnClickListener(this);
        modelList.setOnItemClickListener(this);
        checkbox_prcie.setOnCheckedChangeListener(this);
        data = new ArrayList<MapModel>();
        // initData fills the same list the adapter wraps, so later edits to data appear after
        // notifyDataSetChanged.
        initData(data);
        adapter = new TotalPopAdapter(context, data, R.layout.item_gridview_model);
        modelList.setAdapter(adapter);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setCompleteVisible(boolean visible)
    {
        if (visible)
            complete.setVisibility(View.VISIBLE);
        else
            complete.setVisibility(View.GONE);
    }

    public void showAsDropDown(View anchor, boolean markSelect)
    {
        this.markSelect = markSelect;
        popupWindow.showAsDropDown(anchor, context.getResources().getDimensionPixelSize(R.dimen.popmenu_xoff), context.getResources().getDimensionPixelSize(R.dimen.popmenu_yoff));
        // Focus and outside touch are set after the window is shown, so update() is needed to
        // apply them to the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public MapModel getModel(int postion)
    {
        // No bounds check: a position outside 0 to size()-1 throws IndexOutOfBoundsException.
        return data.get(postion);
    }

    public void dismiss()
    {
        popupWindow.dismiss();
    }

    public int size()
    {
        return data.size();
    }

    //标记为选中状态
    public void markSelectedState(String key)
    {
        // Items whose key matches through CheckUtil.checkEquels are flagged and all others
        // cleared, so a key that matches nothing clears every highlight.
        for (MapModel model : data)
        {
            if (CheckUtil.checkEquels(model.key, key))
            {
                model.hasSelected = true;
            }
            else
            {
                model.hasSelected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }


    //标记为选中状态
    public void markSelectWithName(String value)
    {
        // Same as markSelectedState, but matches on the displayed value instead of the key.
        for (MapModel model : data)
        {
            if (CheckUtil.checkEquels(model.value, value))
            {
                model.hasSelected = true;
            }
            else
            {
                model.hasSelected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack)
    {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view)
    {
        // With a pending position, that item's key and value are reported; with none, empty
        // strings are reported so the caller still gets the checkbox state. For example, tapping
        // item 2 and then complete reports item 2 and, if markSelect is on, highlights it.
        if (callBack != null && selectePosition != -1)
        {
            callBack.callBack(data.get(selectePosition).key, data.get(selectePosition).value, price_Down_Up);
            if (markSelect)
            {
                markSelectedState(data.get(selectePosition).key);
            }
        }
        else if (callBack != null)
        {
            callBack.callBack("", "", price_Down_Up);
        }
        // Cleared on every confirm, so a later confirm without a new tap reports empty strings.
        selectePosition = -1;
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked)
        {
            price_Down_Up = true;
        }
        else
        {
            price_Down_Up = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        if (markSelect)
        {
            // The highlight moves on tap even when reporting waits for the complete button.
            markSelectedState(data.get(position).key);
        }
        // A hidden complete button, set through setCompleteVisible(false), means single-tap
        // selection.
        if (complete.getVisibility() == View.GONE)
        {
            if (callBack != null)
            {
                callBack.callBack(data.get(position).key, data.get(position).value, price_Down_Up);
            }
            dismiss();
        }
        else
        {
            // Later taps overwrite this, so only the last tapped item is reported.
            selectePosition = position;
        }
    }
}
