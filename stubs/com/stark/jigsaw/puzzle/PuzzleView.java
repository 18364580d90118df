// Stand-in for the outside puzzle library, written for this project: draws each picture
// centre-cropped into its piece of a PuzzleLayout; a touch selects a piece.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> mBitmaps = new ArrayList<>();
    private List<Path> mPaths = new ArrayList<>();
    private PuzzleLayout mLayout;
    private int mSelected = -1;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        mFillPaint.setColor(0xFFE0E0E0);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(2 * dp);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setColor(0xFF9E9E9E);
        mOutlinePaint.setStrokeWidth(dp);
        mSelectPaint.setStyle(Paint.Style.STROKE);
        mSelectPaint.setColor(0xFF2196F3);
        mSelectPaint.setStrokeWidth(3 * dp);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        mSelected = -1;
        relayout();
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        mBitmaps.clear();
        if (bitmaps != null) mBitmaps.addAll(bitmaps);
        mSelected = -1;
        invalidate();
    }

    public void clearHandling() {
        mSelected = -1;
        if (Looper.myLooper() == Looper.getMainLooper()) invalidate();
        else postInvalidate();
    }

    private void relayout() {
        mPaths = mLayout == null ? new ArrayList<>() : mLayout.getPaths(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bounds = new RectF();
        for (int i = 0; i < mPaths.size(); i++) {
            Path path = mPaths.get(i);
            Bitmap bmp = i < mBitmaps.size() ? mBitmaps.get(i) : null;
            if (mBitmaps.isEmpty() || bmp == null || bmp.isRecycled()) {
                canvas.drawPath(path, mFillPaint);
                if (mBitmaps.isEmpty()) canvas.drawPath(path, mOutlinePaint);
                continue;
            }
            path.computeBounds(bounds, true);
            float scale = Math.max(bounds.width() / bmp.getWidth(), bounds.height() / bmp.getHeight());
            if (scale <= 0) continue;
            float sw = bounds.width() / scale, sh = bounds.height() / scale;
            int l = Math.round((bmp.getWidth() - sw) / 2), t = Math.round((bmp.getHeight() - sh) / 2);
            Rect src = new Rect(l, t, Math.round(l + sw), Math.round(t + sh));
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(bmp, src, bounds, mBitmapPaint);
            canvas.restore();
        }
        if (!mBitmaps.isEmpty()) for (Path path : mPaths) canvas.drawPath(path, mLinePaint);
        if (mSelected >= 0 && mSelected < mPaths.size()) canvas.drawPath(mPaths.get(mSelected), mSelectPaint);
    }

    /**
     * A touch here only selects a piece, and its picture stays centre-cropped, unlike the
     * library's puzzle view, where the picture inside a piece can be dragged and zoomed by touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmaps.isEmpty() || mPaths.isEmpty()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Region clip = new Region(0, 0, getWidth(), getHeight());
            mSelected = -1;
            for (int i = 0; i < mPaths.size(); i++) {
                Region region = new Region();
                region.setPath(mPaths.get(i), clip);
                if (region.contains((int) event.getX(), (int) event.getY())) {
                    mSelected = i;
                    break;
                }
            }
            invalidate();
        }
        return true;
    }
}
