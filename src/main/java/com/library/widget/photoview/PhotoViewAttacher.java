/*
 * Fits a picture inside an ImageView and lets the user zoom and pan it. update builds baseMatrix
 * to fit the picture to the view. Gestures add scale and translation to suppMatrix. apply combines
 * the two into drawMatrix, pulls the picture back into place, and hands the result to the view.
 * Every touch on the view goes to both a scale detector and a gesture detector. The scale in
 * suppMatrix is limited to 1x–3x, and update resets it.
 */
package com.library.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan for an ImageView: the picture is fitted to the view (base matrix), and pinch,
 * double tap and drag change a second matrix on top of it, kept between 1x and 3x and inside the
 * view.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    public interface OnPhotoTapListener {
        /** x and y are the tap position as fractions of the picture's width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    /**
     * suppMatrix holds the user's zoom and pan. drawMatrix is baseMatrix followed by suppMatrix,
     * rebuilt on every apply.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // An ImageView uses the image matrix only with the MATRIX scale type. Becoming the touch
        // listener sends every touch on the view here.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the current one, so they are
                // negated to make the picture follow the finger. apply then keeps the edges in
                // place.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: when zoomed in it goes back to 1x, otherwise to 2x, about the
                // tap point. At scale 1.5 the target is 1, so the factor is 1 / 1.5 ≈ 0.67.
                float target = getScale() > 1f ? 1f : DOUBLE_TAP_SCALE;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Falls back to the view's bounds when there is no picture or its rectangle is
                // empty. A tap at x 100 on a picture with left 0 and width 400 gives 0.25. A tap
                // outside the picture gives a value outside 0..1.
                if (photoTapListener != null) {
                    RectF rect = getDisplayRect();
                    if (rect == null || rect.isEmpty()) {
                        rect = new RectF(0, 0, PhotoViewAttacher.this.imageView.getWidth(), PhotoViewAttacher.this.imageView.getHeight());
                    }
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Limits the factor so the resulting scale stays between 1 and 3. At scale 2.5 a
                // gesture factor of 1.5 becomes min(1.5, 3 / 2.5 = 1.2), which reaches exactly 3.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /** Fits a new picture (or the picture to a new view size) and resets the zoom. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        // Both matrices are reset, so a new picture or a new view size starts unzoomed. If the
        // picture or the view has no size yet, baseMatrix stays the identity until a later update.
        baseMatrix.reset();
        suppMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            // CENTER keeps the aspect ratio. An 800x400 picture in a 400x600 view is scaled by 0.5
            // to 400x200 and placed with its top at 200.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each event goes to both detectors. Returning true keeps the whole gesture for this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Reads suppMatrix only, so 1 means fitted size whatever baseMatrix scales by. MSCALE_X is the
     * scale because only scales and translations are ever posted.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // The picture's own bounds are mapped through drawMatrix to where it appears in the view.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Keeps the picture centred where it is smaller than the view and its edges at the view's. */
    private void apply() {
        // Where the picture is narrower than the view, it is centred: with view width 400, rect
        // width 300 and left 20, dx = 50 − 20 = 30. Where it is wider, a gap at one side is closed
        // by moving that edge to the view's edge. The shift is added to suppMatrix, so it lasts,
        // and to drawMatrix, so it shows now.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            float dx = rect.width() <= width ? (width - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < width ? width - rect.right : 0;
            float dy = rect.height() <= height ? (height - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < height ? height - rect.bottom : 0;
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(drawMatrix);
    }
}
