/*
 * GPU filter set by a full 20-value matrix in rows of five: every colour row scales its own
 * channel down and adds a positive offset, and alpha passes through.
 */
package app.photo.editor.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// Warm and faded: lifted shadows, less blue.
public class ValenciaFilter extends GPUImageFilter {

    public ValenciaFilter(Context context) {
        this.matrix.set(new float[]{0.9f, 0, 0, 0, 30, 0, 0.85f, 0, 0, 20, 0, 0, 0.7f, 0, 10, 0, 0, 0, 1, 0});
    }
}
