package app.photo.editor.filter;

import android.content.Context;

import d.a.a.a.a.c_2;

// Grey: no saturation.
public class BlackWhiteFilter extends c_2 {

    public BlackWhiteFilter(Context context) {
        this.matrix.setSaturation(0);
    }
}
