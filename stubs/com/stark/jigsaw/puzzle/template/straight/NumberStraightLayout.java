// Stand-in for the outside puzzle library, written for this project: rectangular divisions.
// Themes: 0 columns, 1 rows, 2 grid of ceil(sqrt n) columns (two pieces: big top over a strip),
// 3 big first piece on the left with the rest stacked on the right.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int pieceCount, int theme) {
        super(theme);
        int n = Math.max(1, pieceCount);
        if (theme == 1) {
            for (int i = 0; i < n; i++) rect(0, i / (float) n, 1, (i + 1) / (float) n);
        } else if (theme == 2 && n == 2) {
            rect(0, 0, 1, 2 / 3f);
            rect(0, 2 / 3f, 1, 1);
        } else if (theme == 2) {
            int cols = (int) Math.ceil(Math.sqrt(n));
            int rows = (n + cols - 1) / cols;
            for (int r = 0; r < rows; r++) {
                int inRow = Math.min(cols, n - r * cols);
                for (int c = 0; c < inRow; c++) {
                    rect(c / (float) inRow, r / (float) rows, (c + 1) / (float) inRow, (r + 1) / (float) rows);
                }
            }
        } else if (theme == 3) {
            float split = n > 1 ? 2 / 3f : 1f;
            rect(0, 0, split, 1);
            for (int i = 0; i < n - 1; i++) rect(split, i / (n - 1f), 1, (i + 1) / (n - 1f));
        } else {
            for (int i = 0; i < n; i++) rect(i / (float) n, 0, (i + 1) / (float) n, 1);
        }
    }

    private void rect(float l, float t, float r, float b) {
        addPiece(l, t, r, t, r, b, l, b);
    }
}
