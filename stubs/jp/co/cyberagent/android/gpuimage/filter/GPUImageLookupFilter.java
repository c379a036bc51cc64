package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for GPUImage's lookup filter, on the CPU. The lookup image is a colour table of 8x8
 * tiles (64x64 each at 512x512, scaled to its real size): blue picks the tile, red and green the
 * place in it.
 */
public class GPUImageLookupFilter extends GPUImageFilter {
    public Bitmap lookup;

    public void setBitmap(Bitmap bitmap) {
        this.lookup = bitmap;
    }

    @Override
    public int apply(int color) {
        int tile = this.lookup.getWidth() / 8;
        // This stub takes the nearest tile only, unlike GPUImage's filter, which blends the two
        // nearest blue tiles.
        int blue = Color.blue(color) / 4;
        int x = blue % 8 * tile + Color.red(color) / 4 * tile / 64;
        int y = blue / 8 * tile + Color.green(color) / 4 * tile / 64;
        return (color & 0xFF000000) | (this.lookup.getPixel(x, y) & 0xFFFFFF);
    }
}
