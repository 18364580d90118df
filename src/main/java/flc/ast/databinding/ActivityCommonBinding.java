/*
 * Finds the views of activity_common by id once, in the constructor; a missing id leaves its field
 * null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_common. */
public class ActivityCommonBinding extends ViewDataBinding {

    public final View a;
    public final View b;
    public final View c;
    public final ImageView d;
    public final View e;

    public ActivityCommonBinding(View root) {
        super(root);
        // a is ivBack, b ivCompare, c ivReSelPic, d the ImageView ivPicture and e ivSave.
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivCompare);
        c = root.findViewById(R.id.ivReSelPic);
        d = root.findViewById(R.id.ivPicture);
        e = root.findViewById(R.id.ivSave);
    }
}
