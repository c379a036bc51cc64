package app.photo.editor.filter;

import android.content.Context;

import d.a.a.a.a.c_2;

// Vivid: stronger saturation.
public class FreshFilter extends c_2 {

    public FreshFilter(Context context) {
        this.matrix.setSaturation(1.6f);
    }
}
