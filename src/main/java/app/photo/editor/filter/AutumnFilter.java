package app.photo.editor.filter;

import android.content.Context;

import d.a.a.a.a.c_2;

// Orange: more red, much less blue.
public class AutumnFilter extends c_2 {

    public AutumnFilter(Context context) {
        this.matrix.setScale(1.2f, 0.9f, 0.55f, 1);
    }
}
