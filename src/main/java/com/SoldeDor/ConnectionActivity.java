/*
 * Shows a connecting screen: a ripple animation plays around the contact name taken from
 * Values.contactName, and a phone view appears after four seconds. Tapping the call image shows a
 * "Connected" toast, opens MainActivity, tries to show an interstitial, and finishes this screen.
 * When ads are active, a Facebook interstitial is loaded at creation. If it is not loaded when
 * needed, the shared FirstActivity.AdsDataArrayList decides whether PersonalAdsActivity opens
 * instead.
 */
package com.SoldeDor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SoldeDor.PersonalAdsView.PersonalAdsActivity;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.skyfishjy.library.RippleBackground;

public class ConnectionActivity extends AppCompatActivity {

    ImageView personview;
    RippleBackground ripple;
    TextView username;
    RelativeLayout phoneview;
    InterstitialAd fbinterstitialAd;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_connection);

        // The interstitial is created only when the ads flag is set; otherwise fbinterstitialAd
        // stays null and ShowFbInterstitial takes the personal-ads path.
        if (appPackage.adsactive){
            LoadFbInterstitialAd();
        }

        // The banner loads whether or not appPackage.adsactive is set.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ripple = findViewById(R.id.ripple);
        personview = findViewById(R.id.iv_phone);
        phoneview=findViewById(R.id.iv_phoneview);
        username=findViewById(R.id.txt_username);
        username.setText(Values.contactName);

        ripple.startRippleAnimation();


        // Created on the main thread inside onCreate, so the delayed runnable runs there too and
        // may touch views; the phone view stays hidden for 4000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                phoneview.setVisibility(View.VISIBLE);
            }
        }, 4000);

        //click on call button

        personview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext(), "Connected", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ConnectionActivity.this, MainActivity.class);
                startActivity(intent);
                // Runs after MainActivity is started, and finish() below ends this screen whether
                // the Facebook ad or the personal-ads screen was chosen.
                ShowFbInterstitial();
                phoneview.setVisibility(View.INVISIBLE);

                finish();
            }
        });

    }

    private void LoadFbInterstitialAd() {

        // Every listener callback is empty, so a dismissed ad is not reloaded and this screen can
        // show it at most once.
        fbinterstitialAd = new InterstitialAd(this, appPackage.FacebookInterstitial);

        fbinterstitialAd.setAdListener(new AbstractAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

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
        // The null check covers the case where ads were off and LoadFbInterstitialAd never ran.
        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else {
            Log.e("vvvv", "--------------showing personal ads-------------");
            ShowPersonalAds();
        }
    }

    private void ShowPersonalAds() {
        // FirstActivity fills this list asynchronously; if its request has not finished or has
        // failed, size is 0 and nothing opens.
        if (FirstActivity.AdsDataArrayList.size() > 0) {
            Intent in = new Intent(getApplicationContext(), PersonalAdsActivity.class);
            startActivity(in);
        }
    }

    @Override
    protected void onDestroy() {
        // The field is null when ads were off, so destroy is only called on a created ad.
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
        }
        super.onDestroy();
    }


}
