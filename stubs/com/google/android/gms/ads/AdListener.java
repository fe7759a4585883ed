// Stand-in for Google Mobile Ads, which is not rebuilt here: only the members the app calls.
package com.google.android.gms.ads;

/** Told when an ad has loaded; with no ad network here, that never happens. */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
