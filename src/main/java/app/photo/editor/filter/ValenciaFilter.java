package app.photo.editor.filter;

import android.content.Context;

import d.a.a.a.a.c_2;

// Warm and faded: lifted shadows, less blue.
public class ValenciaFilter extends c_2 {

    public ValenciaFilter(Context context) {
        this.matrix.set(new float[]{0.9f, 0, 0, 0, 30, 0, 0.85f, 0, 0, 20, 0, 0, 0.7f, 0, 10, 0, 0, 0, 1, 0});
    }
}
