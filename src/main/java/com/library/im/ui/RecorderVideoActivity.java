/*
 * Shows a camera preview on a surface, starts recording one video into the app's files on a tap,
 * and ends the activity when a second tap stops it. The preview opens from surfaceCreated,
 * onResume or the permission result, whichever finds both a surface and both permissions first.
 * release frees the recorder and the camera on pause, surface loss or any failure. Only a stopped
 * recording with a non-empty file returns RESULT_OK with its path; otherwise the file is deleted
 * and no result is set.
 */
package com.library.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.library.R;

import java.io.File;
import java.io.IOException;

/**
 * Records a video with the camera. The first tap starts, the second stops and returns RESULT_OK
 * with the file's path in "path".
 */
public class RecorderVideoActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Both must be granted before the camera is opened.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private SurfaceHolder holder;
    private Camera camera;
    private MediaRecorder recorder;
    private File file;
    private TextView recordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_recorder_video);
        ((SurfaceView) findViewById(R.id.surface)).getHolder().addCallback(this);
        recordButton = (TextView) findViewById(R.id.recorder_start);
        recordButton.setOnClickListener(this);
        // The request code is not checked in the result; the grant state is read again instead.
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If any permission is still denied, the screen closes.
        if (hasPermissions()) {
            startPreview();
        } else {
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // startPreview needs the surface, so a preview asked for earlier, such as from onResume,
        // starts here.
        this.holder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        release();
    }

    private void startPreview() {
        // The camera != null check means repeated calls from the three callers open the camera
        // only once.
        if (camera != null || holder == null || !hasPermissions()) {
            return;
        }
        try {
            camera = Camera.open();
            // The preview is turned 90 degrees; setOrientationHint(90) in startRecording gives the
            // file the same turn.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            release();
            Toast.makeText(this, R.string.ease_camera_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until the preview is running, and again after a failure has released the
        // camera.
        if (camera == null) {
            return;
        }
        if (recorder == null) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    private void startRecording() {
        File dir = getExternalFilesDir("video");
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        file = new File(dir, "video" + System.currentTimeMillis() + ".mp4");
        // The camera must be unlocked before MediaRecorder.setCamera can use it; release locks it
        // again.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        // The sources are set before setProfile, which sets the output format and encoders, as
        // MediaRecorder's call order requires.
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
        recorder.setOrientationHint(90);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.setPreviewDisplay(holder.getSurface());
        try {
            recorder.prepare();
            recorder.start();
            recordButton.setText(R.string.ease_recorder_stop);
        } catch (IOException | RuntimeException e) {
            // release frees both the recorder and the camera, so the preview stops and later taps
            // are ignored.
            release();
            Toast.makeText(this, R.string.ease_camera_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded yet
            recorded = false;
        }
        release();
        // A failed stop or an empty file deletes the file; finish then returns without a result,
        // which the chat fragment ignores.
        if (recorded && file.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        } else {
            file.delete();
        }
        finish();
    }

    /**
     * Each part is checked for null, so release may run more than once; the camera is locked back
     * from the recorder before its preview stops and it is released.
     */
    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing mid-recording drops the recorder without a result, and the button goes back to
        // its start label; onResume reopens the preview if the surface still exists.
        release();
        recordButton.setText(R.string.ease_recorder_start);
    }
}
