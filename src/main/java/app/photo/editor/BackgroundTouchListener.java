/*
 * Touch handler for the editor background: every touch action, not only a down, calls clearBorders
 * on the held activity.
 */
package app.photo.editor;

import android.view.MotionEvent;
import android.view.View;

import com.lorvera.rainyphotoframe.Edit_Photo_Activity;

// A touch on the background hides the borders of every sticker and text view.
public class BackgroundTouchListener implements View.OnTouchListener {
    public final Edit_Photo_Activity activity;

    public BackgroundTouchListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.clearBorders();
        // Returning true consumes the gesture, so the moves and the up that follow also come here
        // and clear again.
        return true;
    }
}
