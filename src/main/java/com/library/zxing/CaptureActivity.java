/*
 * Scans QR codes through the back camera. The camera exists only between onResume and onPause, and
 * the preview surface only between surfaceCreated and surfaceDestroyed. The preview starts from
 * whichever of onResume and surfaceCreated finds the other already there. Frames are requested one
 * at a time. onPreviewFrame decodes each frame and asks for the next only while no code is found
 * and the camera is still held.
 */
package com.library.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.library.R;

import java.io.IOException;

/**
 * QR code scanner. Shows the back camera and decodes its preview frames one at a time until one
 * holds a QR code; its text goes back to the caller in the extra "result" with RESULT_OK.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private SurfaceHolder surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            // No camera, in use elsewhere, or no permission.
            Toast.makeText(this, R.string.capture_camera_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Rotates only what is displayed, so the preview appears upright in portrait. The frames
        // passed to onPreviewFrame keep the sensor's orientation.
        camera.setDisplayOrientation(90);
        if (surface != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing the camera. Setting camera to
            // null stops onPreviewFrame from asking for another frame.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that onResume does not start a preview with no surface to show it on.
        surface = null;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surface);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Camera.Parameters parameters = camera.getParameters();
        // Continuous-picture focus is set only when the camera lists it among its supported modes.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        camera.startPreview();
        // A one-shot callback delivers a single frame, so frames are decoded one at a time and
        // never queue up. onPreviewFrame asks again after each failure.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The camera parameter here hides the field. The field check means nothing is requested
        // after onPause has released the camera.
        if (!decodeFrame(data, size.width, size.height) && this.camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Looks for a QR code in one NV21 preview frame. When found, returns its text to the caller
     * and finishes; returns whether it was found.
     */
    private boolean decodeFrame(byte[] data, int width, int height) {
        // Uses the whole frame. The first width × height bytes of an NV21 frame are the luminance
        // plane, which is what this source reads; false means the frame is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // HybridBinarizer turns luminance into black and white for the reader. A frame without
            // a readable code ends in a ReaderException.
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
            return true;
        } catch (ReaderException e) {
            // A frame without a code returns false, and onPreviewFrame requests another.
            return false;
        }
    }
}
