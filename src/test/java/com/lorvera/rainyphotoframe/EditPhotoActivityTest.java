/*
 * Robolectric tests that reach the editor from the launcher and then work it only through its
 * views: the filter, rain and sticker strips that share effectList, sticker and photo gestures,
 * adding and editing text through Text_Activity, and saving. Each test gets a fresh editor, and
 * the static ImageItem.bitmap remains the reference photo for pixel checks.
 */
package com.lorvera.rainyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.editor.model.ImageItem;
import app.photo.editor.sticker.StickerView;
import app.photo.editor.sticker.TextStickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {
    private Edit_Photo_Activity editor;

    @Before
    public void openEditor() throws Exception {
        // Each test gets a new sample file and an editor that is set up and idle.
        editor = AppStart.openEditor(AppStart.samplePhoto());
    }

    @Test
    public void filtersShowThePhotoThroughEachFilter() {
        editor.sparkleButton.performClick();
        // sparkleButton goes through effectButton, so this also covers the effect strip.
        assertEquals(21, editor.effectList.getAdapter().getItemCount());
        assertEquals("B&W", ((TextView) row(4).itemView.findViewById(R.id.filter_name)).getText());

        row(4).itemView.performClick();
        // Only the top-left pixel is checked; equal red, green and blue means grey.
        int grey = shown().getPixel(0, 0);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        // The four-corner strings of the original and of rows 1 to 7 must all differ, so each of
        // those filters changes the picture.
        Set<String> results = new HashSet<>();
        results.add(pixels(ImageItem.bitmap));
        for (int position = 1; position <= 7; position++) {
            row(position).itemView.performClick();
            results.add(pixels(shown()));
        }
        assertEquals(8, results.size());

        // Rows 0 and 20 must leave all four corners exactly unchanged, which the AppStart colours
        // make possible.
        row(0).itemView.performClick();
        assertEquals(pixels(ImageItem.bitmap), pixels(shown()));
        row(20).itemView.performClick();
        assertEquals(pixels(ImageItem.bitmap), pixels(shown()));
    }

    @Test
    public void rainOverlaysShowOverThePhoto() {
        editor.backgroundButton.performClick();
        assertEquals(38, editor.effectList.getAdapter().getItemCount());
        row(0).itemView.performClick();
        // getCreatedFromResId tells which drawable resource the row click gave frameView.
        assertEquals(R.drawable.rain_1, shadowOf(editor.frameView.getDrawable()).getCreatedFromResId());
        row(1).itemView.performClick();
        assertEquals(R.drawable.rain_2, shadowOf(editor.frameView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stickersAreAddedDraggedAndDeleted() {
        editor.stickerButton.performClick();
        assertEquals(55, editor.effectList.getAdapter().getItemCount());
        // Row 1 is added before row 0, so child 0 is the row-1 sticker; the variable names follow
        // the rows, not the order they were added.
        row(1).itemView.performClick();
        row(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerView second = (StickerView) editor.dragLayout.getChildAt(0);
        StickerView first = (StickerView) editor.dragLayout.getChildAt(1);
        assertEquals(R.drawable.sticker_00002, shadowOf(((ImageView) second.content).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.sticker_00001, shadowOf(((ImageView) first.content).getDrawable()).getCreatedFromResId());
        // New stickers start at half of rlPhoto's width minus 70 dp: at 400 px and density 1, that
        // is 130.
        assertEquals(editor.rlPhoto.getWidth() / 2 - ImageItem.dpToPx(editor, 70), second.getX(), 0);

        float x = second.getX();
        // Raw coordinates equal local ones here, so the sticker moves by exactly the finger's 30
        // and stays there on up.
        touch(second, MotionEvent.ACTION_DOWN, 20, 20, 0);
        touch(second, MotionEvent.ACTION_MOVE, 50, 30, 10);
        touch(second, MotionEvent.ACTION_UP, 50, 30, 20);
        assertEquals(x + 30, second.getX(), 0);
        // The touch moved it to the last child and showed its X.
        assertEquals(second, editor.dragLayout.getChildAt(1));
        assertEquals(View.VISIBLE, second.deleteView.getVisibility());

        // A touch on backLayout clears borders, which hides the X again.
        editor.backLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, second.deleteView.getVisibility());

        // Deleting the row-1 sticker leaves only the other one, now child 0.
        second.deleteView.performClick();
        assertEquals(1, editor.dragLayout.getChildCount());
        assertEquals(first, editor.dragLayout.getChildAt(0));
    }

    @Test
    public void photoIsDraggedAndPinched() {
        View photo = editor.resultView;
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10, 0);
        touch(photo, MotionEvent.ACTION_MOVE, 40, 30, 10);
        assertEquals(30, photo.getTranslationX(), 0);
        assertEquals(20, photo.getTranslationY(), 0);

        // Pointer index 1 is shifted into the action so this counts as a second finger down, which
        // records the starting spacing of 100; the move to 200 must then double both scales.
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 200));
        assertEquals(2, photo.getScaleX(), 0.001);
        assertEquals(2, photo.getScaleY(), 0.001);
    }

    @Test
    public void textAndAbcButtonsAddTexts() {
        // Both buttons start Text_Activity; addText answers it, and the texts land on dragLayout
        // in the order they were added.
        editor.textButton.performClick();
        addText("Rain");
        editor.abcButton.performClick();
        addText("Frame");
        assertEquals("Rain", text(0));
        assertEquals("Frame", text(1));
    }

    @Test
    public void doubleTapEditsThatText() {
        editor.textButton.performClick();
        addText("Rain");
        editor.textButton.performClick();
        addText("Frame");

        TextStickerView first = (TextStickerView) editor.dragLayout.getChildAt(0);
        doubleTap(first);
        Intent edit = shadowOf(editor).getNextStartedActivity();
        assertEquals("Rain", edit.getStringExtra("text"));
        // After the edit, the text is removed and added again at the end: Frame moves to child 0
        // and Storm becomes child 1, with the count still 2.
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, done(edit, "Storm"));

        assertEquals(2, editor.dragLayout.getChildCount());
        assertEquals("Frame", text(0));
        assertEquals("Storm", text(1));
    }

    @Test
    public void cancelledEditChangesNothing() {
        editor.textButton.performClick();
        addText("Rain");
        doubleTap(editor.dragLayout.getChildAt(0));
        Intent edit = shadowOf(editor).getNextStartedActivity();
        // A real Text_Activity is built from the started intent so its Back result can be checked
        // before the editor receives the cancellation.
        Text_Activity textActivity = Robolectric.buildActivity(Text_Activity.class, edit).setup().get();
        textActivity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(textActivity).getResultCode());
        shadowOf(editor).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertEquals("Rain", text(0));

        // The next add must create a second text rather than replace the first.
        editor.textButton.performClick();
        addText("Frame");
        assertEquals(2, editor.dragLayout.getChildCount());
        assertEquals("Rain", text(0));
        assertEquals("Frame", text(1));
    }

    @Test
    public void saveWritesTheFrameAndLeavesThroughTheAd() {
        // Mounted external storage lets the save write into the folder named after the app.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        editor.stickerButton.performClick();
        row(0).itemView.performClick();
        editor.textButton.performClick();
        addText("Rain");
        // a() on interstitialAd is true here and must be false after a successful save.
        assertTrue(editor.interstitialAd.a());

        save();

        // currentPath names the written .jpg, directly in the app-named folder at the storage
        // root, with mainFrame's size.
        File saved = new File(editor.currentPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        Bitmap frame = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(editor.mainFrame.getWidth(), frame.getWidth());
        assertEquals(editor.mainFrame.getHeight(), frame.getHeight());
        assertEquals(editor.currentPath, ShadowToast.getTextOfLatestToast());
        assertFalse(editor.interstitialAd.a());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void failedSaveSaysSoAndStays() throws Exception {
        // Unmounted storage makes the save fail: no path, the failure toast, and the editor stays
        // open.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        save();
        assertNull(editor.currentPath);
        assertEquals(editor.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // A file where the folder should be makes the write fail.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        // The parent is created first, since createNewFile needs an existing directory.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        save();
        assertNull(editor.currentPath);
        // A failed write sends no broadcast, and a() keeps the value it had before.
        assertTrue(shadowOf(editor).getBroadcastIntents().isEmpty());
        assertTrue(editor.interstitialAd.a());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void backArrowAndSystemBackLeave() throws Exception {
        // The back arrow is an ImageButton child of the toolbar, so clicking every such child
        // reaches it.
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(editor.isFinishing());

        // A second editor checks system Back on its own, because the first is already finishing.
        Edit_Photo_Activity another = AppStart.openEditor(AppStart.samplePhoto());
        another.onBackPressed();
        assertTrue(another.isFinishing());
    }

    /**
     * Runs the toolbar's save item as a tap would, through the toolbar's menu listener.
     */
    private void save() {
        ((Toolbar) editor.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
    }

    /**
     * Scrolling and idling lay the row out first; findViewHolderForAdapterPosition gives null for
     * rows that aren't laid out.
     */
    private RecyclerView.ViewHolder row(int position) {
        editor.effectList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return editor.effectList.findViewHolderForAdapterPosition(position);
    }

    /**
     * The bitmap resultView shows now; its drawable must be a BitmapDrawable.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) editor.resultView.getDrawable()).getBitmap();
    }

    /**
     * Joins the four corner pixels of a 64 by 48 bitmap, one from each colour quadrant, into a
     * string that can be compared.
     */
    private static String pixels(Bitmap bitmap) {
        return "" + bitmap.getPixel(0, 0) + bitmap.getPixel(63, 0) + bitmap.getPixel(0, 47) + bitmap.getPixel(63, 47);
    }

    /**
     * Runs a real Text_Activity from the editor's intent, types the text, presses Done and returns
     * the result intent, which still carries the original extras.
     */
    private static Intent done(Intent started, String text) {
        Text_Activity textActivity = Robolectric.buildActivity(Text_Activity.class, started).setup().get();
        ((EditText) textActivity.findViewById(R.id.text_input)).setText(text);
        textActivity.findViewById(R.id.text_done).performClick();
        assertTrue(textActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(textActivity).getResultCode());
        return shadowOf(textActivity).getResultIntent();
    }

    /**
     * Takes the editor's latest started activity, checks that it is Text_Activity, answers it
     * through Done, then idles so the result is applied.
     */
    private void addText(String text) {
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(Text_Activity.class.getName(), started.getComponent().getClassName());
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, done(started, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text shown by the dragLayout child at index, which must be a TextStickerView.
     */
    private String text(int index) {
        return ((TextView) ((TextStickerView) editor.dragLayout.getChildAt(index)).content).getText().toString();
    }

    /**
     * Single-pointer event with down time 0; with no offset, its raw and local coordinates are the
     * same.
     */
    private static void touch(View view, int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /**
     * Two 50 ms taps with 100 ms between the first up and the second down, inside
     * GestureDetector's double-tap window.
     */
    private static void doubleTap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 20, 20, 0);
        touch(view, MotionEvent.ACTION_UP, 20, 20, 50);
        touch(view, MotionEvent.ACTION_DOWN, 20, 20, 150);
        touch(view, MotionEvent.ACTION_UP, 20, 20, 200);
    }

    // Two fingers on a line, spacing apart.
    private static MotionEvent twoFingers(int action, float spacing) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        properties[1].id = 1;
        coords[0].x = 50;
        coords[1].x = 50 + spacing;
        // The pointer count is 2, with pointer ids 0 and 1, both at y 0; the action keeps any
        // pointer index the caller shifted into it.
        return MotionEvent.obtain(0, 20, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
