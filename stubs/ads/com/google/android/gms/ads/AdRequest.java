/*
 * Stand-in for the ad SDK's AdRequest (com.google.android.gms.ads), which no registry serves: only
 * the members this app calls. There is no ad service, so no ad ever loads.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /**
     * The error code a load reports when no ad came.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * Answers a load on the main thread, after the caller's code has run as with a real network
     * load: no ad came.
     */
    static void reportNoFill(final AdListenerHolder holder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (holder.getAdListener() != null) {
                    holder.getAdListener().onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    interface AdListenerHolder {
        AdListener getAdListener();
    }
}
