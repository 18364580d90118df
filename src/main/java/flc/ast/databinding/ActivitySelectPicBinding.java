/*
 * Finds the three views of activity_select_pic by id once, under the same names as their ids, for
 * SelectPicActivity to wire up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_select_pic. */
public class ActivitySelectPicBinding extends ViewDataBinding {

    public final View ivBack;
    public final RecyclerView rvPic;
    /**
     * Typed as TextView, though the screen only sets its visibility and click listener.
     */
    public final TextView tvConfirm;

    public ActivitySelectPicBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        rvPic = root.findViewById(R.id.rvPic);
        tvConfirm = root.findViewById(R.id.tvConfirm);
    }
}
