/*
 * Opens the editor on either the given photo or a generated sample, then checks three things: the
 * image shown is the very bitmap held in ImageItem.bitmap, the sample has a known colour at one
 * point, and the toolbar menu has its Save item. Last, it draws the whole window into a bitmap and
 * saves it.
 */
package com.lorvera.rainyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.photo.editor.model.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Opening a picked photo, and the start command: -Dphoto=FILE opens the editor on that photo and writes target/editor.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

    @Test
    public void pickedPhotoOpensInTheEditor() throws Exception {
        String photo = System.getProperty("photo");
        // With no photo property, AppStart.samplePhoto supplies the input, so the pixel check
        // below can rely on known colours.
        Edit_Photo_Activity editor = AppStart.openEditor(photo == null ? AppStart.samplePhoto() : new File(photo));

        // assertSame, not assertEquals: the view must show the same Bitmap object as
        // ImageItem.bitmap, not an equal copy.
        assertSame(ImageItem.bitmap, ((BitmapDrawable) editor.resultView.getDrawable()).getBitmap());
        if (photo == null) {
            // Only the sample's content is known; a user's photo could hold any colour at this
            // point.
            assertEquals(AppStart.COLORS[3], ImageItem.bitmap.getPixel(63, 47));
        }
        assertEquals("Save", ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().findItem(R.id.save).getTitle());

        View root = editor.getWindow().getDecorView();
        // Sized from the decor view, so a width or height of zero would make createBitmap throw.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        // The target folder must already exist, or FileOutputStream throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/editor.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
