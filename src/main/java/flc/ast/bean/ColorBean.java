/*
 * Holds a colour string and a mutable selected flag, both as public fields that adapters and
 * screens change directly.
 */
package flc.ast.bean;

/**
 * A colour of the colour lists ("#RRGGBB") and whether it is the selected one.
 */
public class ColorBean {

    /**
     * Parsed by Color.parseColor when bound, so it must be in a format that method accepts.
     */
    public String color;
    public boolean selected;

    public ColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
