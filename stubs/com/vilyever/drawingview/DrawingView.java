// Stand-in for the outside drawing library, written for this project: finger drawing over a picture.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.vilyever.drawingview.brush.drawing.PenBrush;

public class DrawingView extends View {
    private PenBrush brush = PenBrush.defaultBrush();
    private Bitmap buffer;
    private Canvas bufferCanvas;
    private Path path;
    private Paint strokePaint;

    public DrawingView(Context context) { this(context, null); }

    public DrawingView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setBrush(PenBrush brush) { this.brush = brush; }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        Bitmap next = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(next);
        if (buffer != null) c.drawBitmap(buffer, 0, 0, null);
        buffer = next;
        bufferCanvas = c;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                strokePaint.setStrokeWidth(brush.getSize());
                strokePaint.setColor(brush.getColor());
                if (brush.isEraser()) strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                path = new Path();
                path.moveTo(x, y);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path == null) break;
                path.lineTo(x, y);
                // Erasing clears the buffer as the finger moves, so the picture beneath shows at once.
                if (brush.isEraser() && bufferCanvas != null) bufferCanvas.drawPath(path, strokePaint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path != null) {
                    path.lineTo(x, y);
                    if (bufferCanvas != null) bufferCanvas.drawPath(path, strokePaint);
                    path = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (buffer != null) canvas.drawBitmap(buffer, 0, 0, null);
        if (path != null && strokePaint.getXfermode() == null) canvas.drawPath(path, strokePaint);
    }
}
