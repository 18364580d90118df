package s9;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

/** Binding of fragment_pic_edit. */
public class o0_2 extends ViewDataBinding {

    public final View a;
    public final View b;
    public final View c;
    public final ViewGroup d;
    public final ViewGroup e;
    public final RecyclerView f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;

    public o0_2(View root) {
        super(root);
        a = root.findViewById(R.id.ivFPuzzle);
        b = root.findViewById(R.id.ivHPuzzle);
        c = root.findViewById(R.id.ivVPuzzle);
        d = root.findViewById(R.id.flAd1);
        e = root.findViewById(R.id.flAd2);
        f = root.findViewById(R.id.rvBg);
        g = root.findViewById(R.id.tvTab1);
        h = root.findViewById(R.id.tvTab2);
        i = root.findViewById(R.id.tvTab3);
        j = root.findViewById(R.id.tvTab4);
        k = root.findViewById(R.id.tvTab5);
        l = root.findViewById(R.id.tvTab6);
    }
}
