// Stand-in for the outside puzzle library, written for this project: the layouts offered for n
// pictures (type 0 slant, 1 straight).
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    public static List<PuzzleLayout> getPuzzleLayouts(int n) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int t = 0; t < 3; t++) layouts.add(new NumberSlantLayout(n, t));
        for (int t = 0; t < 4; t++) layouts.add(new NumberStraightLayout(n, t));
        return layouts;
    }

    public static PuzzleLayout getPuzzleLayout(int type, int n, int theme) {
        return type == 0 ? new NumberSlantLayout(n, theme) : new NumberStraightLayout(n, theme);
    }
}
