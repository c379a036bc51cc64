/*
 * Stateful touch handler: the last finger position and the finger spacing carry over between
 * events, so one instance should serve one view's gesture at a time.
 */
package app.photo.editor.gesture;

import android.view.MotionEvent;
import android.view.View;

// One finger drags the view; two fingers scale it by the change in their spacing.
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Raw screen coordinates are used, so moving the view doesn't shift the reference point
     * between events.
     */
    public float lastX;
    public float lastY;
    public float lastSpacing;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getRawX();
                this.lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    // Scale is multiplied by the spacing ratio: fingers 100 apart moving to 200
                    // doubles it, and storing the new spacing makes each later move relative.
                    view.setScaleX(view.getScaleX() * spacing / this.lastSpacing);
                    view.setScaleY(view.getScaleY() * spacing / this.lastSpacing);
                    this.lastSpacing = spacing;
                } else {
                    // The finger's delta is added: a down at (10,10) and a move to (40,30) give a
                    // translation of (30,20).
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - this.lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - this.lastY);
                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    public static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
