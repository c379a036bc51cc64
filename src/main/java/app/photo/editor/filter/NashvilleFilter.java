package app.photo.editor.filter;

import android.content.Context;

import d.a.a.a.a.c_2;

// A pink and blue wash over softened contrast.
public class NashvilleFilter extends c_2 {

    public NashvilleFilter(Context context) {
        this.matrix.set(new float[]{0.8f, 0, 0, 0, 45, 0, 0.75f, 0, 0, 15, 0, 0, 0.8f, 0, 50, 0, 0, 0, 1, 0});
    }
}
