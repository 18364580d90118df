package p9;

import java.util.List;

import r9.ColorBean;

/**
 * Builds the colour lists.
 */
public class ColorBeanHelper {

    public static void addColor(String color, boolean selected, List<ColorBean> list) {
        list.add(new ColorBean(color, selected));
    }
}
