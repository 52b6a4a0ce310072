// Stand-in for the Facebook Audience Network SDK, which no registry serves: only what this app calls.
package com.facebook.ads;

public abstract class AbstractAdListener implements AdListener {
    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
