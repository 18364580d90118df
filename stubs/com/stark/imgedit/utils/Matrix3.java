// Stand-in for the outside image-edit library, written for this project: a 3x3 float matrix (row-major).
package com.stark.imgedit.utils;

public class Matrix3 {
    private final float[] m = new float[9];

    public Matrix3(float[] values) {
        System.arraycopy(values, 0, m, 0, 9);
    }

    /** Inverse matrix (all zeros if singular). */
    public Matrix3 inverseMatrix() {
        double a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        double A = e * i - f * h, B = -(d * i - f * g), C = d * h - e * g;
        double det = a * A + b * B + c * C;
        float[] r = new float[9];
        if (det != 0) {
            double[] adj = {A, -(b * i - c * h), b * f - c * e,
                    B, a * i - c * g, -(a * f - c * d),
                    C, -(a * h - b * g), a * e - b * d};
            for (int k = 0; k < 9; k++) r[k] = (float) (adj[k] / det);
        }
        return new Matrix3(r);
    }

    public float[] getValues() {
        return m.clone();
    }
}
