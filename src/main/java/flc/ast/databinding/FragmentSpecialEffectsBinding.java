/*
 * Holds the views of the special-effects page, each looked up once by id from the root view given
 * to the constructor. Callers then reach them as fields instead of searching the view tree again.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import cylxx.lxxjs.xvte.R;

/** Binding of fragment_special_effects. */
public class FragmentSpecialEffectsBinding extends ViewDataBinding {

    public final View ivBeautify;
    public final View ivRepairPic;
    public final ViewGroup flAd1;
    public final ViewGroup flAd2;
    public final View tvMake1;
    public final View tvMake2;
    public final View tvMake3;

    /**
     * Each field is null when the root's tree has no view with that id, since findViewById returns
     * null rather than throwing.
     */
    public FragmentSpecialEffectsBinding(View root) {
        super(root);
        ivBeautify = root.findViewById(R.id.ivBeautify);
        ivRepairPic = root.findViewById(R.id.ivRepairPic);
        flAd1 = root.findViewById(R.id.flAd1);
        flAd2 = root.findViewById(R.id.flAd2);
        tvMake1 = root.findViewById(R.id.tvMake1);
        tvMake2 = root.findViewById(R.id.tvMake2);
        tvMake3 = root.findViewById(R.id.tvMake3);
    }
}
