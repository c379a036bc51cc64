/*
 * GPU filter set by a full 20-value matrix, four rows of five: each colour row multiplies only its
 * own channel and adds a negative offset, and the alpha row is left alone.
 */
package app.photo.editor.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// Strong contrast, with shadows pushed towards black.
public class LomoFilter extends GPUImageFilter {

    public LomoFilter(Context context) {
        this.matrix.set(new float[]{1.5f, 0, 0, 0, -70, 0, 1.5f, 0, 0, -70, 0, 0, 1.3f, 0, -60, 0, 0, 0, 1, 0});
    }
}
