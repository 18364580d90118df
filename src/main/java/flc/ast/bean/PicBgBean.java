/*
 * Holds a fixed drawable id and a selected flag that starts false and is toggled by the edit page.
 */
package flc.ast.bean;

/**
 * A preset background of the picture-edit page.
 */
public class PicBgBean {

    private final int pic;
    private boolean selected;

    public PicBgBean(int pic) {
        this.pic = pic;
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
