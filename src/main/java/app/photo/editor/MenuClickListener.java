/*
 * Toolbar menu handler that turns the visible square frame into a bitmap and stores where it was
 * written in the editor's current path. The item is never checked, so every menu item runs this,
 * and true is always returned.
 */
package app.photo.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lorvera.rainyphotoframe.CustomSquareLayout;
import com.lorvera.rainyphotoframe.Edit_Photo_Activity;
import com.lorvera.rainyphotoframe.R;

// The Save item: draws the frame without borders, saves it, and then leaves through the ad;
// when it can't save, it says so and the editor stays open.
public class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final Edit_Photo_Activity activity;

    public MenuClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Borders go first; otherwise the selected sticker's white outline and X would be drawn
        // into the saved image.
        this.activity.clearBorders();
        CustomSquareLayout mainFrame = Edit_Photo_Activity.getMainFrame(this.activity);
        // The bitmap is the frame's own size, so the saved file matches mainFrame's width and
        // height.
        Bitmap bitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        mainFrame.draw(new Canvas(bitmap));
        Edit_Photo_Activity.setCurrentPath(this.activity, Edit_Photo_Activity.saveBitmapToGallery(this.activity, bitmap, this.activity.getString(R.string.app_name)));
        // A null path means the write failed: only the failure toast shows, and the editor neither
        // finishes nor shows the ad.
        if (Edit_Photo_Activity.getCurrentPath(this.activity) == null) {
            Toast.makeText(this.activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return true;
        }
        Edit_Photo_Activity.showAdOrFinish(this.activity);
        Toast.makeText(this.activity, Edit_Photo_Activity.getCurrentPath(this.activity), Toast.LENGTH_SHORT).show();
        return true;
    }
}
