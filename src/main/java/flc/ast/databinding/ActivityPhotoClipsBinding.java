/*
 * Finds the views of activity_photo_clips by id once. The crop view and the zoom view are typed to
 * the image-editing library's classes, so the layout must use those classes.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ZoomImageView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_photo_clips. */
public class ActivityPhotoClipsBinding extends ViewDataBinding {

    public final CropImageView a;
    public final View b;
    public final ZoomImageView c;
    public final View d;
    public final RecyclerView e;

    public ActivityPhotoClipsBinding(View root) {
        super(root);
        // a is cropView, b ivBack, c ivZoom, d ivSave and e rvList.
        a = root.findViewById(R.id.cropView);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.ivZoom);
        d = root.findViewById(R.id.ivSave);
        e = root.findViewById(R.id.rvList);
    }
}
