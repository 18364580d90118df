// Stand-in for the outside image-edit library, written for this project: text over a picture.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class TextStickerView extends AppCompatTextView {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelpBox = true;

    public TextStickerView(Context context) { this(context, null); }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2f);
        boxPaint.setPathEffect(new DashPathEffect(new float[]{8f, 6f}, 0f));
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showHelpBox) canvas.drawRect(1f, 1f, getWidth() - 1f, getHeight() - 1f, boxPaint);
    }
}
