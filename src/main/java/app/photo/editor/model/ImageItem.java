/*
 * Per-item drawable id, plus static state shared across activities and a dp-to-pixel helper.
 */
package app.photo.editor.model;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageItem {
    // The photo being edited, set by the start before the editor opens.
    public static Bitmap bitmap;
    public static String fontPath = "fonts/DejaVuSans.ttf";
    public int resId;

    public ImageItem(int resId) {
        this.resId = resId;
    }

    /**
     * Rounds to the nearest pixel: 70 dp at density 1.5 gives 105 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
