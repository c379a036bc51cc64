package c.c.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad library's interstitial ad, with no network and no ad content: a request
 * marks it loaded at once, and showing it closes it at once and tells the listener.
 */
public class i_2 {
    public final Ad a = new Ad();
    public AdListener listener;
    public boolean loaded;

    public i_2(Context context) {
    }

    // The ad unit id: nothing is fetched with it.
    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    // Whether a request is loading: a request loads at once.
    public boolean b() {
        return false;
    }

    // Whether an ad is loaded.
    public boolean a() {
        return this.loaded;
    }

    public class Ad {

        // Loads the request.
        public void a(Object request) {
            loaded = true;
        }

        // Shows the ad, which closes at once.
        public void d() {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
