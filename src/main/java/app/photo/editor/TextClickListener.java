/*
 * Named subclass of AbcClickListener with no overrides, so its click opens the text editor too.
 */
package app.photo.editor;

import com.lorvera.rainyphotoframe.Edit_Photo_Activity;

// The text button opens the text editor, as the abc button does.
public class TextClickListener extends AbcClickListener {

    public TextClickListener(Edit_Photo_Activity activity) {
        super(activity);
    }
}
