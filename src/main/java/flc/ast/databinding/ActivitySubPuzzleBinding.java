/*
 * Finds the views of activity_sub_puzzle by id once, keeping the id names as field names. Its ids
 * are resolved from the R class of package flc.ast, and the TitleBar and PuzzleView fields must
 * match the layout's view classes.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.R;

import titlebar.TitleBar;

/** Binding of activity_sub_puzzle. */
public class ActivitySubPuzzleBinding extends ViewDataBinding {

    public final ViewGroup container;
    public final TitleBar titleBar;
    public final PuzzleView puzzleView;
    public final RecyclerView recyclerView;

    public ActivitySubPuzzleBinding(View root) {
        super(root);
        // If any of these ids is missing from the inflated layout, its field is left null.
        container = root.findViewById(R.id.container);
        titleBar = root.findViewById(R.id.titleBar);
        puzzleView = root.findViewById(R.id.puzzleView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
