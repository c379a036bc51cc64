package c.c.b.a.a;

/** Stand-in for the ad library's listener type: onAdClosed runs when an interstitial closes. */
public abstract class AdListener {

    public abstract void onAdClosed();
}
