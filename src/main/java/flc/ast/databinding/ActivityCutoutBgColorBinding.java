/*
 * Finds the views of activity_cutout_bg_color by id once, in the constructor. The containers, the
 * CutoutView and the list are typed, so each layout view must be of that type or construction
 * fails.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

import flc.ast.view.CutoutView;

/** Binding of activity_cutout_bg_color. */
public class ActivityCutoutBgColorBinding extends ViewDataBinding {

    public final ViewGroup a;
    public final View b;
    public final View c;
    public final CutoutView d;
    public final ViewGroup e;
    public final RecyclerView f;

    public ActivityCutoutBgColorBinding(View root) {
        super(root);
        // a is flComposed, b ivBack, c ivSave, d cutoutView, e flAd1 and f rvList.
        a = root.findViewById(R.id.flComposed);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.ivSave);
        d = root.findViewById(R.id.cutoutView);
        e = root.findViewById(R.id.flAd1);
        f = root.findViewById(R.id.rvList);
    }
}
