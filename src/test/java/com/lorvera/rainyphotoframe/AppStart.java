/*
 * Test helper that writes a small four-colour PNG and drives the start screen through Robolectric
 * to an open editor without a real picker. The picker intent is checked and answered with the
 * file's URI, and the editor is built from the next intent that was started.
 */
package com.lorvera.rainyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Opens the editor from the app's start, as a person does: the launcher's button, then the picker's answer. */
final class AppStart {
    // Quadrants whose channels the 64-level identity lookup table gives back exactly.
    static final int[] COLORS = {0xFFCA7924, 0xFF2479CA, 0xFF2DD282, 0xFFFFFFFF};

    static File samplePhoto() throws IOException {
        // 64 by 48 pixels in row-major order: i / 64 is the row and i % 64 the column. For
        // example, pixel 100 is row 1, column 36, which gets COLORS[1], the top-right quadrant.
        int[] pixels = new int[64 * 48];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = COLORS[(i / 64 < 24 ? 0 : 2) + (i % 64 < 32 ? 0 : 1)];
        }
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(pixels, 64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    static Edit_Photo_Activity openEditor(File photo) {
        Main_Activity start = Robolectric.buildActivity(Main_Activity.class).setup().get();
        start.findViewById(R.id.pick_photo).performClick();
        Intent pick = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Edit_Photo_Activity editor = Robolectric.buildActivity(Edit_Photo_Activity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Idling the main looper runs work the editor posted during setup before any test touches
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }
}
