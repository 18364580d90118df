// Stand-in for the outside puzzle library, written for this project: divisions by slanted lines.
// Themes: 0 vertical strips slanted one way, 1 slanted the other way, 2 horizontal slanted strips.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {

    public NumberSlantLayout(int pieceCount, int theme) {
        super(theme);
        int n = Math.max(1, pieceCount);
        float d = (theme == 1 ? -0.5f : 0.5f) / n;
        for (int i = 0; i < n; i++) {
            float a = edge(i, n, d), b = edge(i + 1, n, d), a2 = edge(i, n, -d), b2 = edge(i + 1, n, -d);
            if (theme == 2) addPiece(0, a, 1, a2, 1, b2, 0, b);
            else addPiece(a, 0, b, 0, b2, 1, a2, 1);
        }
    }

    private static float edge(int i, int n, float d) {
        return i == 0 || i == n ? i / (float) n : i / (float) n + d;
    }
}
