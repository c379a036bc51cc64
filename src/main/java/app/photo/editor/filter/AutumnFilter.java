/*
 * GPU filter set up once in its constructor by scaling the inherited matrix's red, green and blue
 * channels by different factors.
 */
package app.photo.editor.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

// Orange: more red, much less blue.
public class AutumnFilter extends GPUImageFilter {

    public AutumnFilter(Context context) {
        this.matrix.setScale(1.2f, 0.9f, 0.55f, 1);
    }
}
