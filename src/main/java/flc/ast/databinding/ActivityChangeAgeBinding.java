/*
 * Finds the views of activity_change_age by id once, in the constructor, and keeps them in
 * single-letter fields. A field is null when the layout has no view with that id, and a view of
 * the wrong type throws ClassCastException at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_change_age. */
public class ActivityChangeAgeBinding extends ViewDataBinding {

    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final ImageView f;
    public final View g;

    public ActivityChangeAgeBinding(View root) {
        super(root);
        // The order follows the ids: a is ivBack, b ivChildren, c ivClose, d ivCompare, e ivOld, f
        // ivPicture (the only field typed as ImageView) and g ivSave.
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivChildren);
        c = root.findViewById(R.id.ivClose);
        d = root.findViewById(R.id.ivCompare);
        e = root.findViewById(R.id.ivOld);
        f = root.findViewById(R.id.ivPicture);
        g = root.findViewById(R.id.ivSave);
    }
}
