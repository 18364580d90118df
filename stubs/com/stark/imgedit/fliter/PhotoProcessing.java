// Stand-in for the outside image-edit library, written for this project: colour filters.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class PhotoProcessing {
    private static ColorMatrix sat(float s) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(s);
        return m;
    }

    private static ColorMatrix scale(ColorMatrix base, float r, float g, float b, float off) {
        ColorMatrix s = new ColorMatrix(new float[]{r, 0, 0, 0, off, 0, g, 0, 0, off, 0, 0, b, 0, off, 0, 0, 0, 1, 0});
        if (base != null) s.preConcat(base);
        return s;
    }

    private static ColorMatrix filter(int index) {
        switch (index) {
            case 1: return sat(0f);                                  // grey
            case 2: return scale(sat(0f), 1.07f, 0.74f, 0.43f, 20f);  // sepia
            case 3: return scale(null, -1f, -1f, -1f, 255f);          // invert
            case 4: return scale(null, 1f, 1f, 1f, 50f);              // brighter
            case 5: return scale(null, 0.65f, 0.65f, 0.65f, 0f);      // darker
            case 6: return scale(null, 1.5f, 1.5f, 1.5f, -64f);       // more contrast
            case 7: return scale(null, 1.15f, 1.0f, 0.8f, 10f);       // warm
            case 8: return scale(null, 0.8f, 1.0f, 1.2f, 10f);        // cool
            case 9: return sat(1.8f);                                // vivid
            case 10: return scale(sat(0.5f), 0.8f, 0.8f, 0.8f, 40f);  // faded
            case 11: return scale(null, 0.7f, 1.2f, 0.7f, 0f);        // green tint
            default: return null;
        }
    }

    public static void filterPhoto(Bitmap bitmap, int index) {
        ColorMatrix cm = filter(index);
        if (bitmap == null || cm == null) return;
        float[] m = cm.getArray();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            px[i] = (a << 24) | (nr << 16) | (ng << 8) | nb;
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
