package app.photo.editor.filter;

import android.content.Context;

import d.a.a.a.a.c_2;

// Strong contrast, with shadows pushed towards black.
public class LomoFilter extends c_2 {

    public LomoFilter(Context context) {
        this.matrix.set(new float[]{1.5f, 0, 0, 0, -70, 0, 1.5f, 0, 0, -70, 0, 0, 1.3f, 0, -60, 0, 0, 0, 1, 0});
    }
}
