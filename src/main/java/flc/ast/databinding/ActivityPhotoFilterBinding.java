/*
 * Finds the views of activity_photo_filter by id once, in the constructor; a missing id leaves its
 * field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_photo_filter. */
public class ActivityPhotoFilterBinding extends ViewDataBinding {

    public final View a;
    public final ImageView b;
    public final View c;
    public final RecyclerView d;

    public ActivityPhotoFilterBinding(View root) {
        super(root);
        // a is ivBack, b the ImageView ivPicture, c ivSave and d rvList.
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivPicture);
        c = root.findViewById(R.id.ivSave);
        d = root.findViewById(R.id.rvList);
    }
}
