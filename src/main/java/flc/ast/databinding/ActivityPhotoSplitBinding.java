/*
 * Finds the views of activity_photo_split by id once, in the constructor, with the long picture
 * held in a SubsamplingScaleImageView that the layout must use.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_photo_split. */
public class ActivityPhotoSplitBinding extends ViewDataBinding {

    public final View a;
    public final View b;
    public final ViewGroup c;
    public final ViewGroup d;
    public final SubsamplingScaleImageView e;

    public ActivityPhotoSplitBinding(View root) {
        super(root);
        // a is ivBack, b ivSave, c flAd1, d flAd2 and e ivLongPicture.
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivSave);
        c = root.findViewById(R.id.flAd1);
        d = root.findViewById(R.id.flAd2);
        e = root.findViewById(R.id.ivLongPicture);
    }
}
