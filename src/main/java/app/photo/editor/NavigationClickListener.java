/*
 * Toolbar navigation handler that sends the back arrow through the activity's own onBackPressed,
 * so both ways leave the editor alike.
 */
package app.photo.editor;

import android.view.View;

import com.lorvera.rainyphotoframe.Edit_Photo_Activity;

public class NavigationClickListener implements View.OnClickListener {
    public final Edit_Photo_Activity activity;

    public NavigationClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
