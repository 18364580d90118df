// Stand-in for the outside image-edit library, written for this project: stickers over a picture.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Stickers are drawn at fixed, cascaded spots and cannot be touched, unlike the library's sticker
 * view, where each one can be moved, scaled and rotated by finger.
 */
public class StickerView extends View {
    private final List<Bitmap> stickers = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelp = true;

    public StickerView(Context context) { this(context, null); }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
    }

    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) return;
        stickers.add(bitmap);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelp = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float offset = getWidth() / 20f;
        for (int i = 0; i < stickers.size(); i++) {
            Bitmap bm = stickers.get(i);
            float w = getWidth() / 3f, h = w * bm.getHeight() / bm.getWidth();
            float cx = getWidth() / 2f + i * offset, cy = getHeight() / 2f + i * offset;
            RectF dst = new RectF(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
            canvas.drawBitmap(bm, null, dst, bitmapPaint);
            if (showHelp) canvas.drawRect(dst, framePaint);
        }
    }
}
