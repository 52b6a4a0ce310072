/*
 * Lets the user unlock premium by setting the shared Values.Premium flag, either by watching a
 * rewarded AdMob video or by clicking the Facebook native ad. The screen starts with the premium
 * banner hidden and the offer views shown. When the native ad loads, it is bound into a container.
 * Both unlock paths switch to the same state: banner shown, offer and native block hidden. The
 * rewarded video is reloaded after each close, and a load failure hides the watch offer. The start
 * button opens SecondActivity, back tries a Facebook interstitial with personal-ads fallback, and
 * onDestroy releases the ad objects.
 */
package com.SoldeDor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

public class PremiumActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Rewarded is shown once premium is granted; Orview and watch hold the video offer and are
     * hidden at that point.
     */
    LinearLayout Rewarded, Orview, watch,start;

  /*FACEBOOK NATIVE AND INTERSTITIAL ADS*/
    private NativeAd nativeAd;
    InterstitialAd fbinterstitialAd;

  /*ADMOB REWARDED VIDEO*/
    private RewardedVideoAd mRewardedVideoAd;

    private AdView mAdView;

    LinearLayout watchvideo;
    LinearLayout nativeaddview;

    LinearLayout nativeAdContainer;
    LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_premium);

        if (appPackage.adsactive){
            /*-------------------FACEBOOK INTERSTITIALS--------------------*/
            LoadFbInterstitialAd();
        }

        nativeaddview=findViewById(R.id.ly_nativeaddview);
        // The click handler on this view is what shows the rewarded video.
        watchvideo=findViewById(R.id.ly_premium);
        Rewarded = findViewById(R.id.ly_rewarded);
        Orview = findViewById(R.id.ly_orview);
        watch = findViewById(R.id.ly_watch);
        start=findViewById(R.id.ly_start);

        // Starting state: no premium banner, offer and native block visible until the ad callbacks
        // change them.
        Rewarded.setVisibility(View.GONE);
        Orview.setVisibility(View.VISIBLE);
        watch.setVisibility(View.VISIBLE);
        nativeaddview.setVisibility(View.VISIBLE);

        /*FACEBOOK NATIVE AD*/
        nativeAd = new NativeAd(this, appPackage.FacebookNative);

        nativeAd.setAdListener(new AdListener() {
                                   @Override
                                   public void onAdLoaded(Ad ad) {
                                       nativeaddview.setVisibility(View.VISIBLE);
                                       if (nativeAd != null){
                                           // Drops views bound by an earlier load before new ones
                                           // are registered.
                                           nativeAd.unregisterView();
                                       }
                                       nativeAdContainer = findViewById(R.id.native_ad_container);
                                       LayoutInflater inflater = LayoutInflater.from(PremiumActivity.this);
                                       // Inflated with attachToRoot false and then added
                                       // explicitly; each load adds another copy to the container.
                                       adView = (LinearLayout) inflater.inflate(R.layout.nativeaddview, nativeAdContainer, false);
                                       nativeAdContainer.addView(adView);

                                       ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                                       TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                                       MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                                       TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                                       TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                                       Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                                       nativeAdTitle.setText(nativeAd.getAdTitle());
                                       nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                                       nativeAdBody.setText(nativeAd.getAdBody());
                                       nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                                       // The SDK fetches the icon image into the view; the media
                                       // view takes the whole ad object.
                                       NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                                       nativeAdMedia.setNativeAd(nativeAd);

                                       LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                                       // The AdChoices view goes into its own container, separate
                                       // from the inflated layout.
                                       AdChoicesView adChoicesView = new AdChoicesView(PremiumActivity.this, nativeAd, true);
                                       adChoicesContainer.addView(adChoicesView);
                                       List<View> clickableViews = new ArrayList<>();
                                       clickableViews.add(nativeAdTitle);
                                       clickableViews.add(nativeAdCallToAction);
                                       // Only the title and call-to-action are registered as
                                       // clickable, and their clicks reach onAdClicked.
                                       nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
                                   }

                                   @Override
                                   public void onError(Ad ad, AdError adError) {
                                       // Any load error hides the native block and shows a
                                       // connection hint.
                                       nativeaddview.setVisibility(View.GONE);
                                       Toast.makeText(getApplicationContext(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                                   }

                                   @Override
                                   public void onAdClicked(Ad ad) {
                                       // Clicking the native ad grants premium and sets the same
                                       // view state as onRewarded.
                                       Values.Premium = true;
                                       Toast.makeText(getApplicationContext(),
                                               "Your Premium Version Activated.",
                                               Toast.LENGTH_LONG).show();

                                       Rewarded.setVisibility(View.VISIBLE);
                                       Orview.setVisibility(View.GONE);
                                       watch.setVisibility(View.GONE);
                                       nativeaddview.setVisibility(View.GONE);

                                   }

                                   @Override
                                   public void onLoggingImpression(Ad ad) {
                                   }

                               });
        nativeAd.loadAd();

  /*     ADMOB REWARDED VIDEO ADS*/
        MobileAds.initialize(this, appPackage.AdmobRewarded);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so that the loaded and failed callbacks are
        // not missed.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        //CLICK ON WATCH VIDEO BUTTON
        watchvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the video has loaded does nothing.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PremiumActivity.this,SecondActivity.class);
                startActivity(intent);

            }
        });



    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(appPackage.AdmobRewarded,
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Once rewarded, the screen keeps showing the premium banner alone.
        if (Rewarded.getVisibility() != View.VISIBLE) {
            // Shows the offer again when a video is ready, unless the banner shows that premium
            // was already granted.
            Orview.setVisibility(View.VISIBLE);
            watch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next video after each close so the watch button works again.
        loadRewardedVideoAd();

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Toast.makeText(getApplicationContext(), "Your Premium Version Activated.", Toast.LENGTH_LONG).show();
        // The flag is static, and MainActivity's refresh button reads it.
        Values.Premium = true;
        Rewarded.setVisibility(View.VISIBLE);
        Orview.setVisibility(View.GONE);
        watch.setVisibility(View.GONE);
        nativeaddview.setVisibility(View.GONE);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // A failed load hides the offer until a later successful load calls
        // onRewardedVideoAdLoaded.
        Orview.setVisibility(View.GONE);
        watch.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The default back handling finishes this screen first, and the ad attempt follows.
        ShowFbInterstitial();
    }

    /*FACEBOOK INTERSTITIAL CODE*/

    private void LoadFbInterstitialAd() {

        // Created only when ads are active, so ShowFbInterstitial must allow for null.
        fbinterstitialAd = new InterstitialAd(this, appPackage.FacebookInterstitial);

        fbinterstitialAd.setAdListener(new AbstractAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading after each dismissal lets a later back press show another ad.
                fbinterstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

        });
        fbinterstitialAd.loadAd();

    }

    private void ShowFbInterstitial() {
        if (fbinterstitialAd !=null && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else {
            Log.e("vvvv", "--------------showing personal ads-------------");
            // Uses FirstActivity's shared helper and list, and opens nothing while the list is
            // empty.
            FirstActivity.ShowPersonalAds(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
        }
        // nativeAd and mRewardedVideoAd are always created in onCreate, so they are destroyed
        // without a null check; the interstitial only exists when ads were active.
        nativeAd.destroy();
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }


}
