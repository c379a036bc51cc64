package app.photo.editor.filter;

import android.content.Context;

import d.a.a.a.a.c_2;

// Lush greens and teals.
public class TropicFilter extends c_2 {

    public TropicFilter(Context context) {
        this.matrix.setScale(0.85f, 1.2f, 1.1f, 1);
    }
}
