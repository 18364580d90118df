/*
 * Finds the views of activity_shot_res by id once, in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_shot_res. */
public class ActivityShotResBinding extends ViewDataBinding {

    public final ImageView a;
    public final View b;
    public final View c;

    public ActivityShotResBinding(View root) {
        super(root);
        // a is the ImageView ivPicture, b ivSave and c ivShotBack.
        a = root.findViewById(R.id.ivPicture);
        b = root.findViewById(R.id.ivSave);
        c = root.findViewById(R.id.ivShotBack);
    }
}
