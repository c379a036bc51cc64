/*
 * Ad callback bound to one editor instance; only the close event is handled, and it passes that
 * editor to the static Edit_Photo_Activity.dismissAd.
 */
package app.photo.editor;

import com.lorvera.rainyphotoframe.Edit_Photo_Activity;

import c.c.b.a.a.AdListener;

// When the interstitial closes, the editor takes its last step.
public class InterstitialListener extends AdListener {
    public final Edit_Photo_Activity activity;

    public InterstitialListener(Edit_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Edit_Photo_Activity.dismissAd(this.activity);
    }
}
