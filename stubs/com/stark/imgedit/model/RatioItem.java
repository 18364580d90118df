// Stand-in for the outside image-edit library, written for this project.
package com.stark.imgedit.model;

public class RatioItem {
    private final String text;
    private final float ratio;
    private final int iconRes;

    public RatioItem(String text, float ratio, int iconResId) {
        this.text = text;
        this.ratio = ratio;
        this.iconRes = iconResId;
    }

    public String getText() { return text; }
    public float getRatio() { return ratio; }
    public int getIconRes() { return iconRes; }
}
