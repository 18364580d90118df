// Stand-in for the outside image-edit library, written for this project: a zoomable image view.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {
    public enum DisplayType { NONE, FIT_TO_SCREEN }

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    private boolean scaleEnabled = true;
    private Bitmap bitmap;
    private final ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) { this(context, null); }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                userMatrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setDisplayType(DisplayType type) {
        displayType = type == null ? DisplayType.NONE : type;
        updateBaseMatrix();
    }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        userMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        int vw = getWidth(), vh = getHeight();
        if (bitmap != null && displayType == DisplayType.FIT_TO_SCREEN && vw > 0 && vh > 0) {
            float bw = bitmap.getWidth(), bh = bitmap.getHeight();
            float s = Math.min(vw / bw, vh / bh);
            baseMatrix.setScale(s, s);
            baseMatrix.postTranslate((vw - bw * s) / 2f, (vh - bh * s) / 2f);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(userMatrix);
        return m;
    }

    public RectF getBitmapRect() {
        if (bitmap == null) return new RectF();
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(r);
        return r;
    }

    /**
     * Only pinch-zoom is handled here, with no panning or double-tap zoom, unlike the library's
     * zoom view, which also supports both.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scaleEnabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
