package com.library.im.model;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message (AMR) with MediaRecorder. While recording it sends an empty message to
 * the given handler every second.
 */
public class EaseVoiceRecorder {

    /** stopRecoding: the file is missing or empty, as when the microphone is not allowed */
    public static final int FILE_INVALID = 401;

    private final Handler handler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean isRecording;

    /**
     * Reposts itself every second while isRecording holds. Once release() clears the flag, the
     * next run posts nothing and the chain ends.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (isRecording) {
                handler.sendEmptyMessage(0);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public EaseVoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(Context context) throws IOException {
        // Drops any earlier recorder and deletes the previous file, so only one recording is open
        // at a time.
        discardRecording();
        File dir = context.getExternalFilesDir("voice");
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        file = new File(dir, "voice" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        // Set only after start() succeeds, so getSecond counts from the real start.
        startTime = System.currentTimeMillis();
        isRecording = true;
        handler.post(tick);
        return file.getAbsolutePath();
    }

    /**
     * Stops and deletes the recording.
     */
    public void discardRecording() {
        if (recorder != null) {
            release();
        }
        if (file != null) {
            file.delete();
        }
    }

    /**
     * @return the length in seconds; 0 when too short; FILE_INVALID when nothing was recorded
     */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        // Read before release(), which clears isRecording and would make getSecond return 0.
        int seconds = getSecond();
        // A failed stop or under one second (e.g. 999 ms gives 0) counts as too short, and the
        // file is removed.
        if (!release() || seconds == 0) {
            file.delete();
            return 0;
        }
        if (!file.exists() || file.length() == 0) {
            return FILE_INVALID;
        }
        return seconds;
    }

    /**
     * @return false when the recorder had no data to stop
     */
    private boolean release() {
        isRecording = false;
        boolean stopped = true;
        try {
            // stop() throws when no valid data was recorded. release() still runs so the recorder
            // is always freed.
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        recorder.release();
        recorder = null;
        return stopped;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName() {
        return file == null ? null : file.getName();
    }

    /**
     * Whole seconds recorded so far.
     */
    public int getSecond() {
        // Truncates: 2,999 ms gives 2.
        return isRecording ? (int) ((System.currentTimeMillis() - startTime) / 1000) : 0;
    }
}
