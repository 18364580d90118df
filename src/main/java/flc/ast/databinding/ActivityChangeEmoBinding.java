/*
 * Finds the views of activity_change_emo by id once, in the constructor. The typed fields must
 * match the layout, or the assignment throws ClassCastException.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_change_emo. */
public class ActivityChangeEmoBinding extends ViewDataBinding {

    public final View a;
    public final View b;
    public final ImageView c;
    public final View d;
    public final RecyclerView e;

    public ActivityChangeEmoBinding(View root) {
        super(root);
        // a is ivBack, b ivCompare, c ivPicture, d ivSave and e the RecyclerView rvList.
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivCompare);
        c = root.findViewById(R.id.ivPicture);
        d = root.findViewById(R.id.ivSave);
        e = root.findViewById(R.id.rvList);
    }
}
