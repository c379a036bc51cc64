/*
 * Click handler for one sticker row: the tapped item becomes the editor's selected sticker, and
 * setSelectedSticker's return value supplies the resId passed to addSticker.
 */
package app.photo.editor;

import android.view.View;

import com.lorvera.rainyphotoframe.Edit_Photo_Activity;

// Adds the tapped sticker. It reads the list at its own position, since binding moves selectedsticker.
public class StickerItemClickListener implements View.OnClickListener {
    public final Edit_Photo_Activity.StickerAdapter adapter;
    public final int position;

    public StickerItemClickListener(Edit_Photo_Activity.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast ties the row to an Edit_Photo_Activity host.
        Edit_Photo_Activity activity = (Edit_Photo_Activity) v.getContext();
        activity.addSticker(Edit_Photo_Activity.setSelectedSticker(activity, this.adapter.stickerList.get(this.position)).resId);
    }
}
