/*
 * Gives the items of a horizontal RecyclerView their gaps. Every item but the first gets the
 * spacing on its left, and the first and last items get the edge width on their outer side.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the items of a horizontal list, and at its two ends.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;
    private final int mEdge;

    public HorizontalSpacingItemDecoration(int spacing, int edge) {
        mSpacing = spacing;
        mEdge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 3 items, spacing 8 and edge 16: item 0 gets left 16, items 1 and 2 get left 8, and
        // item 2 also gets right 16. A single item gets 16 on both sides.
        outRect.left = position == 0 ? mEdge : mSpacing;
        outRect.right = position == state.getItemCount() - 1 ? mEdge : 0;
    }
}
