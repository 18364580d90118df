/*
 * Finds the views of activity_photo_bg by id once, in the constructor, including a ZoomImageView
 * that must match the layout's view type.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ZoomImageView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_photo_bg. */
public class ActivityPhotoBgBinding extends ViewDataBinding {

    public final ViewGroup a;
    public final View b;
    public final ZoomImageView c;
    public final View d;
    public final RecyclerView e;

    public ActivityPhotoBgBinding(View root) {
        super(root);
        // a is flComposed, b ivBack, c ivZoom, d ivSave and e rvList.
        a = root.findViewById(R.id.flComposed);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.ivZoom);
        d = root.findViewById(R.id.ivSave);
        e = root.findViewById(R.id.rvList);
    }
}
