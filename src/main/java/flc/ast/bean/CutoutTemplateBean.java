/*
 * Holds a fixed picture resource id and name, with a selected flag that is the only mutable field.
 */
package flc.ast.bean;

/**
 * A template of the template screen: its picture and name.
 */
public class CutoutTemplateBean {

    private final int pic;
    private final String name;
    /**
     * Starts false; the owning screen sets it and refreshes the adapter.
     */
    private boolean selected;

    public CutoutTemplateBean(int pic, String name) {
        this.pic = pic;
        this.name = name;
    }

    public int getPic() {
        return pic;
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
