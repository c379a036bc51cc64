/*
 * Launcher screen whose button starts a content chooser for images. The photo reaches the editor
 * through the static ImageItem.bitmap rather than the intent, so the editor reads whatever was
 * decoded last.
 */
package com.lorvera.rainyphotoframe;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.photo.editor.BaseActivity;
import app.photo.editor.model.ImageItem;

import java.io.FileNotFoundException;

/** The start: picks a photo, decodes it into ImageItem.bitmap and opens the editor on it. */
public class Main_Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.pick_photo).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 matches the pick started in onCreate; a cancelled pick leaves the bitmap
        // and the screen unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                ImageItem.bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(intent.getData()));
                startActivity(new Intent(this, Edit_Photo_Activity.class));
            } catch (FileNotFoundException e) {
                // A URI that can't be opened is only logged, and the editor does not open.
                e.printStackTrace();
            }
        }
    }
}
