// Stand-in for the Google Mobile Ads SDK, which no registry serves: only what this app calls.
// There is no ad network here: every load fails on the main thread and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(3); // no fill
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
