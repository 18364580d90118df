/*
 * Appends a new ColorBean, built from a colour string and a selected flag, to the list the caller
 * passes in.
 */
package flc.ast.utils;

import java.util.List;

import flc.ast.bean.ColorBean;

/**
 * Builds the colour lists.
 */
public class ColorBeanHelper {

    public static void addColor(String color, boolean selected, List<ColorBean> list) {
        list.add(new ColorBean(color, selected));
    }
}
