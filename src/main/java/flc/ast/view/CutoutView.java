/*
 * A frame with two image views, both sized to fill it. The later-added one draws over the first,
 * and callers set pictures on them through the two getters.
 */
package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The cut-out picture over a template image, each filling the view.
 */
public class CutoutView extends FrameLayout {

    private final ImageView mModelImgView;
    private final ImageView mTfImgView;

    public CutoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mModelImgView = new ImageView(context);
        // Only the model view stretches its image to the view's shape with FIT_XY. The other keeps
        // ImageView's default scale type.
        mModelImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        mTfImgView = new ImageView(context);
        // Added first, so it lies underneath mTfImgView.
        addView(mModelImgView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mTfImgView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ImageView getModelImgView() {
        return mModelImgView;
    }

    public ImageView getTfImgView() {
        return mTfImgView;
    }
}
