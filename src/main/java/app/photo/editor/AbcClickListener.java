/*
 * Click handler that holds one editor activity and passes it to the static
 * Edit_Photo_Activity.launchTextEditor on every click; TextClickListener reuses this unchanged.
 */
package app.photo.editor;

import android.view.View;

import com.lorvera.rainyphotoframe.Edit_Photo_Activity;

public class AbcClickListener implements View.OnClickListener {
    public final Edit_Photo_Activity activity;

    public AbcClickListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Edit_Photo_Activity.launchTextEditor(this.activity);
    }
}
