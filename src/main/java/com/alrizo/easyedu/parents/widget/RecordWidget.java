/*
 * Press-and-hold voice recorder view. Touching the sound image starts an EaseVoiceRecorder, and
 * releasing it stops the recorder and hands the file path and length to the registered callback.
 * Any other touch action discards the take. The recorder posts to micImageHandler, which refreshes
 * the seconds label. A screen wake lock is held while recording and is released on stop, on
 * discard or when a start fails. The widget is visible only during recording.
 */
package com.alrizo.easyedu.parents.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.library.im.model.EaseVoiceRecorder;
import com.library.im.utils.EaseCommonUtils;
import com.library.im.widget.chatrow.EaseChatRowVoicePlayClickListener;
import com.alrizo.easyedu.parents.R;

/**
 * 语音录制widget.
 */
public class RecordWidget extends RelativeLayout {
    protected Context context;
    protected WakeLock wakeLock;
    protected TextView recordingHint;
    protected ImageView soundView;
    protected EaseVoiceRecorder voiceRecorder;
    protected TextView secondView;
    /**
     * Optional; both uses check it for null, so recording works without a callback but the result
     * is then dropped.
     */
    EaseVoiceRecorderCallback recorderCallback;

    /**
     * Built in a field initializer, so it already exists when init hands it to the recorder; with
     * no Looper argument it binds to the thread that constructs the widget. Every message,
     * whatever it carries, only rereads the recorder's second count. The concatenation yields a
     * String, so the CharSequence form of setText is used rather than the form taking a resource
     * id.
     */
    protected Handler micImageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            secondView.setText(voiceRecorder.getSecond() + "");
        }
    };


    public RecordWidget(Context context) {
        super(context);
        init(context);
    }

    public RecordWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout to the widget, which is what lets
        // the findViewById calls below find the hint, seconds and sound views.
        LayoutInflater.from(context).inflate(R.layout.widget_voice_layout, this);
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        secondView = (TextView)findViewById(R.id.record_second);
        soundView = (ImageView)findViewById(R.id.sound);
        voiceRecorder = new EaseVoiceRecorder(micImageHandler);
        // PowerManager.WakeLock是使CPU保持运转，防止CPU自动休眠或者锁屏
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");

        soundView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN is what keeps the later MOVE and UP events of the
                // same gesture coming to this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        try {
                            if(EaseChatRowVoicePlayClickListener.isPlaying) // 停止语音播放播放
                                EaseChatRowVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                            v.setPressed(true);
                            startRecording();
                        } catch (Exception e) {
                            v.setPressed(false);
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                        // The pressed state is cleared before stopping, so it resets even when
                        // stopRecoding throws; any such exception ends in the send-failure toast.
                        v.setPressed(false);
                        try {
                           // FILE_INVALID means the recording was refused, so it is tested before a positive
                           // length counts as a finished recording; zero or a negative value shows
                           // the too-short toast.
                           int length = stopRecoding();
                            if (length == EaseVoiceRecorder.FILE_INVALID) {
                                // 录音权限被拒绝
                                Toast.makeText(context, R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
                            } else if (length > 0) {
                                if (recorderCallback != null) {
                                    recorderCallback.onVoiceRecordComplete(getVoiceFilePath(), length);
                                }
                            } else {
                                Toast.makeText(context, R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
                        }

                        return true;
                    // Other actions, ACTION_CANCEL among them, discard the recording, which also
                    // calls the callback's cancel, and return false.
                    default:
                        discardRecording();
                        return false;
                }
            }
        });
    }

    public void setRecorderCallback(EaseVoiceRecorderCallback recorderCallback) {
        this.recorderCallback = recorderCallback;
    }

    public void startRecording() {
        // Without external storage the method returns before the wake lock, the visibility or the
        // recorder are touched, so nothing needs undoing.
        if (!EaseCommonUtils.isExitsSdcard()) {
            Toast.makeText(context, R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
            return;
        }
        // The lock is taken and the widget shown before the recorder starts. If anything throws,
        // the catch undoes each step: it releases the lock if held, discards the take, hides the
        // widget and shows a toast. A colour of 0 is fully transparent, which clears the
        // background that showReleaseToCancelHint sets.
        try {
            wakeLock.acquire();
            this.setVisibility(View.VISIBLE);
            recordingHint.setText(context.getString(R.string.release_record));
            recordingHint.setBackgroundColor(0);
            voiceRecorder.startRecording(context);
        } catch (Exception e) {
            e.printStackTrace();
            if (wakeLock.isHeld())
                wakeLock.release();
            if (voiceRecorder != null)
                voiceRecorder.discardRecording();
            this.setVisibility(View.INVISIBLE);
            Toast.makeText(context, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
        }
    }

    public void showReleaseToCancelHint() {
        recordingHint.setText(context.getString(R.string.release_to_cancel));
        recordingHint.setBackgroundResource(R.drawable.ease_recording_text_hint_bg);
    }

    public void showMoveUpToCancelHint() {
        recordingHint.setText(context.getString(R.string.move_up_to_cancel));
        recordingHint.setBackgroundColor(0);
    }

    /**
     * Releases the lock first, then discards and hides only if the recorder reports that it is
     * recording, swallowing any error from it. The callback's cancel runs in every case, even when
     * nothing was recording.
     */
    public void discardRecording() {
        if (wakeLock.isHeld())
            wakeLock.release();
        try {
            // 停止录音
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                this.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // ignored
        }

        if (recorderCallback != null) {
            recorderCallback.cancel();
        }
    }

    /**
     * Hides the widget and releases the lock before asking the recorder to stop, so both happen
     * even if stopping throws. The ACTION_UP branch sorts the returned length into the permission,
     * success and too-short cases.
     */
    public int stopRecoding() {
        this.setVisibility(View.INVISIBLE);
        if (wakeLock.isHeld())
            wakeLock.release();
        return voiceRecorder.stopRecoding();
    }

    public interface EaseVoiceRecorderCallback {
        /**
         * 录制完成callback
         * @param voiceFilePath 录音文件路径
         * @param voiceTimeLength 录音时长
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);

        /**
         * 取消
         */
        void cancel();
    }

    public String getVoiceFilePath(){
        return voiceRecorder.getVoiceFilePath();
    }

    public String getVoiceFileName(){
        return voiceRecorder.getVoiceFileName();
    }

    public boolean isRecording(){
        return voiceRecorder.isRecording();
    }
}
