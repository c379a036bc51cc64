/*
 * StickerView whose content is a centred TextView styled from a TextInfo. Each touch goes to a
 * GestureDetector first and then to the drag handling, so a double tap still brings the text to
 * the front and reports down and up.
 */
package app.photo.editor.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

/** A text on the drag layer: drags like a sticker, and a double tap asks to edit it. */
public class TextStickerView extends StickerView {
    public final GestureDetector gestureDetector;
    public TextInfo textInfo;

    /**
     * The listener passed to setListener must implement this subinterface, because a double tap
     * casts to it.
     */
    public interface TouchEventListener extends StickerView.TouchEventListener {
        void onEdit(View view, String text);

        void onDoubleTap();
    }

    public TextStickerView(Context context) {
        super(context, new TextView(context));
        ((TextView) this.content).setGravity(Gravity.CENTER);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                ((TouchEventListener) TextStickerView.this.listener).onDoubleTap();
                return true;
            }
        });
    }

    public void setTextInfo(TextInfo info) {
        this.textInfo = info;
        place(info.xPos, info.yPos, info.width, info.height, info.rotation);
        TextView textView = (TextView) this.content;
        textView.setText(info.text);
        // textAlpha is a percentage scaled to 0-255 with integer division: 50 gives 127.
        textView.setTextColor(ColorUtils.setAlphaComponent(info.textColor, info.textAlpha * 255 / 100));
        textView.setShadowLayer(info.shadowProgress, 0, 0, info.shadowColor);
        textView.setBackgroundColor(ColorUtils.setAlphaComponent(info.bgColor, info.bgAlpha));
        // An empty name keeps whatever typeface the view already has.
        if (!info.fontName.isEmpty()) {
            textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), info.fontName));
        }
    }

    public TextInfo getTextInfo() {
        // The position is copied back because drags move only the view; the same object is
        // returned, so setTextInfo must have run first.
        this.textInfo.xPos = getX();
        this.textInfo.yPos = getY();
        return this.textInfo;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
