package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;
import android.graphics.ColorMatrix;

/**
 * Stand-in for GPUImage's base filter, on the CPU: it maps each colour through its colour matrix,
 * the identity unless a subclass sets it.
 */
public class GPUImageFilter {
    public final ColorMatrix matrix = new ColorMatrix();

    /**
     * GPUImageFilter has no apply method; it filters in an OpenGL fragment shader.
     */
    public int apply(int color) {
        float[] m = this.matrix.getArray();
        int[] in = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
        int[] out = new int[4];
        for (int row = 0; row < 4; row++) {
            float value = m[row * 5 + 4];
            for (int column = 0; column < 4; column++) {
                value += m[row * 5 + column] * in[column];
            }
            out[row] = Math.max(0, Math.min(255, Math.round(value)));
        }
        return Color.argb(out[3], out[0], out[1], out[2]);
    }
}
