/*
 * Click handler for one rain row, fixed to its adapter and list position when the row is bound.
 */
package app.photo.editor;

import android.view.View;

import com.lorvera.rainyphotoframe.Edit_Photo_Activity;

// Shows the tapped rain overlay over the photo.
public class RainItemClickListener implements View.OnClickListener {
    public final Edit_Photo_Activity.RainAdapter adapter;
    public final int position;

    public RainItemClickListener(Edit_Photo_Activity.RainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The activity comes from the clicked view's context, so the row must be inflated under an
        // Edit_Photo_Activity or this cast fails.
        Edit_Photo_Activity.getFrameView((Edit_Photo_Activity) v.getContext()).setImageResource(this.adapter.rainList.get(this.position).resId);
    }
}
