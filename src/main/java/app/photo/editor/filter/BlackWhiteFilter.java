/*
 * GPU filter set up once in its constructor, with the inherited matrix's saturation set to zero.
 */
package app.photo.editor.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// Grey: no saturation.
public class BlackWhiteFilter extends GPUImageFilter {

    public BlackWhiteFilter(Context context) {
        this.matrix.setSaturation(0);
    }
}
