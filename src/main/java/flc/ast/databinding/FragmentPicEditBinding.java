/*
 * Finds the views of fragment_pic_edit by id once, under their id names. These are three puzzle
 * entry buttons, six tab views, a background list and two ad containers. The ad containers and the
 * list are typed, so the layout must use matching classes, and a missing id leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cylxx.lxxjs.xvte.R;

/** Binding of fragment_pic_edit. */
public class FragmentPicEditBinding extends ViewDataBinding {

    public final View ivFPuzzle;
    public final View ivHPuzzle;
    public final View ivVPuzzle;
    public final ViewGroup flAd1;
    public final ViewGroup flAd2;
    public final RecyclerView rvBg;
    public final View tvTab1;
    public final View tvTab2;
    public final View tvTab3;
    public final View tvTab4;
    public final View tvTab5;
    public final View tvTab6;

    public FragmentPicEditBinding(View root) {
        super(root);
        // The puzzle buttons come first, then the two ad containers and the background list, then
        // the six tabs in order.
        ivFPuzzle = root.findViewById(R.id.ivFPuzzle);
        ivHPuzzle = root.findViewById(R.id.ivHPuzzle);
        ivVPuzzle = root.findViewById(R.id.ivVPuzzle);
        flAd1 = root.findViewById(R.id.flAd1);
        flAd2 = root.findViewById(R.id.flAd2);
        rvBg = root.findViewById(R.id.rvBg);
        // The six tabs are plain Views, so only generic View calls such as click listeners and
        // selected state are available on them without a cast.
        tvTab1 = root.findViewById(R.id.tvTab1);
        tvTab2 = root.findViewById(R.id.tvTab2);
        tvTab3 = root.findViewById(R.id.tvTab3);
        tvTab4 = root.findViewById(R.id.tvTab4);
        tvTab5 = root.findViewById(R.id.tvTab5);
        tvTab6 = root.findViewById(R.id.tvTab6);
    }
}
