package s9;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import cylxx.lxxjs.xvte.R;

/** Binding of fragment_special_effects. */
public class q0_2 extends ViewDataBinding {

    public final View a;
    public final View b;
    public final ViewGroup c;
    public final ViewGroup d;
    public final View e;
    public final View f;
    public final View g;

    public q0_2(View root) {
        super(root);
        a = root.findViewById(R.id.ivBeautify);
        b = root.findViewById(R.id.ivRepairPic);
        c = root.findViewById(R.id.flAd1);
        d = root.findViewById(R.id.flAd2);
        e = root.findViewById(R.id.tvMake1);
        f = root.findViewById(R.id.tvMake2);
        g = root.findViewById(R.id.tvMake3);
    }
}
