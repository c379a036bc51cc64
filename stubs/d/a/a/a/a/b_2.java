package d.a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the GPU image library's processor. OpenGL doesn't run here, so it applies the
 * renderer's filter on the CPU, pixel by pixel, to a copy of the bitmap.
 */
public class b_2 {
    public c_2 c;
    public final Renderer a = new Renderer();

    public b_2(Context context) {
    }

    // Requests a render: there is no surface to draw to.
    public void a() {
    }

    public Bitmap a(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = this.a.filter.apply(pixels[i]);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static class Renderer {
        public c_2 filter;

        public void a(c_2 filter) {
            this.filter = filter;
        }
    }
}
