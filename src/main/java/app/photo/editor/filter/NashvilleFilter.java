/*
 * GPU filter set by a full 20-value matrix in rows of five: each colour row shrinks its own
 * channel and adds a positive offset, and alpha passes through unchanged.
 */
package app.photo.editor.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// A pink and blue wash over softened contrast.
public class NashvilleFilter extends GPUImageFilter {

    public NashvilleFilter(Context context) {
        this.matrix.set(new float[]{0.8f, 0, 0, 0, 45, 0, 0.75f, 0, 0, 15, 0, 0, 0.8f, 0, 50, 0, 0, 0, 1, 0});
    }
}
