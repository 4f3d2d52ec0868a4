/*
 * Base for dialogs built from a layout resource in the Dialog style. The constructor sets the
 * content view, injects views with ButterKnife, loads Preference, then calls initDialog and
 * setListener in that order, so both may use injected views. One Toast is shared per dialog, and
 * CallBack carries results out.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.library.R;
import com.library.tool.Preference;

/**
 * @description 所有dialog的基类
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener
{
    protected abstract void initDialog();

    protected abstract void setListener();

    public CallBack callBack;
    public Context context;
    public final String TAG = "msg";
    private Toast mToast;
    private Preference preference;


    public void showToast(int resId)
    {
        // One Toast is reused, so repeated calls change its text instead of creating a new toast
        // each time.
        if (mToast == null)
        {
            mToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        }
        else
        {
            mToast.setText(resId);
        }
        mToast.show();
    }

    public void showToast(String content)
    {
        if (mToast == null)
        {
            mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        }
        else
        {
            mToast.setText(content);
        }
        mToast.show();
    }

    public BaseDialog(Context context, int dialogLayout)
    {
        super(context, R.style.Dialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setContentView(dialogLayout);
        // Must follow setContentView, since injection looks up views in the content just set.
        ButterKnife.inject(this);
        preference = Preference.instance(context);
        // These run inside the base constructor, before any subclass field initializers have run.
        initDialog();
        setListener();
    }

    public interface CallBack
    {
        void callBack(Object object);

        void cancel(Object object);
    }

    public void setCallBack(CallBack callBack)
    {
        this.callBack = callBack;
    }

}
