package com.alrizo.easyedu.parents.activity.common;

import android.app.Dialog;
import android.content.Context;

import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.widget.RecordWidget;

/**
 * 录音对话框: holds a RecordWidget (press and hold to record). The callback set here gets the
 * finished recording or the cancel; the caller dismisses the dialog from it.
 */
public class VoiceRecordDialog extends Dialog {
    private RecordWidget recordWidget;

    public VoiceRecordDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_voice_record);
        setCanceledOnTouchOutside(true);
        // dialog_voice_record must contain record_widget, or setCallBack fails.
        recordWidget = (RecordWidget) findViewById(R.id.record_widget);
    }

    /**
     * Set this before showing the dialog. Recording results go only to this callback.
     */
    public void setCallBack(RecordWidget.EaseVoiceRecorderCallback callBack) {
        recordWidget.setRecorderCallback(callBack);
    }
}
