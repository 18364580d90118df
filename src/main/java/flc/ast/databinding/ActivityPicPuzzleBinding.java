/*
 * Finds the views of activity_pic_puzzle by id once, in the constructor. The PuzzleView and the
 * layout list must be of those types in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleView;

import cylxx.lxxjs.xvte.R;

/** Binding of activity_pic_puzzle. */
public class ActivityPicPuzzleBinding extends ViewDataBinding {

    public final View a;
    public final View b;
    public final PuzzleView c;
    public final ViewGroup d;
    public final ViewGroup e;
    public final RecyclerView f;

    public ActivityPicPuzzleBinding(View root) {
        super(root);
        // a is ivBack, b ivSave, c puzzleView, d flAd1, e flAd2 and f rvList.
        a = root.findViewById(R.id.ivBack);
        b = root.findViewById(R.id.ivSave);
        c = root.findViewById(R.id.puzzleView);
        d = root.findViewById(R.id.flAd1);
        e = root.findViewById(R.id.flAd2);
        f = root.findViewById(R.id.rvList);
    }
}
