/*
 * GPU filter set up once in its constructor through the inherited matrix's saturation setter;
 * nothing else is overridden.
 */
package app.photo.editor.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// Vivid: stronger saturation.
public class FreshFilter extends GPUImageFilter {

    public FreshFilter(Context context) {
        this.matrix.setSaturation(1.6f);
    }
}
