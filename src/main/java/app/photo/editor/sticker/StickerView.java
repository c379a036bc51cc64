/*
 * FrameLayout that wraps one content view and adds a red X child at its top end. Clicking the X
 * removes the sticker from its parent and then tells the listener; touches report down and up to
 * the listener. setListener must run before the first touch or X click, because both call the
 * listener directly.
 */
package app.photo.editor.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.photo.editor.model.ImageItem;

/**
 * A sticker on the drag layer. A touch brings it to the front and shows its border and delete
 * control; a move drags it.
 */
public class StickerView extends FrameLayout {
    /**
     * A plain sticker's content is an ImageView; setComponentInfo casts it, so it only suits that
     * kind.
     */
    public final View content;
    public final TextView deleteView;
    public TouchEventListener listener;
    /**
     * The finger's distance from the view's corner at touch down, kept so a drag doesn't snap the
     * corner to the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    public interface TouchEventListener {
        void onTouchDown(View view);

        void onTouchUp(View view);

        void onDelete();
    }

    public StickerView(Context context) {
        this(context, new ImageView(context));
    }

    public StickerView(Context context, View content) {
        super(context);
        this.content = content;
        addView(content);
        this.deleteView = new TextView(context);
        this.deleteView.setText("X");
        this.deleteView.setTextColor(Color.WHITE);
        this.deleteView.setBackgroundColor(Color.RED);
        this.deleteView.setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            this.listener.onDelete();
        });
        addView(this.deleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void setComponentInfo(ComponentInfo info) {
        place(info.xPos, info.yPos, info.width, info.height, info.rotation);
        ((ImageView) this.content).setImageResource(info.resId);
    }

    public void place(float x, float y, int width, int height, float rotation) {
        setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        setX(x);
        setY(y);
        setRotation(rotation);
    }

    public void setListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public void setBorderVisibility(boolean visible) {
        // Each call builds a fresh 2 dp white stroke; when hidden, the background is null and the
        // X is gone, so it takes no space.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(ImageItem.dpToPx(getContext(), 2), Color.WHITE);
        setBackground(visible ? border : null);
        this.deleteView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // bringToFront makes the touched sticker the parent's last child, so it draws on
                // top.
                bringToFront();
                this.listener.onTouchDown(this);
                setBorderVisibility(true);
                // A down at raw 20 with the view at x 100 stores 80; a move to 50 then sets x to
                // 130, following the finger's +30.
                this.touchOffsetX = event.getRawX() - getX();
                this.touchOffsetY = event.getRawY() - getY();
                break;
            case MotionEvent.ACTION_MOVE:
                setX(event.getRawX() - this.touchOffsetX);
                setY(event.getRawY() - this.touchOffsetY);
                break;
            case MotionEvent.ACTION_UP:
                this.listener.onTouchUp(this);
                break;
        }
        return true;
    }
}
