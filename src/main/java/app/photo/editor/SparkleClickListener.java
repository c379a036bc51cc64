/*
 * Click handler that simulates a click on the editor's effectButton, so any change to that
 * button's handler applies to both buttons.
 */
package app.photo.editor;

import android.view.View;

import com.lorvera.rainyphotoframe.Edit_Photo_Activity;

// The sparkle button shows the filter strip, as the effect button does.
public class SparkleClickListener implements View.OnClickListener {
    public final Edit_Photo_Activity activity;

    public SparkleClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.effectButton.performClick();
    }
}
