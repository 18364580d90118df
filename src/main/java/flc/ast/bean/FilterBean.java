/*
 * Holds a fixed name, plus a picture id used by the background list. The name-only constructor
 * leaves pic at 0, which only the name-only filter adapter uses safely, because it hides the
 * picture.
 */
package flc.ast.bean;

/**
 * A named item of the filter and background lists; the backgrounds also have a picture.
 */
public class FilterBean {

    private final String name;
    /**
     * Not final because of the one-argument constructor; it is never changed after construction.
     */
    private int pic;
    private boolean selected;

    public FilterBean(String name) {
        this.name = name;
    }

    public FilterBean(String name, int pic) {
        this.name = name;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public int getPic() {
        return pic;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
