/*
 * Stand-in for the ad SDK's AdListener (com.google.android.gms.ads), which no registry serves:
 * only the members this app calls. There is no ad service, so no ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
