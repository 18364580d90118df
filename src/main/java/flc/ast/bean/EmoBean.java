/*
 * Holds a fixed icon resource id and name, with a selected flag that is the only mutable field.
 */
package flc.ast.bean;

/**
 * An emotion of the emotion-change list: its icon and name.
 */
public class EmoBean {

    private final int icon;
    private final String name;
    /**
     * Starts false until the screen marks a choice.
     */
    private boolean selected;

    public EmoBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
