// Stand-in for the outside image-edit library, written for this project: shows a crop box.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The box changes only through the setters, since this stub has no touch handling, unlike the
 * library's crop view, where the user drags and resizes it.
 */
public class CropImageView extends View {
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) { this(context, null); }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    public RectF getCropRect() { return new RectF(cropRect); }

    public void setRatioCropRect(RectF imageRect, float ratio) {
        if (ratio < 0) {
            setCropRect(imageRect);
            return;
        }
        float w = imageRect.width(), h = imageRect.height();
        if (w / h > ratio) w = h * ratio; else h = w / ratio;
        float cx = imageRect.centerX(), cy = imageRect.centerY();
        setCropRect(new RectF(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
