// Stand-in for the outside puzzle library, written for this project: a division of a rectangle
// into pieces, each a polygon in normalised (0..1) coordinates.
package com.stark.jigsaw.puzzle;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {

    private final int mTheme;
    private final List<float[]> mPieces = new ArrayList<>();

    protected PuzzleLayout(int theme) {
        mTheme = theme;
    }

    /** Adds a piece given as x0, y0, x1, y1, ... in normalised coordinates. */
    protected void addPiece(float... xy) {
        mPieces.add(xy);
    }

    public int getTheme() {
        return mTheme;
    }

    public int getPieceCount() {
        return mPieces.size();
    }

    /** The pieces as closed paths scaled to width by height. */
    public List<Path> getPaths(float width, float height) {
        List<Path> paths = new ArrayList<>();
        for (float[] p : mPieces) {
            Path path = new Path();
            path.moveTo(p[0] * width, p[1] * height);
            for (int i = 2; i + 1 < p.length; i += 2) path.lineTo(p[i] * width, p[i + 1] * height);
            path.close();
            paths.add(path);
        }
        return paths;
    }
}
