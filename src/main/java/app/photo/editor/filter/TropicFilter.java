/*
 * GPU filter set up once by per-channel scales on the inherited matrix, lowering red and raising
 * green and blue.
 */
package app.photo.editor.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// Lush greens and teals.
public class TropicFilter extends GPUImageFilter {

    public TropicFilter(Context context) {
        this.matrix.setScale(0.85f, 1.2f, 1.1f, 1);
    }
}
