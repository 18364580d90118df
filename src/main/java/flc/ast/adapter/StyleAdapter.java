/*
 * Previews each puzzle layout in its own PuzzleView and marks the entry at selectedPos. Selection
 * is kept by position rather than in the items.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

import cylxx.lxxjs.xvte.R;

/**
 * The puzzle layouts, each previewed; {@link #selectedPos} is the chosen one.
 */
public class StyleAdapter extends BaseQuickAdapter<PuzzleLayout, BaseViewHolder> {

    /**
     * Starts at 0, so the first layout is marked until it is changed. After changing it, notify
     * both the old and the new position so that both cells redraw.
     */
    public int selectedPos;

    public StyleAdapter() {
        super(R.layout.item_puzzle);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PuzzleLayout item) {
        holder.<PuzzleView>getView(R.id.puzzlePreview).setPuzzleLayout(item);
        // Compares against the layout position at bind time, so inserting or removing items moves
        // the mark to whatever layout then sits at that index.
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPos);
    }
}
