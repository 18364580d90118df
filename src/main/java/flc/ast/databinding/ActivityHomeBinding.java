/*
 * Finds the two home tab TextViews by id once; HomeActivity compares these exact instances to
 * decide which tab was tapped.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_home. */
public class ActivityHomeBinding extends ViewDataBinding {

    public final TextView tvHomeEdit;
    public final TextView tvHomeEffects;

    public ActivityHomeBinding(View root) {
        super(root);
        tvHomeEdit = root.findViewById(R.id.tvHomeEdit);
        tvHomeEffects = root.findViewById(R.id.tvHomeEffects);
    }
}
