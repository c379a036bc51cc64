/*
 * Runs the photo editing screen. It shows ImageItem.bitmap in a movable image view and lays
 * sticker and text views over it on a drag layout. Each toolbar button replaces the bottom
 * RecyclerView's adapter with a freshly built list of filters, rain images or stickers. A filter
 * pick builds a new GPUImage filter and redraws the result from ImageItem.bitmap, so filters are
 * never applied on top of each other. Text goes through Text_Activity with request code 9082, and
 * pendingTextEdit tells the result handler whether to update the last text view or add a new one.
 * A static helper writes a bitmap to external storage as a JPEG.
 */
package com.lorvera.rainyphotoframe;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.photo.editor.AbcClickListener;
import app.photo.editor.BackgroundTouchListener;
import app.photo.editor.BaseActivity;
import app.photo.editor.InterstitialListener;
import app.photo.editor.MenuClickListener;
import app.photo.editor.NavigationClickListener;
import app.photo.editor.RainItemClickListener;
import app.photo.editor.SparkleClickListener;
import app.photo.editor.StickerItemClickListener;
import app.photo.editor.TextClickListener;
import app.photo.editor.filter.AutumnFilter;
import app.photo.editor.filter.BlackWhiteFilter;
import app.photo.editor.filter.FilterAdapter;
import app.photo.editor.filter.FilterItem;
import app.photo.editor.filter.FreshFilter;
import app.photo.editor.filter.LomoFilter;
import app.photo.editor.filter.NashvilleFilter;
import app.photo.editor.filter.TropicFilter;
import app.photo.editor.filter.ValenciaFilter;
import app.photo.editor.gesture.MultiTouchListener;
import app.photo.editor.model.ImageItem;
import app.photo.editor.sticker.ComponentInfo;
import app.photo.editor.sticker.StickerView;
import app.photo.editor.sticker.TextInfo;
import app.photo.editor.sticker.TextStickerView;
import c.c.b.a.a.i_2;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * These lint checks are silenced for the whole class, including the nested listeners and adapters,
 * so new code added anywhere in it gets no warnings for them either.
 */
@SuppressLint({
        "WrongConstant",
        "ResourceType",
        "LongLogTag",
        "NewApi",
        "StaticFieldLeak",
        "ClickableViewAccessibility",
        "SetTextI18n",
        "InlinedApi"})

public class Edit_Photo_Activity extends BaseActivity implements FilterAdapter.OnFilterSelectedListener, StickerView.TouchEventListener, TextStickerView.TouchEventListener {
    public ImageView abcButton;
    // onCreate binds this list, still empty, to the first FilterAdapter; the effect button builds
    // a separate list instead of filling this one.
    public ArrayList<FilterItem> filters;
    public ImageView backgroundButton;
    public RelativeLayout backLayout;
    // Only the static setCurrentPath and getCurrentPath helpers write or read this field.
    public String currentPath;
    // Holds every StickerView and TextStickerView. Child order matters, because a double tap and
    // an edited text result both act on the last child.
    public RelativeLayout dragLayout;
    public ImageView effectButton;
    public RecyclerView effectList;

    // Replaced with a new adapter on every tap of the effect button.
    public FilterAdapter filterAdapter;
    public ImageView frameView;
    // Created once in onCreate and reused; each filter pick swaps its filter and renders a new
    // bitmap.
    public GPUImage imageProcessor;
    // Built and configured in onCreate; showAdOrFinish checks its a() result to choose between
    // calling a.d() and finishing.
    public i_2 interstitialAd;
    public CustomSquareLayout mainFrame;
    // True only between a double tap that opens Text_Activity and the matching result. It makes
    // onActivityResult update the last text view instead of adding a new one.
    public boolean pendingTextEdit;
    public RainAdapter rainAdapter;
    public RelativeLayout rlPhoto;
    public ImageView sparkleButton;
    // Every onBindViewHolder in both adapters overwrites this, as does setSelectedSticker, so it
    // holds whichever item was bound or set last.
    public ImageItem selectedsticker;
    public ImageView stickerButton;
    public StickerAdapter stickerAdapter;
    public TextView titleView;
    public ImageView textButton;
    // Remembers the view from the latest onTouchDown; this class never reads it back.
    public View touchedView;
    // Shows the photo. It starts with ImageItem.bitmap, and each filter pick replaces it with a
    // filtered copy of that same source bitmap.
    public ImageView resultView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are reset on every create, so a recreated activity never starts with a pending text
        // edit.
        this.filters = new ArrayList<>();
        this.pendingTextEdit = false;
        // Must come before every findViewById below, or those lookups return null.
        setContentView(R.layout.activity_edit);
        // The static h field is set to the display width in pixels only while it is still 0, so
        // the first create fills it and later ones keep that value.
        if (c.c.b.a.b.b.i.h == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            c.c.b.a.b.b.i.h = displayMetrics.widthPixels;
        }

        this.mainFrame = findViewById(R.id.main_frm);
        this.rlPhoto = findViewById(R.id.rlphoto);
        this.resultView = findViewById(R.id.rlend);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.titleView = toolbar.findViewById(R.id.toolbar_title);
        toolbar.inflateMenu(R.menu.editmenu);
        // The title font is loaded from the asset path in ImageItem.fontPath; the sticker and
        // effect buttons load and apply it again on each tap.
        this.titleView.setTypeface(Typeface.createFromAsset(getAssets(), ImageItem.fontPath));

        dragLayout = findViewById(R.id.txt_stkr_rel);
        this.frameView = findViewById(R.id.ivframe);
        this.effectList = findViewById(R.id.rvselect);
        this.backLayout = findViewById(R.id.rlback);

        // A horizontal strip. Each toolbar button also sets a fresh horizontal layout manager
        // before swapping the adapter.
        effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        backgroundButton = findViewById(R.id.icbackground);
        backgroundButton.setOnClickListener(new BackgroundClickListener());
        this.effectButton = findViewById(R.id.iceffect);
        effectButton.setOnClickListener(new EffectClickListener());
        stickerButton = findViewById(R.id.icsticker);
        stickerButton.setOnClickListener(new StickerClickListener());
        this.abcButton = findViewById(R.id.icabc);
        backLayout.setOnTouchListener(new BackgroundTouchListener(this));
        abcButton.setOnClickListener(new AbcClickListener(this));
        sparkleButton = findViewById(R.id.icsparkle);
        sparkleButton.setOnClickListener(new SparkleClickListener(this));
        textButton = findViewById(R.id.ictext);
        textButton.setOnClickListener(new TextClickListener(this));
        // The strip first shows a FilterAdapter over the still-empty filters list, until a toolbar
        // button installs its own adapter.
        effectList.setAdapter(new FilterAdapter(this, this.filters));
        imageProcessor = new GPUImage(this);
        // Lets the user move the photo with touch gestures, separate from the stickers and text on
        // the drag layout.
        resultView.setOnTouchListener(new MultiTouchListener());
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back));
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // Shows the unfiltered source bitmap; onFilterSelected later renders from this same static
        // bitmap.
        resultView.setImageBitmap(ImageItem.bitmap);
        toolbar.setOnMenuItemClickListener(new MenuClickListener(this));

        // The i_2 object receives the ad_id_interstitial string and an InterstitialListener tied
        // to this activity.
        interstitialAd = new i_2(this);
        interstitialAd.a(getString(R.string.ad_id_interstitial));
        interstitialAd.a(new InterstitialListener(this));
        // An e_2 request is built and handed to the inner a object only when both b() and a()
        // return false.
        if (!interstitialAd.b() && !interstitialAd.a()) {
            c.c.b.a.a.e_2 build = new c.c.b.a.a.e_2.a_2().a();
            interstitialAd.a.a(build.a);
        }
    }

    // Rebuilds a 55-item sticker list on every tap. Resource numbers skip values, so a list
    // position does not match the number in the name: position 9 is sticker_000010 but position 10
    // is sticker_000018.
    class StickerClickListener implements View.OnClickListener {

        public StickerClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Hides every border first, so no sticker or text view looks selected while the user
            // picks from the strip.
            Edit_Photo_Activity.this.clearBorders();
            Edit_Photo_Activity.this.titleView.setTypeface(Typeface.createFromAsset(Edit_Photo_Activity.this.getAssets(), ImageItem.fontPath));
            ArrayList<ImageItem> list = new ArrayList<>();
            list.add(new ImageItem(R.drawable.sticker_00001));
            list.add(new ImageItem(R.drawable.sticker_00002));
            list.add(new ImageItem(R.drawable.sticker_00003));
            list.add(new ImageItem(R.drawable.sticker_00004));
            list.add(new ImageItem(R.drawable.sticker_00005));
            list.add(new ImageItem(R.drawable.sticker_00006));
            list.add(new ImageItem(R.drawable.sticker_00007));
            list.add(new ImageItem(R.drawable.sticker_00008));
            list.add(new ImageItem(R.drawable.sticker_00009));
            list.add(new ImageItem(R.drawable.sticker_000010));
            list.add(new ImageItem(R.drawable.sticker_000018));
            list.add(new ImageItem(R.drawable.sticker_000019));
            list.add(new ImageItem(R.drawable.sticker_000020));
            list.add(new ImageItem(R.drawable.sticker_000021));
            list.add(new ImageItem(R.drawable.sticker_000022));
            list.add(new ImageItem(R.drawable.sticker_000023));
            list.add(new ImageItem(R.drawable.sticker_000024));
            list.add(new ImageItem(R.drawable.sticker_000025));
            list.add(new ImageItem(R.drawable.sticker_000026));
            list.add(new ImageItem(R.drawable.sticker_000027));
            list.add(new ImageItem(R.drawable.sticker_000028));
            list.add(new ImageItem(R.drawable.sticker_000029));
            list.add(new ImageItem(R.drawable.sticker_000030));
            list.add(new ImageItem(R.drawable.sticker_000031));
            list.add(new ImageItem(R.drawable.sticker_000032));
            list.add(new ImageItem(R.drawable.sticker_000033));
            list.add(new ImageItem(R.drawable.sticker_000034));
            list.add(new ImageItem(R.drawable.sticker_000035));
            list.add(new ImageItem(R.drawable.sticker_000036));
            list.add(new ImageItem(R.drawable.sticker_000037));
            list.add(new ImageItem(R.drawable.sticker_000038));
            list.add(new ImageItem(R.drawable.sticker_000039));
            list.add(new ImageItem(R.drawable.sticker_000040));
            list.add(new ImageItem(R.drawable.sticker_000041));
            list.add(new ImageItem(R.drawable.sticker_000042));
            list.add(new ImageItem(R.drawable.sticker_000043));
            list.add(new ImageItem(R.drawable.sticker_000044));
            list.add(new ImageItem(R.drawable.sticker_000045));
            list.add(new ImageItem(R.drawable.sticker_000047));
            list.add(new ImageItem(R.drawable.sticker_000048));
            list.add(new ImageItem(R.drawable.sticker_000049));
            list.add(new ImageItem(R.drawable.sticker_000050));
            list.add(new ImageItem(R.drawable.sticker_000051));
            list.add(new ImageItem(R.drawable.sticker_000052));
            list.add(new ImageItem(R.drawable.sticker_000053));
            list.add(new ImageItem(R.drawable.sticker_000054));
            list.add(new ImageItem(R.drawable.sticker_000055));
            list.add(new ImageItem(R.drawable.sticker_000056));
            list.add(new ImageItem(R.drawable.sticker_00057));
            list.add(new ImageItem(R.drawable.sticker_00058));
            list.add(new ImageItem(R.drawable.sticker_00059));
            list.add(new ImageItem(R.drawable.sticker_00060));
            list.add(new ImageItem(R.drawable.sticker_00061));
            list.add(new ImageItem(R.drawable.sticker_00062));
            list.add(new ImageItem(R.drawable.sticker_00063));

            // Stored on the activity so that getStickerAdapter returns the adapter that is
            // currently on screen.
            Edit_Photo_Activity.this.stickerAdapter = new StickerAdapter(list);
            Edit_Photo_Activity.this.effectList.setLayoutManager(new LinearLayoutManager(Edit_Photo_Activity.this, LinearLayoutManager.HORIZONTAL, false));
            Edit_Photo_Activity.this.effectList.setAdapter(Edit_Photo_Activity.this.stickerAdapter);
        }
    }

    // Builds 21 filters whose order must match the cases in onFilterSelected. If the adapter
    // reports the tapped index, then "Elegance" at index 8 selects the pf2 lookup and "Forest" at
    // index 20 selects pf32.
    class EffectClickListener implements View.OnClickListener {

        public EffectClickListener() {
        }

        @Override
        public void onClick(View v) {
            Edit_Photo_Activity.this.clearBorders();
            Edit_Photo_Activity.this.titleView.setTypeface(Typeface.createFromAsset(Edit_Photo_Activity.this.getAssets(), ImageItem.fontPath));
            ArrayList<FilterItem> filterList = new ArrayList<>();
            filterList.add(new FilterItem(R.drawable.filter_thumb_1, "Original"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_2, "Tropic"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_3, "Valencia"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_4, "Nashville"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_5, "B&W"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_6, "Lomo"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_7, "Autumn"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_8, "Fresh"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_9, "Elegance"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_10, "Mellow"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_11, "Time"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_12, "Earlybird"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_13, "Dark"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_14, "Retro"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_15, "Twilight"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_16, "Inkwell"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_17, "Rise"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_18, "Myth"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_19, "Soft"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_20, "Sweet"));
            filterList.add(new FilterItem(R.drawable.filter_thumb_21, "Forest"));

            // The activity is passed as the OnFilterSelectedListener, so picks from this adapter
            // come back to onFilterSelected.
            Edit_Photo_Activity.this.filterAdapter = new FilterAdapter(Edit_Photo_Activity.this, filterList);
            Edit_Photo_Activity.this.effectList.setLayoutManager(new LinearLayoutManager(Edit_Photo_Activity.this, LinearLayoutManager.HORIZONTAL, false));
            Edit_Photo_Activity.this.effectList.setAdapter(Edit_Photo_Activity.this.filterAdapter);
        }
    }

    // Rebuilds 38 rain items, rain_1 to rain_38, in order on every tap. Unlike the sticker and
    // effect buttons, it does not reset the title typeface.
    class BackgroundClickListener implements View.OnClickListener {

        public BackgroundClickListener() {
        }

        @Override
        public void onClick(View v) {
            Edit_Photo_Activity.this.clearBorders();
            ArrayList<ImageItem> list = new ArrayList<>();
            list.add(new ImageItem(R.drawable.rain_1));
            list.add(new ImageItem(R.drawable.rain_2));
            list.add(new ImageItem(R.drawable.rain_3));
            list.add(new ImageItem(R.drawable.rain_4));
            list.add(new ImageItem(R.drawable.rain_5));
            list.add(new ImageItem(R.drawable.rain_6));
            list.add(new ImageItem(R.drawable.rain_7));
            list.add(new ImageItem(R.drawable.rain_8));
            list.add(new ImageItem(R.drawable.rain_9));
            list.add(new ImageItem(R.drawable.rain_10));
            list.add(new ImageItem(R.drawable.rain_11));
            list.add(new ImageItem(R.drawable.rain_12));
            list.add(new ImageItem(R.drawable.rain_13));
            list.add(new ImageItem(R.drawable.rain_14));
            list.add(new ImageItem(R.drawable.rain_15));
            list.add(new ImageItem(R.drawable.rain_16));
            list.add(new ImageItem(R.drawable.rain_17));
            list.add(new ImageItem(R.drawable.rain_18));
            list.add(new ImageItem(R.drawable.rain_19));
            list.add(new ImageItem(R.drawable.rain_20));
            list.add(new ImageItem(R.drawable.rain_21));
            list.add(new ImageItem(R.drawable.rain_22));
            list.add(new ImageItem(R.drawable.rain_23));
            list.add(new ImageItem(R.drawable.rain_24));
            list.add(new ImageItem(R.drawable.rain_25));
            list.add(new ImageItem(R.drawable.rain_26));
            list.add(new ImageItem(R.drawable.rain_27));
            list.add(new ImageItem(R.drawable.rain_28));
            list.add(new ImageItem(R.drawable.rain_29));
            list.add(new ImageItem(R.drawable.rain_30));
            list.add(new ImageItem(R.drawable.rain_31));
            list.add(new ImageItem(R.drawable.rain_32));
            list.add(new ImageItem(R.drawable.rain_33));
            list.add(new ImageItem(R.drawable.rain_34));
            list.add(new ImageItem(R.drawable.rain_35));
            list.add(new ImageItem(R.drawable.rain_36));
            list.add(new ImageItem(R.drawable.rain_37));
            list.add(new ImageItem(R.drawable.rain_38));

            // Stored on the activity so that getRainAdapter returns the adapter that is now bound
            // to the strip.
            Edit_Photo_Activity.this.rainAdapter = new RainAdapter(list);
            Edit_Photo_Activity.this.effectList.setLayoutManager(new LinearLayoutManager(Edit_Photo_Activity.this, LinearLayoutManager.HORIZONTAL, false));
            Edit_Photo_Activity.this.effectList.setAdapter(Edit_Photo_Activity.this.rainAdapter);
        }
    }

    // Leaving the screen takes one of two paths. If the i_2 object exists and a() returns true,
    // a.d() is called. Otherwise onAdDismissed finishes the activity at once.
    public static void showAdOrFinish(Edit_Photo_Activity editActivity) {
        if (editActivity.interstitialAd != null && editActivity.interstitialAd.a()) {
            editActivity.interstitialAd.a.d();
        } else {
            editActivity.onAdDismissed();
        }
    }

    // Hides the borders of all text and sticker views on the drag layer.
    public void clearBorders() {
        // The child count is read on each pass, but the loop only changes borders and never adds
        // or removes children.
        for (int index = 0; index < this.dragLayout.getChildCount(); index++) {
            View childAt = this.dragLayout.getChildAt(index);
            // The two instanceof checks are separate, so a view matching both types has both
            // border setters called.
            if (childAt instanceof TextStickerView) {
                ((TextStickerView) childAt).setBorderVisibility(false);
            }

            if (childAt instanceof StickerView) {
                ((StickerView) childAt).setBorderVisibility(false);
            }
        }
    }

    // Adds a StickerView of the given drawable in the centre of the photo area. It goes on top of
    // the drag layout with its border hidden and this activity as its touch listener.
    public void addSticker(int resId) {
        try {
            clearBorders();
            ComponentInfo stickerComponentInfo = new ComponentInfo();
            // The box is centred by subtracting half its size. If dpToPx gives 210 for 70 and 420
            // for 140, a 1080 px wide area gives xPos 540 - 210 = 330, so the 420 px box spans 330
            // to 750.
            stickerComponentInfo.xPos = (rlPhoto.getWidth() / 2) - ImageItem.dpToPx(this, 70);
            stickerComponentInfo.yPos = (rlPhoto.getHeight() / 2) - ImageItem.dpToPx(this, 70);
            stickerComponentInfo.width = ImageItem.dpToPx(this, 140);
            stickerComponentInfo.height = ImageItem.dpToPx(this, 140);
            stickerComponentInfo.rotation = 0.0f;
            stickerComponentInfo.resId = resId;
            // "res" marks the component as drawn from resId rather than another source.
            stickerComponentInfo.type = "res";
            StickerView stickerComponent = new StickerView(this);
            stickerComponent.setComponentInfo(stickerComponentInfo);
            this.dragLayout.addView(stickerComponent);
            // The listener is set after the view is added, so this activity receives its touch,
            // double-tap and delete callbacks.
            stickerComponent.setListener(this);
            stickerComponent.setBorderVisibility(false);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e2) {
            e2.printStackTrace();
        } catch (ActivityNotFoundException e3) {
            e3.printStackTrace();
        } catch (Resources.NotFoundException e7) {
            e7.printStackTrace();
        } catch (NullPointerException e4) {
            e4.printStackTrace();
        } catch (StackOverflowError e5) {
            e5.printStackTrace();
        } catch (IllegalArgumentException e6) {
            e6.printStackTrace();
        }
    }

    @Override
    public void onTouchDown(View view) {
        // Borders are hidden on every touch-down. The new view is remembered only when it differs
        // from the previous one.
        clearBorders();
        if (view != touchedView) {
            clearBorders();
            touchedView = view;
        }
    }

    // Intentionally empty: the listener interfaces require it, and nothing happens when a touch
    // ends.
    @Override
    public void onTouchUp(View view) {

    }

    // Empty: edits reach this activity only through onDoubleTap and the Text_Activity result.
    @Override
    public void onEdit(View view, String text) {

    }

    // Empty: deleting a view runs no bookkeeping in this activity.
    @Override
    public void onDelete() {

    }

    // Opens the text editor for the topmost text view on the drag layer.
    @Override
    public void onDoubleTap() {
        clearBorders();
        // Set before launching, so onActivityResult knows the result belongs to the existing text
        // view.
        this.pendingTextEdit = true;

        // Uses the last child of the drag layout, the one added most recently, and expects it to
        // be a TextStickerView.
        TextInfo textInfo = ((TextStickerView) this.dragLayout.getChildAt(this.dragLayout.getChildCount() - 1)).getTextInfo();

        Intent intent = new Intent(this, Text_Activity.class);

        // These keys must match the ones onActivityResult reads back. Positions are truncated to
        // int here, so fractional coordinates lose their fraction.
        Bundle bundle = new Bundle();
        bundle.putInt("X", (int) textInfo.xPos);
        bundle.putInt("Y", (int) textInfo.yPos);
        bundle.putInt("wi", textInfo.width);
        bundle.putInt("he", textInfo.height);
        bundle.putString("text", textInfo.text);
        bundle.putString("fontName", textInfo.fontName);
        bundle.putInt("tColor", textInfo.textColor);
        bundle.putInt("tAlpha", textInfo.textAlpha);
        bundle.putInt("shadowColor", textInfo.shadowColor);
        bundle.putInt("shadowProg", textInfo.shadowProgress);
        bundle.putString("bgDrawable", textInfo.bgDrawable);
        bundle.putInt("bgColor", textInfo.bgColor);
        bundle.putInt("bgAlpha", textInfo.bgAlpha);
        bundle.putFloat("rotation", textInfo.rotation);

        intent.putExtras(bundle);
        // 9082 is shared with openTextEditor. The pendingTextEdit flag, not the request code,
        // tells the two launches apart.
        startActivityForResult(intent, 9082);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only an OK result for 9082 is applied. Any other result for 9082 clears pendingTextEdit,
        // and other request codes are ignored.
        if (requestCode == 9082 && resultCode == RESULT_OK) {
            try {
                clearBorders();
                Bundle extras = intent.getExtras();
                TextInfo textInfo = new TextInfo();
                // Each key falls back to a default when it is missing. For example, a result
                // without "wi" gets a width of dpToPx(200), and one without "tAlpha" gets 100.
                textInfo.xPos = extras.getInt("X", 0);
                textInfo.yPos = extras.getInt("Y", 0);
                textInfo.width = extras.getInt("wi", ImageItem.dpToPx(this, 200));
                textInfo.height = extras.getInt("he", ImageItem.dpToPx(this, 200));
                textInfo.text = extras.getString("text", "");
                textInfo.fontName = extras.getString("fontName", "");
                textInfo.textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
                textInfo.textAlpha = extras.getInt("tAlpha", 100);
                textInfo.shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
                textInfo.shadowProgress = extras.getInt("shadowProg", 5);
                textInfo.bgColor = extras.getInt("bgColor", 0);
                textInfo.bgDrawable = extras.getString("bgDrawable", "0");
                textInfo.bgAlpha = extras.getInt("bgAlpha", 255);
                textInfo.rotation = extras.getFloat("rotation", 0.0f);
                // For an edit, the new TextInfo replaces the last child's info and the flag is
                // cleared. Otherwise a new text view is added on top.
                if (this.pendingTextEdit) {
                    ((TextStickerView) this.dragLayout.getChildAt(this.dragLayout.getChildCount() - 1)).setTextInfo(textInfo);
                    this.pendingTextEdit = false;
                } else {
                    clearBorders();
                    // A new view is added to the drag layout before it receives its info, listener
                    // and hidden border.
                    TextStickerView textStickerView = new TextStickerView(this);
                    this.dragLayout.addView(textStickerView);
                    textStickerView.setTextInfo(textInfo);
                    textStickerView.setListener(this);
                    textStickerView.setBorderVisibility(false);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e2) {
                e2.printStackTrace();
            } catch (ActivityNotFoundException e3) {
                e3.printStackTrace();
            } catch (Resources.NotFoundException e7) {
                e7.printStackTrace();
            } catch (NullPointerException e4) {
                e4.printStackTrace();
            } catch (StackOverflowError e5) {
                e5.printStackTrace();
            } catch (IllegalArgumentException e6) {
                e6.printStackTrace();
            }
        } else if (requestCode == 9082) {
            clearBorders();
            this.pendingTextEdit = false;
        }
    }

    @Override
    public void onBackPressed() {
        // BackPressHandler.handle() runs first, then the activity finishes without calling the
        // superclass handler.
        BackPressHandler.handle();
        finish();
    }

    // Positions 8 and up use a lookup bitmap filter.
    @Override
    public void onFilterSelected(int position) {
        GPUImageFilter filter;
        // Created on every call but used only for positions 8 to 20, where it is given one lookup
        // bitmap from the drawable resources.
        GPUImageLookupFilter bitmapFilter = new GPUImageLookupFilter();

        // Positions 0 to 7 each build their own GPUImageFilter subclass, and 0 uses the plain
        // GPUImageFilter. Any position above 20 sets filter to null.
        switch (position) {
            case 0:
                filter = new GPUImageFilter();
                break;
            case 1:
                filter = new TropicFilter(this);
                break;
            case 2:
                filter = new ValenciaFilter(this);
                break;
            case 3:
                filter = new NashvilleFilter(this);
                break;
            case 4:
                filter = new BlackWhiteFilter(this);
                break;
            case 5:
                filter = new LomoFilter(this);
                break;
            case 6:
                filter = new AutumnFilter(this);
                break;
            case 7:
                filter = new FreshFilter(this);
                break;
            case 8:
                // The lookup bitmap is decoded from resources on every pick and is not cached
                // between calls.
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf2));
                filter = bitmapFilter;
                break;
            case 9:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf3));
                filter = bitmapFilter;
                break;
            case 10:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf6));
                filter = bitmapFilter;
                break;
            case 11:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf8));
                filter = bitmapFilter;
                break;
            case 12:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf10));
                filter = bitmapFilter;
                break;
            case 13:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf11));
                filter = bitmapFilter;
                break;
            case 14:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf12));
                filter = bitmapFilter;
                break;
            case 15:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf14));
                filter = bitmapFilter;
                break;
            case 16:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf17));
                filter = bitmapFilter;
                break;
            case 17:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf18));
                filter = bitmapFilter;
                break;
            case 18:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf24));
                filter = bitmapFilter;
                break;
            case 19:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf28));
                filter = bitmapFilter;
                break;
            case 20:
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pf32));
                filter = bitmapFilter;
                break;
            default:
                filter = null;
                break;
        }

        // The filter is always applied to ImageItem.bitmap, not to what resultView shows now.
        // Picking Tropic and then Lomo therefore gives Lomo alone, and picking 0 shows the photo
        // through a pass-through filter.
        this.imageProcessor.setFilter(filter);
        this.resultView.setImageBitmap(this.imageProcessor.getBitmapWithFilterApplied(ImageItem.bitmap));
    }

    // These static helpers read or replace the activity's fields. Each setter returns the value it
    // stored, so a call can be used inline as an expression.
    public static TextView getTitleView(Edit_Photo_Activity editPhotoActivity) {
        return editPhotoActivity.titleView;
    }

    public static FilterAdapter setFilterAdapter(Edit_Photo_Activity editActivity, FilterAdapter mAdapter) {
        editActivity.filterAdapter = mAdapter;
        return mAdapter;
    }

    public static String setCurrentPath(Edit_Photo_Activity editActivity, String str) {
        editActivity.currentPath = str;
        return str;
    }

    public static RainAdapter setRainAdapter(Edit_Photo_Activity editActivity, RainAdapter rainAdapter) {
        editActivity.rainAdapter = rainAdapter;
        return rainAdapter;
    }

    public static StickerAdapter setStickerAdapter(Edit_Photo_Activity editActivity, StickerAdapter stickerAdapter) {
        editActivity.stickerAdapter = stickerAdapter;
        return stickerAdapter;
    }

    public static ImageView getFrameView(Edit_Photo_Activity editActivity) {
        return editActivity.frameView;
    }

    public static String getCurrentPath(Edit_Photo_Activity editActivity) {
        return editActivity.currentPath;
    }

    // Saves the bitmap as a JPEG in the app's folder and asks the media scanner to index it.
    // Returns null, with nothing broadcast, when external storage is not mounted or the write fails.
    public static String saveBitmapToGallery(Context context, Bitmap bitmap, String name) {
        File imageFile = null;
        // The folder is named after the app_name string and is created on first save.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The path is the external storage root, a separator, and the app_name string. mkdirs
            // also creates any missing parent folders.
            File folder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + context.getResources().getString(R.string.app_name));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The name is the given name, an underscore, a 14-digit yyyyMMddHHmmss stamp and
            // ".jpg". Two saves with the same name in the same second get the same path, and the
            // second overwrites the first.
            imageFile = new File(folder.getAbsolutePath() + "/" + name + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
        } else {
            return null;
        }
        // try-with-resources closes the stream even when compress throws or returns false.
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            // Quality 100 is the highest JPEG quality. A false return is turned into an
            // IOException, so the same catch returns null.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                throw new IOException("The JPEG was not written");
            }
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The media scan request is sent only after a successful write, and the absolute path is
        // returned as proof of success.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
        return imageFile.getAbsolutePath();
    }

    public static StickerAdapter getStickerAdapter(Edit_Photo_Activity editActivity) {
        return editActivity.stickerAdapter;
    }

    // Lets code that holds only the activity reference open the new-text screen.
    public static void launchTextEditor(Edit_Photo_Activity editActivity) {
        editActivity.openTextEditor();
    }

    public static RainAdapter getRainAdapter(Edit_Photo_Activity editActivity) {
        return editActivity.rainAdapter;
    }

    public static ImageItem setSelectedSticker(Edit_Photo_Activity editActivity, ImageItem s) {
        editActivity.selectedsticker = s;
        return s;
    }

    // Opens Text_Activity for a new 200 dp text box centred in the photo area. Because
    // pendingTextEdit stays false, the OK result adds a new view rather than editing one.
    public final void openTextEditor() {
        Intent intent;
        try {
            clearBorders();
            intent = new Intent(this, Text_Activity.class);
            Bundle bundle = new Bundle();
            // The box is centred by subtracting half its size. If dpToPx(100) is 300, a 1080 px
            // wide area gives X = 540 - 300 = 240.
            bundle.putInt("X", (this.rlPhoto.getWidth() / 2) - ImageItem.dpToPx(this, 100));
            bundle.putInt("Y", (this.rlPhoto.getHeight() / 2) - ImageItem.dpToPx(this, 100));
            bundle.putInt("wi", ImageItem.dpToPx(this, 200));
            bundle.putInt("he", ImageItem.dpToPx(this, 200));
            bundle.putString("text", "");
            bundle.putString("fontName", "");
            bundle.putInt("tColor", Color.WHITE);
            bundle.putInt("tAlpha", 100);
            bundle.putInt("shadowColor", Color.BLACK);
            bundle.putInt("shadowProg", 5);
            bundle.putInt("bgDrawable", 0);
            bundle.putInt("bgColor", Color.BLACK);
            bundle.putInt("bgAlpha", 0);
            bundle.putFloat("rotation", 0.0f);
            // The "view" extra is sent only by this launch and not by the double-tap edit.
            bundle.putString("view", "mosaic");
            intent.putExtras(bundle);
            // Shares request code 9082 with onDoubleTap, so both launches return through the same
            // onActivityResult branch.
            startActivityForResult(intent, 9082);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e2) {
            e2.printStackTrace();
        } catch (ActivityNotFoundException e3) {
            e3.printStackTrace();
        } catch (Resources.NotFoundException e7) {
            e7.printStackTrace();
        } catch (NullPointerException e4) {
            e4.printStackTrace();
        } catch (StackOverflowError e5) {
            e5.printStackTrace();
        } catch (IllegalArgumentException e6) {
            e6.printStackTrace();
        }
    }

    public static FilterAdapter getFilterAdapter(Edit_Photo_Activity editActivity) {
        return editActivity.filterAdapter;
    }

    // Calls onAdDismissed, which only finishes the activity.
    public static void dismissAd(Edit_Photo_Activity editActivity) {
        editActivity.onAdDismissed();
    }

    public static CustomSquareLayout getMainFrame(Edit_Photo_Activity editActivity) {
        return editActivity.mainFrame;
    }

    public static ImageItem getSelectedSticker(Edit_Photo_Activity editActivity) {
        return editActivity.selectedsticker;
    }

    // Shows sticker thumbnails in the bottom strip. Each thumbnail's click listener receives this
    // adapter and the item's position.
    public class StickerAdapter extends RecyclerView.Adapter {
        public List<ImageItem> stickerList;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Binding overwrites the activity's selectedsticker. After a scroll it holds the last
            // bound item, which may not be the one the user sees or taps.
            Edit_Photo_Activity.this.selectedsticker = this.stickerList.get(i);
            // Glide loads the drawable by its resource id into the thumbnail.
            Glide.with(Edit_Photo_Activity.this).load(Edit_Photo_Activity.this.selectedsticker.resId).into(myViewHolder.thumbnail);
            // A new listener is made on each bind, so a recycled holder always carries the
            // position of its current item.
            myViewHolder.thumbnail.setOnClickListener(new StickerItemClickListener(this, i));
        }

        public StickerAdapter(List<ImageItem> stickerList) {
            this.stickerList = stickerList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Uses the stickerstyle layout, which must contain an ImageView with id myimgSticker.
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickerstyle, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return this.stickerList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public MyViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.myimgSticker);
            }
        }
    }

    // Shows the rain images in the bottom strip. It matches StickerAdapter, including the shared
    // stickerstyle layout, but uses RainItemClickListener for clicks.
    public class RainAdapter extends RecyclerView.Adapter {
        public List<ImageItem> rainList;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Like the sticker adapter, each bind overwrites selectedsticker with the item at i.
            Edit_Photo_Activity.this.selectedsticker = this.rainList.get(i);
            Glide.with(Edit_Photo_Activity.this).load(Edit_Photo_Activity.this.selectedsticker.resId).into(myViewHolder.thumbnail);
            myViewHolder.thumbnail.setOnClickListener(new RainItemClickListener(this, i));
        }

        public RainAdapter(List<ImageItem> rainList) {
            this.rainList = rainList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickerstyle, viewGroup, false));
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public MyViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.myimgSticker);
            }
        }

        @Override
        public int getItemCount() {
            return this.rainList.size();
        }
    }

    // The end point of both ad paths: showAdOrFinish calls it when nothing is shown, and dismissAd
    // calls it otherwise.
    public final void onAdDismissed() {
        finish();
    }
}
